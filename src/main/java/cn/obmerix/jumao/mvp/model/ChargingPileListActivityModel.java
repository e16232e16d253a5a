package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ChargingPileListActivityContract;

import io.reactivex.Observable;

public class ChargingPileListActivityModel implements ChargingPileListActivityContract.Model {
    @Override
    public Observable<CdzListBean> getCdzList(String lng, String lat, String page) {
        // Coordinates and page go through as Strings, so the caller decides their format.
        // HomeFragmentModel also calls the same cdzList method.
        return ApiManage.getInstance().getApiService().cdzList(lng, lat, page).compose(RxHelper.handleResult());
    }
}
