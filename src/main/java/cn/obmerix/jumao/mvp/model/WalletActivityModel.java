/*
 * Serves as the model for the wallet screen: getWallet asks the ApiManage singleton's API service
 * for wallet data and composes RxHelper.handleResult to return a WalletBean Observable.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.WalletBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.WalletActivityContract;

import io.reactivex.Observable;

public class WalletActivityModel implements WalletActivityContract.Model {
    @Override
    public Observable<WalletBean> getWallet() {
        return ApiManage.getInstance()
                .getApiService()
                .wallet()
                .compose(RxHelper.handleResult());
    }
}
