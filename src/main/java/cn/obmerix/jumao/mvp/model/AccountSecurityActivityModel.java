/*
 * Fetches account status for the security screen: accountStatus() goes to the service obtained
 * from ApiManage.getInstance() on each call, and RxHelper.handleResult() shapes the reply into an
 * Observable of AccountStatusBean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.AccountStatusBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.AccountSecurityActivityContract;

import io.reactivex.Observable;

public class AccountSecurityActivityModel implements AccountSecurityActivityContract.Model {
    @Override
    public Observable<AccountStatusBean> accountStatus() {
        return ApiManage.getInstance().getApiService().accountStatus().compose(RxHelper.handleResult());
    }
}
