/*
 * Carries a two-argument binding request: the Model's Observable emits a String and bindWxSuccess
 * takes a String.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface BindWechatActivityContract {
    interface Model extends BaseModel {
        /**
         * realName comes before accountNumber. Both are Strings, so a swapped call still compiles.
         */
        Observable<String> bindWx(String realName,
                                  String accountNumber);
    }

    interface View extends BaseView {
        void bindWxSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Mirrors the Model's bindWx signature, so an implementation can pass its arguments
         * through in the same order.
         */
        public abstract void bindWx(String realName, String accountNumber);
    }
}
