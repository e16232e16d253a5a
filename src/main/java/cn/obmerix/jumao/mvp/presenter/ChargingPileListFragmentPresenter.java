/*
 * Presenter for a charging pile list filtered by plot id: getPlotCdzList makes one paged request
 * through the model and passes the CdzListBean or the error message to the view.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ChargingPileListFragmentContract;

public class ChargingPileListFragmentPresenter extends ChargingPileListFragmentContract.Presenter {
    @Override
    public void getPlotCdzList(String plotId, String page, String size,String status) {
        // This takes the same arguments as getCdzList plus plotId, and fills the list through
        // getPlotCdzListSuccess rather than getCdzListSuccess.
        mModel.getPlotCdzList(plotId, page, size,status).subscribe(new RxSubscriber<CdzListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CdzListBean bean) {
                if (getView()!=null){
                    // Each page arrives as its own bean, and whether it is appended to or replaces
                    // the shown list is decided by the view's getPlotCdzListSuccess.
                    getView().getPlotCdzListSuccess(bean);
                }
            }
        });
    }
}
