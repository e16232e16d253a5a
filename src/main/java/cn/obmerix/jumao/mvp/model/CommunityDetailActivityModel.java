/*
 * Loads one plot's detail: the id String goes unchanged to the service's plotDetail, and
 * RxHelper.handleResult() turns the reply into the Observable of PlotDetailBean that the
 * contract's Model declares.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.PlotDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.CommunityDetailActivityContract;

import io.reactivex.Observable;

public class CommunityDetailActivityModel implements CommunityDetailActivityContract.Model {
    @Override
    public Observable<PlotDetailBean> getPlotDetail(String id) {
        return ApiManage.getInstance().getApiService().plotDetail(id).compose(RxHelper.handleResult());
    }
}
