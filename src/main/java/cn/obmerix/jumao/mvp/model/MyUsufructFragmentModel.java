package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.MyUsufructFragmentContract;

import io.reactivex.Observable;

public class MyUsufructFragmentModel implements MyUsufructFragmentContract.Model {
    @Override
    public Observable<EarnListBean> getEarnList(String page, String pageSize, String sort) {
        // The page, pageSize and sort values are Strings passed in this order. Nothing here checks
        // for numbers or known sort keys.
        return ApiManage.getInstance().getApiService().earnList(page, pageSize, sort).compose(RxHelper.handleResult());
    }
}
