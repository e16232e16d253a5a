/*
 * Ties one parameterless account request across three layers: the Model yields an Observable of
 * AccountDetailBean, and the View's accountSuccess accepts that same type.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.AccountDetailBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AccountDetailActivityContract {
    interface Model extends BaseModel {
        Observable<AccountDetailBean> account();
    }

    interface View extends BaseView {
        void accountSuccess(AccountDetailBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Returns void, so any result reaches the screen only through accountSuccess.
         */
        public abstract void account();
    }
}
