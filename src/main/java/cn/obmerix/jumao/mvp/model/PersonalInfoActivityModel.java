/*
 * Backs the personal info screen with three service calls. uploadImg sends a map of OkHttp
 * RequestBody values, editPersonal submits headImgId, nickname, sex and age, and userInfo reloads
 * the user's data. uploadImg composes with handleResultBean() and userInfo with handleResult(),
 * and each yields a bean. editPersonal uses returnMessage() and yields a String.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.PersonalInfoActivityContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonalInfoActivityModel implements PersonalInfoActivityContract.Model {
    @Override
    public Observable<UploadImageBean> uploadImg(Map<String, RequestBody> params) {
        return ApiManage.getInstance().getApiService().uploadImg(params).compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<String> editPersonal(String headImgId, String nickname, String sex, String age) {
        // The head image id, nickname, sex and age values are all Strings, in this order, so a swap
        // compiles without error.
        return ApiManage.getInstance().getApiService().editPersonal(headImgId, nickname, sex, age).compose(RxHelper.returnMessage());
    }

    /**
     * Makes the same userInfo call, with the same handleResult() composition, as
     * LoginModel.userInfo.
     */
    @Override
    public Observable<UserInfoBean> userInfo() {
        return ApiManage.getInstance().getApiService().userInfo().compose(RxHelper.handleResult());
    }
}
