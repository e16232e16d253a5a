/*
 * Declares a single text submission: feedback sends content, the Model's Observable emits a
 * String, and feedbackSuccess receives a String.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface FaceBackActivityContract {
    interface Model extends BaseModel {
        /**
         * No length or empty check is declared for content.
         */
        Observable<String> feedback(String content);
    }

    interface View extends BaseView {
        void feedbackSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void feedback(String content);
    }
}
