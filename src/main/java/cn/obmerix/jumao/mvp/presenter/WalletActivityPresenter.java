/*
 * Loads the wallet data on each getWallet call and passes the WalletBean or the error message to
 * the view, but only while a view is attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.WalletBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.WalletActivityContract;

/**
 * @Description: Presenter
 */

public class WalletActivityPresenter extends WalletActivityContract.Presenter {

    @Override
    public void getWallet() {
        mModel.getWallet()
                .subscribe(new RxSubscriber<WalletBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        // With no view attached, the reply is discarded; nothing is retried or
                        // cached here.
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(WalletBean walletBean) {
                        if (getView() != null){
                            getView().getWalletSuccess(walletBean);
                        }
                    }
                });
    }
}
