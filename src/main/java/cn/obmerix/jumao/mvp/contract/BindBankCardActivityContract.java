/*
 * Carries a bank card binding request with three String arguments; the Model's Observable emits a
 * String and bindBkSuccess takes a String, so the reply stays raw text.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface BindBankCardActivityContract {
    interface Model extends BaseModel {
        /**
         * Order is realName, cardNumber, bankName; all are Strings, so the compiler cannot catch a
         * swap.
         */
        Observable<String> bindBk(String realName,
                                  String cardNumber,
                                  String bankName);
    }

    interface View extends BaseView {
        void bindBkSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bindBk(String realName,
                                    String cardNumber,
                                    String bankName);
    }
}
