/*
 * Declares one parameterless request: the Model's Observable emits AboutMeBean, the type
 * getAboutMeSuccess accepts.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.AboutMeBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MyFragmentContract {
    interface Model extends BaseModel {
        Observable<AboutMeBean> getAboutMe();
    }

    interface View extends BaseView {
        void getAboutMeSuccess(AboutMeBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Returns void; the bean reaches the view only through getAboutMeSuccess.
         */
        public abstract void getAboutMe();
    }
}
