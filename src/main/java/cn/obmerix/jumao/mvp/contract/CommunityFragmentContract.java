/*
 * Declares a paged plot list request: the Model's Observable emits PlotListBean, which
 * getPlotListSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface CommunityFragmentContract {
    interface Model extends BaseModel {
        /**
         * page comes before size, both Strings; CommunityListActivityContract declares the
         * identical signature separately.
         */
        Observable<PlotListBean> getPlotList(String page,
                                             String size);
    }

    interface View extends BaseView {
        void getPlotListSuccess(PlotListBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPlotList(String page, String size);
    }
}
