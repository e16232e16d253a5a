/*
 * Loads a page of plots for the community list screen with the same plotList call as
 * CommunityFragmentModel, passing page then size unchanged, with RxHelper.handleResult() producing
 * an Observable of PlotListBean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.CommunityListActivityContract;

import io.reactivex.Observable;

public class CommunityListActivityModel implements CommunityListActivityContract.Model {
    @Override
    public Observable<PlotListBean> getPlotList(String page, String size) {
        return ApiManage.getInstance().getApiService().plotList(page, size).compose(RxHelper.handleResult());
    }
}
