/*
 * Pairs two independent requests for one pile screen: getCdzDetail takes an id and emits
 * CdzDetailBean for getCdzDetailSuccess, while pay takes four Strings and emits a String for
 * paySuccess. Nothing in the contract orders the two calls.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.CdzDetailBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ChargingPileDetailActivityContract {
    interface Model extends BaseModel {
        Observable<CdzDetailBean> getCdzDetail(String cdzId);

        /**
         * Four String arguments in the order amount, payType, productId, earnIndex; the types give
         * no guard against a swap.
         */
        Observable<String> pay(String amount,
                               String payType,
                               String productId,
                               String earnIndex);
    }

    interface View extends BaseView {
        void getCdzDetailSuccess(CdzDetailBean data);

        void paySuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCdzDetail(String cdzId);

        public abstract void pay(String amount,
                                 String payType,
                                 String productId,
                                 String earnIndex);
    }
}
