/*
 * Declares a paged list request: the Model's Observable emits CdzListBean, which getCdzListSuccess
 * receives. Paging values cross as Strings, so any number must be turned into a String before the
 * call.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ChargingPileListActivityContract {
    interface Model extends BaseModel {
        /**
         * Page, size and status are all Strings; a swap still compiles. The same signature
         * appears in HomeFragmentContract.
         */
        Observable<CdzListBean> getCdzList(String page,
                                           String size,
                                           String status);
    }

    interface View extends BaseView {
        void getCdzListSuccess(CdzListBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter signature matches the Model's getCdzList exactly: page, then size, then
         * status.
         */
        public abstract void getCdzList(String page,
                                        String size,
                                        String status);
    }
}
