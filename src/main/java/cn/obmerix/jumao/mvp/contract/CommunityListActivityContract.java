package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Mirrors CommunityFragmentContract member for member. page comes before size in both, and the two
 * must be edited separately.
 */
public interface CommunityListActivityContract {
    interface Model extends BaseModel {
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
