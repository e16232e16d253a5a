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
    public Observable<String> pay(String price, String plotId, String id, String transactionPassword) {
        // Composes with handleResultBean() rather than returnMessage() while still exposing an
        // Observable<String>. Arguments go through in price, plotId, id, transactionPassword
        // order.
        return ApiManage.getInstance().getApiService().pay(price, plotId, id, transactionPassword).compose(RxHelper.handleResultBean());
    }
}
