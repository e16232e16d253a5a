/*
 * Declares a detail lookup by sale id: the Model's Observable emits CdzSaleDetailBean, which
 * getCdzSaleDetailSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzSaleDetailBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MyUsufructDetailActivityContract {
    interface Model extends BaseModel {
        /**
         * Takes a single String id; no other lookup key is declared.
         */
        Observable<CdzSaleDetailBean> getCdzSaleDetail(String saleId);
    }

    interface View extends BaseView {
        void getCdzSaleDetailSuccess(CdzSaleDetailBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCdzSaleDetail(String saleId);
    }
}
