/*
 * Handles the change-password screen. sendSms asks the model to send a code, and changePsd submits
 * the phone, the code and the new password. Each forwards the failure text or the reply string to
 * the view. The two calls are independent and keep no state, and every callback first checks that
 * the view is still attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.UpdatePasswordActivityContract;

/**
 * @Description: Presenter
 */

public class UpdatePasswordActivityPresenter extends UpdatePasswordActivityContract.Presenter {

    /**
     * Changes the password. No checks happen here; the phone, the code and both password values
     * go to the model as given.
     */
    @Override
    public void changePsd(String phone, String code, String password, String confirmPassword) {
        mModel.changePsd(phone,code,password,confirmPassword)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            // The reply string reaches changePsdSuccess as is; the presenter does
                            // not inspect it.
                            getView().changePsdSuccess(s);
                        }
                    }
                });
    }

    @Override
    public void sendSms(String mobile,String type) {
        mModel.sendSms(mobile,type)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            // SMS failures go through the two-argument onErrorTip with 1, while
                            // changePsd failures use the single-argument form, so the view gets
                            // the two kinds separately.
                            getView().onErrorTip(message,1);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            getView().sendSmsSuccess(s);
                        }
                    }
                });
    }
}
