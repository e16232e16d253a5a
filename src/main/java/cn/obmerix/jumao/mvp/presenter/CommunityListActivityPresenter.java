package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.CommunityListActivityContract;

public class CommunityListActivityPresenter extends CommunityListActivityContract.Presenter {
    @Override
    public void getPlotList(String page, String size) {
        // Page and size are sent exactly as given. Any range check on them has to happen
        // before this presenter is called.
        mModel.getPlotList(page, size).subscribe(new RxSubscriber<PlotListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(PlotListBean bean) {
                // The result reaches the view only while it is still attached.
                if (getView()!=null){
                    getView().getPlotListSuccess(bean);
                }
            }
        });
    }
}
