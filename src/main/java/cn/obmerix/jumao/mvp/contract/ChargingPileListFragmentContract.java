/*
 * Declares a paged list request scoped to one plot: the Model's Observable emits the same
 * CdzListBean used by the unscoped pile lists, and getPlotCdzListSuccess receives it.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ChargingPileListFragmentContract {
    interface Model extends BaseModel {
        /**
         * plotId leads, then page, size and status, each a String; the last three follow the order
         * of getCdzList in the other contracts.
         */
        Observable<CdzListBean> getPlotCdzList(String plotId,
                                               String page,
                                               String size,
                                               String status);
    }

    interface View extends BaseView {
        void getPlotCdzListSuccess(CdzListBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPlotCdzList(String plotId,
                                            String page,
                                            String size,
                                            String status);
    }
}
