/*
 * Connects the login screen to its model. Each method starts one model request and subscribes with
 * an RxSubscriber built on the presenter's composite disposable. It then forwards either the error
 * message or the parsed bean to the view. login and userInfo are independent: neither stores a
 * result, and neither waits on the other.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.LoginBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.LoginContract;

/**
 * @Description: Presenter
 */

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Sends the username, password and device id to the model and reports the result to the view.
     * Nothing is stored in this presenter.
     */
    @Override
    public void login(String username, String password, String device) {
        // The model call only builds the stream. Nothing is delivered until subscribe, and the
        // outcome arrives only through the two callbacks below.
        mModel.login(username,password,device)
                .subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        // The reply can arrive after getView() has begun returning null. In that
                        // case the message is dropped instead of causing a NullPointerException.
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        if (getView() != null){
                            getView().loginSuccess(loginBean);
                        }
                    }
                });
    }

    /**
     * Takes no arguments, so whatever identifies the user is supplied on the model side, not here.
     */
    @Override
    public void userInfo() {
        mModel.userInfo()
                .subscribe(new RxSubscriber<UserInfoBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        if (getView() != null){
                            getView().userInfoSuccess(userInfoBean);
                        }
                    }
                });
    }
}
