/*
 * Declares three independent requests. uploadImg sends a map of OkHttp RequestBody values keyed by
 * String and emits UploadImageBean. editPersonal sends four Strings, including a headImgId, and
 * emits a String. userInfo emits UserInfoBean, and each result has its own View callback.
 */
package cn.obmerix.jumao.mvp.contract;

import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PersonalInfoActivityContract {
    interface Model extends BaseModel {
        /**
         * All four profile fields are Strings, so sex and age get no type check here.
         */
        Observable<String> editPersonal(String headImgId,
                                        String nickname,
                                        String sex,
                                        String age);

        /**
         * The caller builds the map's keys and bodies; nothing here fixes which keys are expected.
         */
        Observable<UploadImageBean> uploadImg(Map<String, RequestBody> map);

        Observable<UserInfoBean> userInfo();
    }

    interface View extends BaseView {
        void editPersonalSuccess(String data);

        void uploadImgSuccess(UploadImageBean data);

        void userInfoSuccess(UserInfoBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void editPersonal(String headImgId,
                                          String nickname,
                                          String sex,
                                          String age);

        /**
         * Unlike VerifiedActivityContract's uploadImg, takes no type tag, and uploadImgSuccess
         * gets only the bean.
         */
        public abstract void uploadImg(Map<String, RequestBody> map);

        public abstract void userInfo();
    }
}
