package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.SingleIncomeRecordActivityContract;

import io.reactivex.Observable;

public class SingleIncomeRecordActivityModel implements SingleIncomeRecordActivityContract.Model {
    @Override
    public Observable<SingleEarnLogsBean> getEarnLogs(String cdzId, String page, String status) {
        // Narrows the earnings log to one charging pile by cdzId, passed ahead of page and status.
        return ApiManage.getInstance().getApiService().earnLogs(cdzId, page, status).compose(RxHelper.handleResult());
    }
}
