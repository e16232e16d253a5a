package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WithdrawalActivityContract {

    interface Model extends BaseModel {
        Observable<BeforeDrawBean> beforeWraw();
        /**
         * All four arguments are Strings, so the compiler cannot catch a swapped order. Callers
         * must keep actualPrice, drawAt, transactionPassword, verifyCode.
         */
        Observable<String> applyDraw(String actualPrice, String drawAt, String transactionPassword, String verifyCode);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void beforeWraw();
        public abstract void applyDraw(String actualPrice, String drawAt, String transactionPassword, String verifyCode);
    }

    interface View extends BaseView {
        void beforeWrawSuccess(BeforeDrawBean beforeDrawBean);
        void applyDrawSuccess(String msg);
    }
}
