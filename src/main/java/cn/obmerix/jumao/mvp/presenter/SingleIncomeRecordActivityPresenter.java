/*
 * Loads one page of earning logs for a single log id. It forwards the SingleEarnLogsBean or the
 * error message to the view, and every callback first checks that a view is attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.SingleIncomeRecordActivityContract;

/**
 * @Description: Presenter
 */

public class SingleIncomeRecordActivityPresenter extends SingleIncomeRecordActivityContract.Presenter {

    /**
     * Requests one page of earning logs for the given log id. Page and pageSize stay strings and are
     * not checked here.
     */
    @Override
    public void getEarnLogs(String logId,String page,String pageSize) {
        // Each call fetches one page on its own. Successive pages are not merged here, so any
        // combining of pages happens in the view.
        mModel.getEarnLogs(logId,page,pageSize)
                .subscribe(new RxSubscriber<SingleEarnLogsBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(SingleEarnLogsBean singleEarnLogsBean) {
                        // The bean goes to the view exactly as the model emitted it.
                        if (getView() != null){
                            getView().getEarnLogsSuccess(singleEarnLogsBean);
                        }
                    }
                });
    }
}
