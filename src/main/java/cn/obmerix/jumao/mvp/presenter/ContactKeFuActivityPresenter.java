/*
 * Presenter for the ContactKeFu screen: customers requests a CustomersBean with no arguments and
 * hands it to customersSuccess, or the error message to onErrorTip.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CustomersBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ContactKeFuActivityContract;

public class ContactKeFuActivityPresenter extends ContactKeFuActivityContract.Presenter {
    @Override
    public void customers() {
        // Nothing is cached here, so calling customers again makes a new request instead of
        // reusing an earlier result.
        mModel.customers().subscribe(new RxSubscriber<CustomersBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CustomersBean bean) {
                if (getView()!=null){
                    getView().customersSuccess(bean);
                }
            }
        });
    }
}
