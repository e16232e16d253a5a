/*
 * Loads a paged SingleEarnLogsBean for one logId: logId, page and pageSize go in that order to the
 * service's earnLogs, composed with handleResult(). This differs from IncomeRecordActivityModel's
 * allEarnLogs call, which takes no logId.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.SingleIncomeRecordActivityContract;

import io.reactivex.Observable;

public class SingleIncomeRecordActivityModel implements SingleIncomeRecordActivityContract.Model {
    @Override
    public Observable<SingleEarnLogsBean> getEarnLogs(String logId, String page, String pageSize) {
        // Narrows the earnings log to one log_id, passed ahead of page and pageSize.
        return ApiManage.getInstance().getApiService().earnLogs(logId, page, pageSize).compose(RxHelper.handleResult());
    }
}
