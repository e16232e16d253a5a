/*
 * Declares an image upload and an identity application: uploadImg emits UploadImageBean, and
 * applyAuth takes a name, a card number and front and back Strings and emits a String. Being a
 * class rather than an interface, it declares its nested types public and its Presenter static
 * explicitly.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedActivityContract {
    public interface Model extends BaseModel {
        Observable<UploadImageBean> uploadImg(Map<String, RequestBody> map);

        Observable<String> applyAuth(String realName,
                                     String cardNum,
                                     String front,
                                     String back);
    }

    public interface View extends BaseView {
        void uploadImgSuccess(UploadImageBean data, String type);

        void applyAuthSuccess(String data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes a type that the Model's uploadImg lacks, and the View callback receives a type
         * alongside the bean.
         */
        public abstract void uploadImg(String type, Map<String, RequestBody> map);

        public abstract void applyAuth(String realName,
                                       String cardNum,
                                       String front,
                                       String back);
    }
}
