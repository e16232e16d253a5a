/*
 * Implements the same two method signatures that WithdrawalActivityContract.Model declares.
 * beforeDraw fetches a BeforeDrawBean through handleResult(), and applyDraw sends money, type,
 * payType and payPassword and yields a String through returnMessage(). Nothing here requires
 * beforeDraw to run before applyDraw; any ordering is up to the presenter.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.PrincipalRedemptionActivityContract;

import io.reactivex.Observable;

public class PrincipalRedemptionActivityModel implements PrincipalRedemptionActivityContract.Model {
    @Override
    public Observable<BeforeDrawBean> beforeDraw() {
        return ApiManage.getInstance().getApiService().beforeDraw().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> applyDraw(String money, String type, String payType, String payPassword) {
        // Returns the message String via returnMessage(). Arguments keep money, type, payType,
        // payPassword order.
        return ApiManage.getInstance().getApiService().applyDraw(money, type, payType, payPassword).compose(RxHelper.returnMessage());
    }
}
