package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.MyUsufructFragmentContract;

/**
 * @Description: Presenter
 */

public class MyUsufructFragmentPresenter extends MyUsufructFragmentContract.Presenter {

    /**
     * Requests one page of earnings of the type. Page and pageSize are strings passed straight to
     * the model, so callers must format them as text.
     */
    @Override
    public void getEarnList(String page, String pageSize, String type) {
        mModel.getEarnList(page,pageSize,type)
                .subscribe(new RxSubscriber<EarnListBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(EarnListBean earnListBean) {
                        // Delivered only while a view is attached.
                        if (getView() != null){
                            getView().getEarnListSuccess(earnListBean);
                        }
                    }
                });
    }
}
