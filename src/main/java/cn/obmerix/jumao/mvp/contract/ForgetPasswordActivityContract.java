/*
 * Declares two requests: sendSms takes a mobile and a type, and changePsd takes an account, a
 * dynamic code and the password twice. Each Model call emits a String and has its own View
 * callback, and the contract itself does not require sendSms to come before changePsd.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ForgetPasswordActivityContract {
    interface Model extends BaseModel {
        Observable<String> sendSms(String mobile,
                                   String type);

        /**
         * password and rePassword are both sent; this interface does not compare them.
         */
        Observable<String> changePsd(String accountNumber,
                                     String dynamicCode,
                                     String password,
                                     String rePassword);
    }

    interface View extends BaseView {
        void sendSmsSuccess(String data);

        void changePsdSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendSms(String mobile, String type);

        public abstract void changePsd(String accountNumber,
                                       String dynamicCode,
                                       String password,
                                       String rePassword);
    }
}
