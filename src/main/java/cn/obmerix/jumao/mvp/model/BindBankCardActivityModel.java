package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.BindBankCardActivityContract;

import io.reactivex.Observable;

public class BindBankCardActivityModel implements BindBankCardActivityContract.Model {
    @Override
    public Observable<String> bindBk(String realName, String cardNumber, String bankName) {
        // Arguments pass through positionally as realName, cardNumber, bankName. All are Strings, so
        // an order mistake compiles silently.
        return ApiManage.getInstance().getApiService().bindBk(realName, cardNumber, bankName).compose(RxHelper.returnMessage());
    }
}
