/*
 * Runs the registration screen's two requests. sendSms asks the model to send a code, and register
 * submits the account data. Each reports to the view only while it is still attached. Nothing
 * links the two calls here: the code the user receives reaches register only as a plain argument.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.RegisterActivityContract;

/**
 * @Description: Presenter
 */

public class RegisterActivityPresenter extends RegisterActivityContract.Presenter {

    /**
     * Registers with the mobile, SMS code, password and repeated password, all passed through
     * exactly as given.
     */
    @Override
    public void register(String mobile, String code, String password, String passwordRepeat) {
        mModel.register(mobile,code,password,passwordRepeat)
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
                            getView().registerSuccess(s);
                        }
                    }
                });
    }

    /**
     * type is forwarded to the model as given; its values are not checked here.
     */
    @Override
    public void sendSms(String mobile,String type) {
        mModel.sendSms(mobile,type)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            // SMS failures use the two-argument onErrorTip overload with 1, while
                            // register's failures use the single-argument form, so the view
                            // receives them through separate paths.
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
