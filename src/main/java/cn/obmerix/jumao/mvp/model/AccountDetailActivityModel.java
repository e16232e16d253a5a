/*
 * Fetches account details by calling the service's account() with no arguments through ApiManage
 * and composing with RxHelper.handleResult(), which gives the Observable of AccountDetailBean that
 * the contract's Model requires.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.AccountDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.AccountDetailActivityContract;

import io.reactivex.Observable;

public class AccountDetailActivityModel implements AccountDetailActivityContract.Model {
    @Override
    public Observable<AccountDetailBean> account() {
        return ApiManage.getInstance().getApiService().account().compose(RxHelper.handleResult());
    }
}
