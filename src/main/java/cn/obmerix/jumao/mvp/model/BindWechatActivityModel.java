package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.BindWechatActivityContract;

import io.reactivex.Observable;

public class BindWechatActivityModel implements BindWechatActivityContract.Model {
    @Override
    public Observable<String> bindWx(String number, String realName) {
        // Same shape as the Alipay binding but calls bindWx. Both pass number, then realName.
        return ApiManage.getInstance().getApiService().bindWx(number, realName).compose(RxHelper.returnMessage());
    }
}
