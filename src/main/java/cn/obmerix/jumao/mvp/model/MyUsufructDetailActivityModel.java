/*
 * Loads a CdzSaleDetailBean for one id: the id String passes unchanged to the service's
 * cdzSaleDetail, and RxHelper.handleResult() turns the reply into the Observable that the
 * contract's Model declares.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CdzSaleDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.MyUsufructDetailActivityContract;

import io.reactivex.Observable;

public class MyUsufructDetailActivityModel implements MyUsufructDetailActivityContract.Model {
    @Override
    public Observable<CdzSaleDetailBean> getCdzSaleDetail(String id) {
        return ApiManage.getInstance().getApiService().cdzSaleDetail(id).compose(RxHelper.handleResult());
    }
}
