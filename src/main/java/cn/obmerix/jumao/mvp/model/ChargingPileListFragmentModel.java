package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ChargingPileListFragmentContract;

import io.reactivex.Observable;

public class ChargingPileListFragmentModel implements ChargingPileListFragmentContract.Model {
    @Override
    public Observable<CdzListBean> getPlotCdzList(String plotId, String page, String size, String status) {
        // Restricts the charging pile list to one plot by passing plotId ahead of the page, size
        // and status arguments.
        return ApiManage.getInstance().getApiService().plotCdzList(plotId, page, size, status).compose(RxHelper.handleResult());
    }
}
