/*
 * Declares sendSms and changePsd, each emitting a String to its own View callback; changePsd takes
 * an account, a dynamic code and the password twice.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface UpdatePasswordActivityContract {
    /**
     * Identical member for member to ForgetPasswordActivityContract, so a change to either leaves
     * the other as it was.
     */
    interface Model extends BaseModel {
        Observable<String> sendSms(String mobile,
                                   String type);

        /**
         * rePassword is sent alongside password; no match check is declared here.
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
