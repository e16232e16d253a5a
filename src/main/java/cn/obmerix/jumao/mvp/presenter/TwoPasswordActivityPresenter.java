/*
 * Handles the pay-password screen. sendSms requests a verification code, and payPsd submits the
 * new pay password together with that code. Each reports to the view only if the view is still
 * attached. The presenter keeps no state, so the code reaches payPsd only as an argument from the
 * view.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.TwoPasswordActivityContract;

/**
 * @Description: Presenter
 */

public class TwoPasswordActivityPresenter extends TwoPasswordActivityContract.Presenter {

    /**
     * Sets the pay password. password and confirmPassword are not compared here; both go to the
     * model together with the phone and the code.
     */
    @Override
    public void payPsd(String phone, String code, String password, String confirmPassword) {
        mModel.payPsd(phone,code,password,confirmPassword)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        // The model's reply string is passed on unchanged to payPsdSuccess.
                        if (getView() != null){
                            getView().payPsdSuccess(s);
                        }
                    }
                });
    }

    /**
     * Makes the same request as RegisterActivityPresenter.sendSms. Failures go to the two-argument
     * onErrorTip overload with 1, not the single-argument form that payPsd uses.
     */
    @Override
    public void sendSms(String mobile,String type) {
        mModel.sendSms(mobile,type)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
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
