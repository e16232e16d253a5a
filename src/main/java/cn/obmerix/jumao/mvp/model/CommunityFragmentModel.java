/*
 * Loads a page of plots for the community fragment by passing page and size, both Strings,
 * straight to the service's plotList and composing with RxHelper.handleResult() into an Observable
 * of PlotListBean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.CommunityFragmentContract;

import io.reactivex.Observable;

public class CommunityFragmentModel implements CommunityFragmentContract.Model {
    @Override
    public Observable<PlotListBean> getPlotList(String page, String size) {
        return ApiManage.getInstance().getApiService().plotList(page, size).compose(RxHelper.handleResult());
    }
}
