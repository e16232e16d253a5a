/*
 * Declares two requests: sendSms takes a phone and a type, and register takes a mobile, a code and
 * the password twice. Each Model call emits a String that goes to its own View callback, and the
 * contract does not make sendSms come before register.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RegisterActivityContract {
    interface Model extends BaseModel {
        /**
         * Named phone here but mobile in the other sendSms contracts; position, not name, is what
         * binds the argument.
         */
        Observable<String> sendSms(String phone,
                                   String type);

        /**
         * Arguments go mobile, code, password, passwordRepeat, the same shape as the password-change
         * contracts.
         */
        Observable<String> register(String mobile,
                                    String code,
                                    String password,
                                    String passwordRepeat);
    }

    interface View extends BaseView {
        void sendSmsSuccess(String data);

        void registerSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendSms(String phone, String type);

        public abstract void register(String mobile,
                                      String code,
                                      String password,
                                      String passwordRepeat);
    }
}
