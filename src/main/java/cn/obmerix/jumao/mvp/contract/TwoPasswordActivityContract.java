/*
 * Declares sendSms plus payPsd, which takes an account, a dynamic code and a password given twice;
 * both Model calls emit a String for separate View callbacks.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface TwoPasswordActivityContract {
    interface Model extends BaseModel {
        Observable<String> sendSms(String mobile,
                                   String type);

        /**
         * Same four-String shape as changePsd in UpdatePasswordActivityContract, so the two
         * contracts differ only in this method's name and its callback.
         */
        Observable<String> payPsd(String accountNumber,
                                  String dynamicCode,
                                  String password,
                                  String rePassword);
    }

    interface View extends BaseView {
        void sendSmsSuccess(String data);

        void payPsdSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendSms(String mobile, String type);

        public abstract void payPsd(String accountNumber,
                                    String dynamicCode,
                                    String password,
                                    String rePassword);
    }
}
