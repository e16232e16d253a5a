/*
 * Backs a screen fed by two requests, a paged CdzListBean list and a parameterless HomeDataBean.
 * Each Model method returns an Observable whose item type matches the argument of one View
 * callback, so the two results arrive separately and in no declared order.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface HomeFragmentContract {
    /**
     * Two independent requests, each with its own success callback. getCdzList matches
     * ChargingPileListActivityContract.
     */
    interface Model extends BaseModel {
        Observable<CdzListBean> getCdzList(String page,
                                           String size,
                                           String status);

        /**
         * Takes no paging arguments, unlike getCdzList.
         */
        Observable<HomeDataBean> getIndexList();
    }

    interface View extends BaseView {
        void getCdzListSuccess(CdzListBean data);

        void getIndexListSuccess(HomeDataBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCdzList(String page,
                                        String size,
                                        String status);

        /**
         * Returns void like every Presenter method here, so its result can only come back through
         * getIndexListSuccess.
         */
        public abstract void getIndexList();
    }
}
