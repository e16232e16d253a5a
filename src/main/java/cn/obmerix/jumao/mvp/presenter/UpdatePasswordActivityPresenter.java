package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.UpdatePasswordActivityContract;

/**
 * @Description: Presenter
 */

public class UpdatePasswordActivityPresenter extends UpdatePasswordActivityContract.Presenter {

    /**
     * Changes the password from oldPassword. No checks happen here; the old and new values and
     * both codes go to the model as given.
     */
    @Override
    public void changePsd(String oldPassword, String password, String code, String captcha) {
        mModel.changePsd(oldPassword,password,code,captcha)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().onErrorTip(message);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            getView().changePsdSuccess(s);
                        }
                    }
                });
    }

    @Override
    public void sendSms(String mobile,String templateCode) {
        mModel.sendSms(mobile,templateCode)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            // SMS failures pass 1 to the two-argument onErrorTip, unlike changePsd
                            // failures, so the view can tell the two apart.
                            getView().onErrorTip(message,1);
                        }
                    }

                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            getView().sendSmsSuccess(s);
                        }
                    }
                });
    }
}
