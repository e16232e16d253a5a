package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ChargingPileListActivityContract;

import io.reactivex.Observable;

public class ChargingPileListActivityModel implements ChargingPileListActivityContract.Model {
    @Override
    public Observable<CdzListBean> getCdzList(String page, String size, String status) {
        // Page, size and status go through as Strings, so the caller decides their format.
        // HomeFragmentModel also calls the same cdzList method.
        return ApiManage.getInstance().getApiService().cdzList(page, size, status).compose(RxHelper.handleResult());
    }
}
