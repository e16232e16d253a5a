package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.ChargingPileListFragmentContract;

public class ChargingPileListFragmentPresenter extends ChargingPileListFragmentContract.Presenter {
    @Override
    public void getPlotCdzList(String longitude, String latitude, String type,String plot) {
        // This takes the same arguments as getCdzList plus plot, and fills the list through
        // getPlotCdzListSuccess rather than getCdzListSuccess.
        mModel.getPlotCdzList(longitude, latitude, type,plot).subscribe(new RxSubscriber<CdzListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CdzListBean bean) {
                // The null check keeps a reply that arrives after the fragment detaches from
                // reaching it.
                if (getView()!=null){
                    getView().getPlotCdzListSuccess(bean);
                }
            }
        });
    }
}
