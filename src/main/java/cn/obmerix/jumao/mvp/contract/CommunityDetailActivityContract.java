/*
 * Declares a single detail lookup by plot id: the Model's Observable emits PlotDetailBean, which
 * getPlotDetailSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.PlotDetailBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface CommunityDetailActivityContract {
    interface Model extends BaseModel {
        Observable<PlotDetailBean> getPlotDetail(String plotId);
    }

    interface View extends BaseView {
        void getPlotDetailSuccess(PlotDetailBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Returns void, so the bean reaches the view only through getPlotDetailSuccess.
         */
        public abstract void getPlotDetail(String plotId);
    }
}
