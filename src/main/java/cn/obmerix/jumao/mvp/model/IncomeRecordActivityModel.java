package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.IncomeRecordActivityContract;

import io.reactivex.Observable;

public class IncomeRecordActivityModel implements IncomeRecordActivityContract.Model {
    @Override
    public Observable<EarnLogsBean> getAllEarnLogs(String page, String status) {
        // The page and status values go through unchanged as Strings, in that order. Unlike the
        // earnLogs call, this one passes no cdzId.
        return ApiManage.getInstance().getApiService().allEarnLogs(page, status).compose(RxHelper.handleResult());
    }
}
