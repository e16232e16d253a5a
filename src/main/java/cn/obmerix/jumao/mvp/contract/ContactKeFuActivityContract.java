/*
 * Declares one parameterless request: the Model's Observable emits CustomersBean, and
 * customersSuccess takes that same type, linking Model output to View input.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CustomersBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ContactKeFuActivityContract {
    interface Model extends BaseModel {
        Observable<CustomersBean> customers();
    }

    interface View extends BaseView {
        void customersSuccess(CustomersBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes no arguments, matching the Model's customers.
         */
        public abstract void customers();
    }
}
