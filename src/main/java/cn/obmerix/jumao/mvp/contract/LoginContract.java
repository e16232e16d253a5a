/*
 * Declares a sign-in request and a separate user info request. login takes three Strings and emits
 * LoginBean, userInfo takes none and emits UserInfoBean, and each has its own View callback.
 * Nothing in the contract makes one follow the other.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.LoginBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        /**
         * Login and user info are separate requests. device is the third String argument, after the
         * password.
         */
        Observable<LoginBean> login(
                String accountNumber,
                String password,
                String device);
        /**
         * UserInfoBean is also what PersonalInfoActivityContract's userInfo emits.
         */
        Observable<UserInfoBean> userInfo();
    }

    interface View extends BaseView {
        void loginSuccess(LoginBean data);
        void userInfoSuccess(UserInfoBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void login(
                String accountNumber,
                String password,
                String device);

        public abstract void userInfo();
    }
}
