package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface BindWechatActivityContract {
    interface Model extends BaseModel {
        /**
         * openId comes before nickName. Both are Strings, so a swapped call still compiles.
         */
        Observable<String> bindWx(String openId,
                                  String nickName);
    }

    interface View extends BaseView {
        void bindWxSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bindWx(String openId, String nickName);
    }
}
