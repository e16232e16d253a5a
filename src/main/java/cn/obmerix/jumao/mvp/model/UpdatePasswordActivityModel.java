/*
 * Backs the password change screen with sendSms and changePsd, both composed with
 * RxHelper.returnMessage(). Its methods and service calls are identical to
 * ForgetPasswordActivityModel's, so a change to either service signature affects both classes.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.UpdatePasswordActivityContract;

import io.reactivex.Observable;

public class UpdatePasswordActivityModel implements UpdatePasswordActivityContract.Model {
    @Override
    public Observable<String> changePsd(String account, String code, String password, String passwordRepeat) {
        return ApiManage.getInstance().getApiService().changePsd(account, code, password, passwordRepeat).compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> sendSms(String account, String type) {
        return ApiManage.getInstance().getApiService().sendSms(account, type).compose(RxHelper.returnMessage());
    }
}
