/*
 * Presenter for a charging pile detail screen with two independent requests: getCdzDetail loads a
 * CdzDetailBean for an id, and pay submits a payment and reports the String reply. Both subscribe
 * with the presenter's CompositeDisposable and send failures to the same onErrorTip, so that
 * callback alone does not tell the view which request failed.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ChargingPileDetailActivityContract;

public class ChargingPileDetailActivityPresenter extends ChargingPileDetailActivityContract.Presenter {
    @Override
    public void getCdzDetail(String id) {
        mModel.getCdzDetail(id).subscribe(new RxSubscriber<CdzDetailBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CdzDetailBean bean) {
                if (getView()!=null){
                    getView().getCdzDetailSuccess(bean);
                }
            }
        });
    }

    @Override
    public void pay(String amount, String payType, String productId, String earnIndex) {
        // The four pay arguments go to the model unchanged. Nothing here checks them against the
        // detail loaded earlier, so the caller must pass the matching product id.
        mModel.pay(amount, payType, productId, earnIndex).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                if (getView()!=null){
                    getView().paySuccess(s);
                }
            }
        });
    }
}
