/*
 * Sends feedback text: content goes unchanged to the service's feedback call, and
 * RxHelper.returnMessage() makes the result an Observable of String rather than a bean.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.FaceBackActivityContract;

import io.reactivex.Observable;

public class FaceBackActivityModel implements FaceBackActivityContract.Model {
    @Override
    public Observable<String> feedback(String content) {
        return ApiManage.getInstance().getApiService().feedback(content).compose(RxHelper.returnMessage());
    }
}
