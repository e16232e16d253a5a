/*
 * Fetches the sale detail for one id and passes it, or the failure message, to its view, but only
 * while a view is attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzSaleDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.MyUsufructDetailActivityContract;

public class MyUsufructDetailActivityPresenter extends MyUsufructDetailActivityContract.Presenter {


    @Override
    public void getCdzSaleDetail(String id) {
        // The id goes to the model untouched; an empty or null id is not checked here.
        mModel.getCdzSaleDetail(id)
                .subscribe(new RxSubscriber<CdzSaleDetailBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(CdzSaleDetailBean cdzSaleDetailBean) {
                        if (getView() != null){
                            // The bean is forwarded as received; this presenter reads and changes
                            // none of its fields.
                            getView().getCdzSaleDetailSuccess(cdzSaleDetailBean);
                        }
                    }
                });
    }
}
