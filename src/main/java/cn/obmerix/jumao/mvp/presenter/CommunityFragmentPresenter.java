/*
 * Presenter for a paged plot list: it calls the model's getPlotList and passes each PlotListBean
 * to getPlotListSuccess.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.CommunityFragmentContract;

public class CommunityFragmentPresenter extends CommunityFragmentContract.Presenter {
    @Override
    public void getPlotList(String page, String size) {
        // Page and size are forwarded as Strings without parsing or range checks. Errors
        // become a message through onErrorTip.
        mModel.getPlotList(page, size).subscribe(new RxSubscriber<PlotListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    // Both the error and the result path check getView for null first, because a
                    // response can arrive after the view has been detached.
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(PlotListBean bean) {
                if (getView()!=null){
                    getView().getPlotListSuccess(bean);
                }
            }
        });
    }
}
