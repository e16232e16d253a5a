package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WithdrawalActivityContract {

    interface Model extends BaseModel {
        Observable<BeforeDrawBean> beforeDraw();
        /**
         * All four arguments are Strings, so the compiler cannot catch a swapped order. Callers
         * must keep money, type, payType, payPassword.
         */
        Observable<String> applyDraw(String money, String type, String payType, String payPassword);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void beforeDraw();
        public abstract void applyDraw(String money, String type, String payType, String payPassword);
    }

    interface View extends BaseView {
        void beforeDrawSuccess(BeforeDrawBean beforeDrawBean);
        void applyDrawSuccess(String msg);
    }
}
