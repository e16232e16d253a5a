package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ChargingPileListActivityContract;

public class ChargingPileListActivityPresenter extends ChargingPileListActivityContract.Presenter {
    @Override
    public void getCdzList(String page, String size, String status) {
        // Page, size and status pass through as Strings. A bad or empty value reaches the server
        // and returns as an error message.
        mModel.getCdzList(page, size, status).subscribe(new RxSubscriber<CdzListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CdzListBean bean) {
                // A late list result is discarded if the view is null.
                if (getView()!=null){
                    getView().getCdzListSuccess(bean);
                }
            }
        });
    }
}
