/*
 * Supplies the home fragment with two independent requests: getCdzList pages through the service's
 * cdzList by page, size and status, and getIndexList fetches HomeDataBean from index(). Both
 * compose with RxHelper.handleResult() to yield typed beans.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.HomeFragmentContract;

import io.reactivex.Observable;

public class HomeFragmentModel implements HomeFragmentContract.Model {
    /**
     * Makes the same cdzList call as ChargingPileListActivityModel.getCdzList.
     */
    @Override
    public Observable<CdzListBean> getCdzList(String page, String size, String status) {
        return ApiManage.getInstance().getApiService().cdzList(page, size, status).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<HomeDataBean> getIndexList() {
        return ApiManage.getInstance().getApiService().index().compose(RxHelper.handleResult());
    }
}
