package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ChargingPileListFragmentContract;

import io.reactivex.Observable;

public class ChargingPileListFragmentModel implements ChargingPileListFragmentContract.Model {
    @Override
    public Observable<CdzListBean> getPlotCdzList(String plotId, String lng, String lat, String page) {
        // Restricts the charging pile list to one plot by passing plotId ahead of the lng, lat and
        // page arguments.
        return ApiManage.getInstance().getApiService().plotCdzList(plotId, lng, lat, page).compose(RxHelper.handleResult());
    }
}
