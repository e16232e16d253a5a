/*
 * Loads the about-me data for its view. getAboutMe asks the model once and forwards either the
 * error message or the AboutMeBean, skipping both when no view is attached.
 */
package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.bean.AboutMeBean;
import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.MyFragmentContract;

/**
 * @Description: Presenter
 */

public class MyFragmentPresenter extends MyFragmentContract.Presenter {

    @Override
    public void getAboutMe() {
        mModel.getAboutMe()
                .subscribe(new RxSubscriber<AboutMeBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        // A null view means the screen went away before the reply arrived, so the
                        // result is discarded.
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(AboutMeBean aboutMeBean) {
                        if (getView() != null){
                            getView().getAboutMeSuccess(aboutMeBean);
                        }
                    }
                });
    }
}
