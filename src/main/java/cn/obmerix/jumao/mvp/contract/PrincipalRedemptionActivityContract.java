package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface PrincipalRedemptionActivityContract {
    interface Model extends BaseModel {
        /**
         * Takes no arguments, and its result goes to beforeDrawSuccess.
         */
        Observable<BeforeDrawBean> beforeDraw();

        /**
         * money and type are Strings, so number formatting is the caller's job. With four
         * String arguments, order is the only guard.
         */
        Observable<String> applyDraw(String money,
                                     String type,
                                     String payType,
                                     String payPassword);
    }

    interface View extends BaseView {
        void beforeDrawSuccess(BeforeDrawBean data);

        void applyDrawSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void beforeDraw();

        public abstract void applyDraw(String money,
                                       String type,
                                       String payType,
                                       String payPassword);
    }
}
