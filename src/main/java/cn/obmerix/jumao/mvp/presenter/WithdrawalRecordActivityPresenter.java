/*
 * Loads draw logs one page at a time and hands each DrawLogsBean, or the error message, to the
 * view while it is still attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.WithdrawalRecordActivityContract;

/**
 * @Description: Presenter
 */

public class WithdrawalRecordActivityPresenter extends WithdrawalRecordActivityContract.Presenter {

    /**
     * Requests one page of draw logs. Page and pageSize are strings passed to the model unchecked.
     */
    @Override
    public void drawLogs(String page, String pageSize) {
        // Each page is a separate request. The presenter keeps no page counter, so the view
        // supplies page and pageSize on every call.
        mModel.drawLogs(page,pageSize)
                .subscribe(new RxSubscriber<DrawLogsBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            // If no view is attached, the error is dropped without being reported
                            // anywhere.
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(DrawLogsBean drawLogsBean) {
                        if (getView() != null){
                            getView().drawLogsSuccess(drawLogsBean);
                        }
                    }
                });
    }
}
