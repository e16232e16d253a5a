/*
 * Presenter for a plot detail screen: getPlotDetail requests one PlotDetailBean by id and delivers
 * it to getPlotDetailSuccess, sending any failure message to onErrorTip instead.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.PlotDetailBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.CommunityDetailActivityContract;

public class CommunityDetailActivityPresenter extends CommunityDetailActivityContract.Presenter {
    @Override
    public void getPlotDetail(String id) {
        // The id is passed as given, so a null or unknown id is handled only by whatever the model
        // and server return.
        mModel.getPlotDetail(id).subscribe(new RxSubscriber<PlotDetailBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(PlotDetailBean bean) {
                if (getView()!=null){
                    getView().getPlotDetailSuccess(bean);
                }
            }
        });
    }
}
