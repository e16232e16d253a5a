package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.BindWechatActivityContract;

import io.reactivex.Observable;

public class BindWechatActivityModel implements BindWechatActivityContract.Model {
    @Override
    public Observable<String> bindWx(String realName, String number) {
        // Same shape as the Alipay binding but calls bindWx. Both pass realName, then number.
        return ApiManage.getInstance().getApiService().bindWx(realName, number).compose(RxHelper.returnMessage());
    }
}
