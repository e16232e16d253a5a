/*
 * Declares a paged earnings list filtered by type: the Model's Observable emits EarnListBean,
 * which getEarnListSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MyUsufructFragmentContract {
    interface Model extends BaseModel {
        /**
         * Order is page, pageSize, type, all Strings; the same paging pair leads here as in
         * IncomeRecordActivityContract, with type added last.
         */
        Observable<EarnListBean> getEarnList(String page,
                                             String pageSize,
                                             String type);
    }

    interface View extends BaseView {
        void getEarnListSuccess(EarnListBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEarnList(String page,
                                         String pageSize,
                                         String type);
    }

}
