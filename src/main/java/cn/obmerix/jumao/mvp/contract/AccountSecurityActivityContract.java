/*
 * Same three-part layout for one status request: the Model's Observable emits AccountStatusBean,
 * the type accountStatusSuccess receives.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.AccountStatusBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AccountSecurityActivityContract {
    interface Model extends BaseModel {
        Observable<AccountStatusBean> accountStatus();
    }

    interface View extends BaseView {
        void accountStatusSuccess(AccountStatusBean data);
    }

    /**
     * Bound to this contract's own View and Model, not to those of other contracts with similar
     * names.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void accountStatus();
    }
}
