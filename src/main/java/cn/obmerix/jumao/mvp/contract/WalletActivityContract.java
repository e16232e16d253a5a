/*
 * Groups the wallet screen's three MVP types: a Model whose getWallet returns an Observable of
 * WalletBean, an abstract Presenter typed over this View and Model, and a View that receives the
 * bean through getWalletSuccess.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.WalletBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WalletActivityContract {

    interface Model extends BaseModel {
        Observable<WalletBean> getWallet();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getWallet();
    }

    interface View extends BaseView {
        void getWalletSuccess(WalletBean walletBean);
    }
}
