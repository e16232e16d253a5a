package cn.obmerix.jumao.photopick;

import java.util.List;

/**
 * 图片选择回调：open 时 onStart；确定时 onSuccess 后 onFinish；返回时 onCancel 后 onFinish；
 * 拍照或裁剪失败时 onError。
 */
public interface IHandlerCallBack {
    void onStart();

    /** photoList 是新建的列表，与传入的 pathList 不是同一个对象 */
    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
