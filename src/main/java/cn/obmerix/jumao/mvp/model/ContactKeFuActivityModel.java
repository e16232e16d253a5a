/*
 * Fetches customer data by calling the service's customers() with no arguments through ApiManage
 * and composing with RxHelper.handleResult() to produce an Observable of CustomersBean for the
 * contract's Model.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.CustomersBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.ContactKeFuActivityContract;

import io.reactivex.Observable;

public class ContactKeFuActivityModel implements ContactKeFuActivityContract.Model {
    @Override
    public Observable<CustomersBean> customers() {
        return ApiManage.getInstance().getApiService().customers().compose(RxHelper.handleResult());
    }
}
