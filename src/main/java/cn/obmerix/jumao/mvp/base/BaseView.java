/*
 * View contract for showing error messages, with or without a code.
 */
package cn.obmerix.jumao.mvp.base;

/**
 * 基View接口统一View异常方法
 */

public interface BaseView {

    void onErrorTip(String msg);

    void onErrorTip(String msg, int code);
}
