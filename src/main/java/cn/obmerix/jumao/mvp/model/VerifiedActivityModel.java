/*
 * Serves as the model for the identity verification screen. Each method gets the API service from
 * the ApiManage singleton, makes one request and composes an RxHelper transformer onto it,
 * returning an Observable for a presenter to subscribe to.
 */
package cn.obmerix.jumao.mvp.model;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.mvp.base.baserx.RxHelper;
import cn.obmerix.jumao.mvp.base.request.ApiManage;
import cn.obmerix.jumao.mvp.contract.VerifiedActivityContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedActivityModel implements VerifiedActivityContract.Model {
    @Override
    public Observable<String> applyAuth(String realName,String cardNum,String front,String back) {

        // The name, card number, front and back values are passed unchanged, and returnMessage
        // yields the String type the contract declares.
        return ApiManage.getInstance()
                .getApiService()
                .applyAuth(realName,cardNum,front,back)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<UploadImageBean> uploadImg(Map<String,RequestBody> body) {
        // The multipart parts map goes out as given, and handleResultBean, not handleResult, turns
        // the reply into an UploadImageBean.
        return ApiManage.getInstance()
                .getApiService()
                .uploadImg(body)
                .compose(RxHelper.handleResultBean());
    }
}
