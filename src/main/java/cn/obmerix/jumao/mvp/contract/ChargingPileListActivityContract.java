package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ChargingPileListActivityContract {
    interface Model extends BaseModel {
        /**
         * Coordinates and page are Strings, and latitude comes before longitude; a swap still
         * compiles. The same signature appears in HomeFragmentContract.
         */
        Observable<CdzListBean> getCdzList(String latitude,
                                           String longitude,
                                           String page);
    }

    interface View extends BaseView {
        void getCdzListSuccess(CdzListBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCdzList(String latitude,
                                        String longitude,
                                        String page);
    }
}
