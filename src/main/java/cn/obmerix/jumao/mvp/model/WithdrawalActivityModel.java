package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.WithdrawalActivityContract;

import io.reactivex.Observable;

public class WithdrawalActivityModel implements WithdrawalActivityContract.Model {
    @Override
    public Observable<String> applyDraw(String amount,String phone,String checkcode,String type) {
        return ApiManage.getInstance()
                .getApiService()
                .applyDraw(amount,phone,checkcode,type)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<BeforeDrawBean> beforeWraw() {
        return ApiManage.getInstance()
                .getApiService()
                .beforeDraw()
                .compose(RxHelper.handleResult());
    }
}
