/*
 * Serves as the model for the withdrawal history list: drawLogs sends the page and page size
 * Strings to the API service and composes RxHelper.handleResult to return a DrawLogsBean
 * Observable.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.WithdrawalRecordActivityContract;

import io.reactivex.Observable;

public class WithdrawalRecordActivityModel implements WithdrawalRecordActivityContract.Model {
    @Override
    public Observable<DrawLogsBean> drawLogs(String page,String pageSize) {
        return ApiManage.getInstance()
                .getApiService()
                .drawLogs(page,pageSize)
                .compose(RxHelper.handleResult());
    }
}
