/*
 * Presenter that submits an Alipay binding through the model and relays the String reply to
 * bindAliSuccess, or the error message to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.BindAlipayActivityContract;

public class BindAlipayActivityPresenter extends BindAlipayActivityContract.Presenter {
    @Override
    public void bindAli(String name, String account) {
        mModel.bindAli(name, account).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                // Both callbacks skip the view when getView is null, so a response that arrives
                // after the view detaches is dropped without error.
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().bindAliSuccess(s);
                }
            }
        });
    }
}
