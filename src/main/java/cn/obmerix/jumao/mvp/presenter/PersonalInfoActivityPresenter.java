/*
 * Serves the personal info screen with three independent model requests: saving profile fields,
 * uploading an image and loading user info. Each one subscribes with the presenter's composite
 * disposable. Failure text goes to onErrorTip and results go to each request's own success
 * callback. No order is enforced between the three here, and nothing is cached in the presenter.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.PersonalInfoActivityContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description: Presenter
 */

public class PersonalInfoActivityPresenter extends PersonalInfoActivityContract.Presenter {

    /**
     * All four profile values are strings passed through unchanged, including sex and age. The
     * reply is a plain string handed to editPersonalSuccess.
     */
    @Override
    public void editPersonal(String headImgId, String nickname, String sex, String age) {
        mModel.editPersonal(headImgId,nickname,sex,age)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String result) {
                        if (getView() != null){
                            getView().editPersonalSuccess(result);
                        }
                    }
                });
    }

    /**
     * The multipart parts map goes to the model exactly as the caller built it; this presenter
     * adds no part of its own.
     */
    @Override
    public void uploadImg(Map<String, RequestBody> params) {
        mModel.uploadImg(params)
                .subscribe(new RxSubscriber<UploadImageBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(UploadImageBean uploadImageBean) {
                        if (getView() != null){
                            getView().uploadImgSuccess(uploadImageBean);
                        }
                    }
                });
    }

    /**
     * Makes the same model request as LoginPresenter.userInfo, but the bean goes to this screen's
     * userInfoSuccess.
     */
    @Override
    public void userInfo() {
        mModel.userInfo()
                .subscribe(new RxSubscriber<UserInfoBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        if (getView() != null){
                            getView().userInfoSuccess(userInfoBean);
                        }
                    }
                });
    }
}
