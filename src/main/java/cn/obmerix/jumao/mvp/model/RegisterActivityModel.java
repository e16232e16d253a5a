/*
 * Backs registration with two calls: sendSms passes an account and type to the service, and
 * register submits account, code, password and passwordRepeat. Both compose with
 * RxHelper.returnMessage() and yield an Observable of String.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.RegisterActivityContract;

import io.reactivex.Observable;

public class RegisterActivityModel implements RegisterActivityContract.Model {
    @Override
    public Observable<String> register(String account, String code, String password, String passwordRepeat) {
        // All four arguments are Strings, so the compiler will not catch a swapped password and
        // passwordRepeat.
        return ApiManage.getInstance().getApiService().register(account, code, password, passwordRepeat)
                .compose(RxHelper.returnMessage());
    }

    /**
     * Same sendSms call as ForgetPasswordActivityModel, TwoPasswordActivityModel and
     * UpdatePasswordActivityModel.
     */
    @Override
    public Observable<String> sendSms(String account, String type) {
        return ApiManage.getInstance().getApiService().sendSms(account, type).compose(RxHelper.returnMessage());
    }
}
