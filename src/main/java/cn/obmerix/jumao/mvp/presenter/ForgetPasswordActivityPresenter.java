/*
 * Presenter for resetting a password with two requests: sendSms asks for a code for a phone and
 * type, and changePsd submits the phone, code and new password. Each relays its String reply to
 * its own success callback. The two are independent here, and nothing stops changePsd from running
 * before sendSms.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ForgetPasswordActivityContract;

public class ForgetPasswordActivityPresenter extends ForgetPasswordActivityContract.Presenter {
    @Override
    public void changePsd(String phone, String code, String password, String confirm) {
        // Phone, code, password and confirm are all forwarded as received. Whether password matches
        // confirm is not checked in this presenter.
        mModel.changePsd(phone, code, password, confirm).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().changePsdSuccess(s);
                }
            }
        });
    }

    @Override
    public void sendSms(String phone, String type) {
        // type is forwarded unchanged, and its accepted values are defined outside this presenter.
        mModel.sendSms(phone, type).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    // Unlike the changePsd error path, this one calls the two-argument onErrorTip
                    // with 1, so the view receives SMS failures through a different overload than
                    // password change failures.
                    getView().onErrorTip(message,1);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().sendSmsSuccess(s);
                }
            }
        });
    }
}
