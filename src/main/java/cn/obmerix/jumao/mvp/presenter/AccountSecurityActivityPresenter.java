/*
 * Presenter for the account security screen: each accountStatus call loads the status once and
 * hands the AccountStatusBean to accountStatusSuccess, or the error text to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.AccountStatusBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.AccountSecurityActivityContract;

public class AccountSecurityActivityPresenter extends AccountSecurityActivityContract.Presenter {
    @Override
    public void accountStatus() {
        // The subscriber gets the presenter's CompositeDisposable, as in every presenter in this
        // package that shows line numbers.
        mModel.accountStatus().subscribe(new RxSubscriber<AccountStatusBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(AccountStatusBean bean) {
                if (getView()!=null){
                    getView().accountStatusSuccess(bean);
                }
            }
        });
    }
}
