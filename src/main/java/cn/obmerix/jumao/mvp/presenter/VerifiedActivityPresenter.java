/*
 * Backs the identity verification screen. uploadImg sends one image through the model, and
 * applyAuth submits the name, the id number and two id card values. Both forward errors to
 * onErrorTip and results to their own success callbacks, skipping the view if it has been
 * detached. The presenter stores nothing between calls.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.VerifiedActivityContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description: Presenter
 */

public class VerifiedActivityPresenter extends VerifiedActivityContract.Presenter {

    /**
     * idCardFront and idCardReverse are plain strings passed straight to the model; this presenter
     * does not tie them to earlier uploads.
     */
    @Override
    public void applyAuth(String fullName, String idNumber, String idCardFront, String idCardReverse) {
        mModel.applyAuth(fullName,idNumber,idCardFront,idCardReverse)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            getView().applyAuthSuccess(s);
                        }
                    }
                });
    }

    /**
     * Same upload call as PersonalInfoActivityPresenter, reporting to this screen's view with the
     * type the upload was sent with.
     */
    @Override
    public void uploadImg(String type, Map<String, RequestBody> params) {
        // type is not sent to the model; the anonymous subscriber captures it instead. As a
        // result, each upload's reply carries back the type it was started with, even if several
        // uploads run at once.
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
                            getView().uploadImgSuccess(uploadImageBean, type);
                        }
                    }
                });
    }
}
