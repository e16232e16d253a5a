/*
 * Serves as the model for withdrawals. beforeDraw fetches a BeforeDrawBean through
 * RxHelper.handleResult, and applyDraw submits a withdrawal whose reply RxHelper.returnMessage
 * turns into a String.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.WithdrawalActivityContract;

import io.reactivex.Observable;

public class WithdrawalActivityModel implements WithdrawalActivityContract.Model {
    @Override
    public Observable<String> applyDraw(String money,String type,String payType,String payPassword) {
        // All four values, including the payment password, go out as received Strings, and the
        // money amount is not parsed here.
        return ApiManage.getInstance()
                .getApiService()
                .applyDraw(money,type,payType,payPassword)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<BeforeDrawBean> beforeDraw() {
        return ApiManage.getInstance()
                .getApiService()
                .beforeDraw()
                .compose(RxHelper.handleResult());
    }
}
