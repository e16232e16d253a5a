/*
 * Backs the forgotten password screen with two calls: sendSms passes an account and type to the
 * service, and changePsd submits account, code and the new password twice. Both compose with
 * RxHelper.returnMessage(), so each yields an Observable of String. Nothing here links the two
 * calls, so the caller must carry the code from one to the other.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ForgetPasswordActivityContract;

import io.reactivex.Observable;

public class ForgetPasswordActivityModel implements ForgetPasswordActivityContract.Model {
    @Override
    public Observable<String> changePsd(String account, String code, String password, String passwordRepeat) {
        // Uses the same changePsd call as UpdatePasswordActivityModel, with arguments in account,
        // code, password, passwordRepeat order.
        return ApiManage.getInstance().getApiService().changePsd(account, code, password, passwordRepeat).compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> sendSms(String account, String type) {
        return ApiManage.getInstance().getApiService().sendSms(account, type).compose(RxHelper.returnMessage());
    }
}
