package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.IncomeRecordActivityContract;

import io.reactivex.Observable;

public class IncomeRecordActivityModel implements IncomeRecordActivityContract.Model {
    @Override
    public Observable<EarnLogsBean> getAllEarnLogs(String page, String pageSize) {
        // The page and pageSize values go through unchanged as Strings, in that order. Unlike the
        // earnLogs call, this one passes no logId.
        return ApiManage.getInstance().getApiService().allEarnLogs(page, pageSize).compose(RxHelper.handleResult());
    }
}
