/*
 * Presenter for the income record list: getAllEarnLogs requests one page of earn logs and passes
 * the EarnLogsBean to getAllEarnLogsSuccess, or the error message to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.IncomeRecordActivityContract;

public class IncomeRecordActivityPresenter extends IncomeRecordActivityContract.Presenter {
    @Override
    public void getAllEarnLogs(String page, String pageSize) {
        // page and pageSize are passed as unparsed Strings, so paging bounds are not
        // enforced here.
        mModel.getAllEarnLogs(page, pageSize).subscribe(new RxSubscriber<EarnLogsBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    // Because of the null check on getView, an error that arrives after the view
                    // detaches is dropped and no tip is shown.
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(EarnLogsBean bean) {
                if (getView()!=null){
                    getView().getAllEarnLogsSuccess(bean);
                }
            }
        });
    }
}
