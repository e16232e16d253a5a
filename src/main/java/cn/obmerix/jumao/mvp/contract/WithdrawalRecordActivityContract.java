/*
 * Declares the withdrawal record screen's MVP contract: Model.drawLogs returns an Observable of
 * DrawLogsBean for a page and pageSize given as Strings, the abstract Presenter repeats that
 * signature, and View.drawLogsSuccess takes the resulting bean.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WithdrawalRecordActivityContract {

    interface Model extends BaseModel {
        Observable<DrawLogsBean> drawLogs(String page, String pageSize);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void drawLogs(String page, String pageSize);
    }

    interface View extends BaseView {
        void drawLogsSuccess(DrawLogsBean drawLogsBean);
    }
}
