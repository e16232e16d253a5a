/*
 * Backs the TwoPassword screen: sendSms passes account and type to the service, and payPsd submits
 * account, code, password and passwordRepeat. Its shape matches UpdatePasswordActivityModel except
 * that payPsd replaces changePsd, and both methods return an Observable of String through
 * returnMessage().
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.TwoPasswordActivityContract;

import io.reactivex.Observable;

public class TwoPasswordActivityModel implements TwoPasswordActivityContract.Model {
    @Override
    public Observable<String> payPsd(String account, String code, String password, String passwordRepeat) {
        return ApiManage.getInstance().getApiService().payPsd(account, code, password, passwordRepeat)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> sendSms(String account, String type) {
        return ApiManage.getInstance().getApiService().sendSms(account, type).compose(RxHelper.returnMessage());
    }
}
