/*
 * Presenter for binding a bank card: bindBk forwards the name, card number and bank name to the
 * model and routes the String result or the error message back to the view.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.BindBankCardActivityContract;

public class BindBankCardActivityPresenter extends BindBankCardActivityContract.Presenter {
    @Override
    public void bindBk(String realName, String cardNumber, String bankName) {
        // Each call starts a separate request, and nothing here blocks a repeat, so calling twice
        // sends two bindings.
        mModel.bindBk(realName, cardNumber, bankName).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().bindBkSuccess(s);
                }
            }
        });
    }
}
