/*
 * Presenter for the account detail screen. account subscribes to the model's Observable with an
 * RxSubscriber given the presenter's CompositeDisposable, then forwards the bean or the error
 * message to the view.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.AccountDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.AccountDetailActivityContract;

public class AccountDetailActivityPresenter extends AccountDetailActivityContract.Presenter {
    @Override
    public void account() {
        mModel.account().subscribe(new RxSubscriber<AccountDetailBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                // The view may be gone by the time the response arrives, so each callback checks
                // getView for null before using it.
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(AccountDetailBean bean) {
                if (getView()!=null){
                    getView().accountSuccess(bean);
                }
            }
        });
    }
}
