/*
 * Drives the principal redemption screen. beforeDraw loads a BeforeDrawBean and applyDraw submits
 * the draw request, each forwarding the failure message or the result to the view. The two calls
 * are independent here, so the view decides when to make each one. The presenter keeps no state
 * between them.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.PrincipalRedemptionActivityContract;

/**
 * @Description: Presenter
 */

public class PrincipalRedemptionActivityPresenter extends PrincipalRedemptionActivityContract.Presenter {

    /**
     * Submits a draw of the given type and pay type with the pay password. The reply is a plain string, handed to
     * applyDrawSuccess as is.
     */
    @Override
    public void applyDraw(String money, String type, String payType, String payPassword) {
        // money, like the other three values, stays a string and is not parsed or range-checked
        // here.
        mModel.applyDraw(money,type,payType,payPassword)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String message) {
                        if (getView() != null){
                            getView().applyDrawSuccess(message);
                        }
                    }
                });
    }

    /**
     * Takes no input; the bean is forwarded whole to beforeDrawSuccess.
     */
    @Override
    public void beforeDraw() {
        mModel.beforeDraw()
                .subscribe(new RxSubscriber<BeforeDrawBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        // If the view is detached before the reply arrives, the error is dropped
                        // silently instead of throwing.
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(BeforeDrawBean beforeDrawBean) {
                        if (getView() != null){
                            getView().beforeDrawSuccess(beforeDrawBean);
                        }
                    }
                });
    }
}
