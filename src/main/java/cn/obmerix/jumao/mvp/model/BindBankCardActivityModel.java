package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.BindBankCardActivityContract;

import io.reactivex.Observable;

public class BindBankCardActivityModel implements BindBankCardActivityContract.Model {
    @Override
    public Observable<String> bindBk(String blank, String name, String bindAt) {
        // Arguments pass through positionally as blank, name, bindAt. All are Strings, so an order
        // mistake compiles silently.
        return ApiManage.getInstance().getApiService().bindBk(blank, name, bindAt).compose(RxHelper.returnMessage());
    }
}
