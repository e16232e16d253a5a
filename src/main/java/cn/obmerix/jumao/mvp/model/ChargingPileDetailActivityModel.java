package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ChargingPileDetailActivityContract;

import io.reactivex.Observable;

public class ChargingPileDetailActivityModel implements ChargingPileDetailActivityContract.Model {
    @Override
    public Observable<CdzDetailBean> getCdzDetail(String id) {
        return ApiManage.getInstance().getApiService().cdzDetail(id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> pay(String amount, String payType, String productId, String earnIndex) {
        // Composes with handleResultBean() rather than returnMessage() while still exposing an
        // Observable<String>. Arguments go through in amount, payType, productId, earnIndex
        // order.
        return ApiManage.getInstance().getApiService().pay(amount, payType, productId, earnIndex).compose(RxHelper.handleResultBean());
    }
}
