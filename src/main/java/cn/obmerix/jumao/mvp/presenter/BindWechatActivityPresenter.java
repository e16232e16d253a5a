package cn.obmerix.jumao.mvp.presenter;

import cn.obmerix.jumao.mvp.base.baserx.RxSubscriber;
import cn.obmerix.jumao.mvp.contract.BindWechatActivityContract;

public class BindWechatActivityPresenter extends BindWechatActivityContract.Presenter {
    @Override
    public void bindWx(String openid, String unionid) {
        // openid and unionid are forwarded as received, so this presenter never checks for null or
        // empty ids.
        mModel.bindWx(openid, unionid).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onError(String message) {
                if (getView()!=null){
                    getView().onErrorTip(message);
                }
            }

            @Override
            protected void _onNext(String s) {
                // The null check drops the reply when the view has already detached.
                if (getView()!=null){
                    getView().bindWxSuccess(s);
                }
            }
        });
    }
}
