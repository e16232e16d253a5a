/*
 * Carries a two-argument binding request: the Model's Observable emits a plain String and
 * bindAliSuccess receives a String, so no bean is parsed at this level.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface BindAlipayActivityContract {
    interface Model extends BaseModel {
        /**
         * Arguments go realName then accountNumber, both typed String.
         */
        Observable<String> bindAli(String realName,
                                   String accountNumber);
    }

    interface View extends BaseView {
        void bindAliSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bindAli(String realName,
                                     String accountNumber);
    }
}
