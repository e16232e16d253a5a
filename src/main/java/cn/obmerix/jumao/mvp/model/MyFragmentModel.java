/*
 * Fetches the data behind MyFragmentContract by calling the service's aboutMe() with no arguments
 * and composing with RxHelper.handleResult() into an Observable of AboutMeBean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.AboutMeBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.MyFragmentContract;

import io.reactivex.Observable;

public class MyFragmentModel implements MyFragmentContract.Model {
    @Override
    public Observable<AboutMeBean> getAboutMe() {
        return ApiManage.getInstance().getApiService().aboutMe().compose(RxHelper.handleResult());
    }
}
