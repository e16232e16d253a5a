package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.LoginBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<LoginBean> login(String account, String password, String device) {
        // Login yields a LoginBean through handleResult(). The order account, password, device must
        // match the service, since all are Strings.
        return ApiManage.getInstance().getApiService().login(account, password, device)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserInfoBean> userInfo() {
        return ApiManage.getInstance().getApiService().userInfo().compose(RxHelper.handleResult());
    }
}
