package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.MyUsufructFragmentContract;

import io.reactivex.Observable;

public class MyUsufructFragmentModel implements MyUsufructFragmentContract.Model {
    @Override
    public Observable<EarnListBean> getEarnList(String page, String pageSize, String type) {
        // The page, pageSize and type values are Strings passed in this order. Nothing here checks
        // for numbers or known types.
        return ApiManage.getInstance().getApiService().earnList(page, pageSize, type).compose(RxHelper.handleResult());
    }
}
