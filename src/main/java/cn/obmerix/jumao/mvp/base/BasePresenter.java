/*
 * Base presenter linking a weakly held view with a model, and collecting Rx subscriptions in one
 * CompositeDisposable. setVM must come first, since it stores both and then fires onStart.
 * onDestroy clears the subscriptions and references, after which getView returns null.
 */
package cn.obmerix.jumao.mvp.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 基Presenter
 */

public abstract class BasePresenter<T, E> {
    public Reference<T> mViewRef; //View接口类型的弱引用
    public E mModel; //Model接口类型

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * 用于建立Model和View之间的联系
     */
    public void setVM(T view, E model) {
        this.mViewRef = new WeakReference<>(view);
        this.mModel = model;
        onStart();
    }

    /**
     * 获取对应的View,防止频繁获取
     */
    public T getView() {
        if (null == mViewRef) return null;
        return mViewRef.get();
    }

    public void onDestroy() {
        if (null != compositeDisposable) {
            // From here getCompositeDisposable returns null, so a later RxSubscriber built with it
            // skips registration.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        if (null != mViewRef) {
            mViewRef.clear();
            mViewRef = null;
            mModel = null;
            System.gc();
        }
    }

    public void onStart() {
    }
}
