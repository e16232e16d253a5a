/*
 * Presenter that sends feedback text through the model and reports the String reply to
 * feedbackSuccess, or the error message to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.FaceBackActivityContract;

public class FaceBackActivityPresenter extends FaceBackActivityContract.Presenter {
    @Override
    public void feedback(String content) {
        // content is not trimmed or checked for emptiness here, so an empty string is sent as it
        // is.
        mModel.feedback(content).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().feedbackSuccess(s);
                }
            }
        });
    }
}
