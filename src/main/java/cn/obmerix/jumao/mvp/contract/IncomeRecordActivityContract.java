/*
 * Declares a paged earnings log request: the Model's Observable emits EarnLogsBean, which
 * getAllEarnLogsSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface IncomeRecordActivityContract {
    interface Model extends BaseModel {
        /**
         * page then pageSize, both Strings; SingleIncomeRecordActivityContract adds a log id ahead
         * of the same pair.
         */
        Observable<EarnLogsBean> getAllEarnLogs(String page,String pageSize);
    }

    interface View extends BaseView {
        void getAllEarnLogsSuccess(EarnLogsBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAllEarnLogs(String page,String pageSize);
    }
}
