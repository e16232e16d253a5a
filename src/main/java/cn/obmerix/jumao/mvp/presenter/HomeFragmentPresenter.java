/*
 * Presenter for the home screen with two independent loads: getIndexList fetches a HomeDataBean,
 * and getCdzList fetches a paged CdzListBean filtered by status. Each has its own success
 * callback, but both share onErrorTip. Neither waits for the other, so their responses may arrive
 * in either order.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.HomeFragmentContract;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {
    @Override
    public void getCdzList(String page, String size,String status) {
        // page, size and status are forwarded as Strings without parsing, so their ranges are not
        // checked here.
        mModel.getCdzList(page, size,status).subscribe(new RxSubscriber<CdzListBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(CdzListBean bean) {
                if (getView()!=null){
                    getView().getCdzListSuccess(bean);
                }
            }
        });
    }

    @Override
    public void getIndexList() {
        // getIndexList sends no arguments, and each call makes a new request.
        mModel.getIndexList().subscribe(new RxSubscriber<HomeDataBean>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(HomeDataBean bean) {
                if (getView()!=null){
                    getView().getIndexListSuccess(bean);
                }
            }
        });
    }
}
