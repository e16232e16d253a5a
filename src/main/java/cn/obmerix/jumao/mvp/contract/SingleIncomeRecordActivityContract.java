package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface SingleIncomeRecordActivityContract {
    interface Model extends BaseModel {
        /**
         * Like getAllEarnLogs but with a leading log id. All three are Strings, so the order must
         * match at each call.
         */
        Observable<SingleEarnLogsBean> getEarnLogs(String logId,String page,String pageSize);
    }

    interface View extends BaseView {
        void getEarnLogsSuccess(SingleEarnLogsBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEarnLogs(String logId,String page,String pageSize);
    }
}
