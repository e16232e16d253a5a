/*
 * Submits an Alipay binding by passing realName, then number, to the service's bindAli, composed
 * with RxHelper.returnMessage() so subscribers get an Observable of String rather than a bean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.BindAlipayActivityContract;

import io.reactivex.Observable;

public class BindAlipayActivityModel implements BindAlipayActivityContract.Model {
    @Override
    public Observable<String> bindAli(String realName, String number) {
        return ApiManage.getInstance().getApiService().bindAli(realName, number).compose(RxHelper.returnMessage());
    }
}
