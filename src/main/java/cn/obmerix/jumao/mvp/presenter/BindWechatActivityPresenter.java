/*
 * Presenter for binding a WeChat account, with the same shape as the other bind presenters: one
 * model call, one RxSubscriber, success text to bindWxSuccess and failures to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.BindWechatActivityContract;

public class BindWechatActivityPresenter extends BindWechatActivityContract.Presenter {
    @Override
    public void bindWx(String realName, String accountNumber) {
        // realName and accountNumber are forwarded as received, so this presenter never checks for
        // null or empty values.
        mModel.bindWx(realName, accountNumber).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                // A failure never reaches bindWxSuccess, and the view gets only the message text,
                // not the exception.
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    // s is the String the model's Observable emits when the bind succeeds.
                    getView().bindWxSuccess(s);
                }
            }
        });
    }
}
