/*
 * Observer base that turns RxJava callbacks into _onNext and _onError for subclasses. onSubscribe
 * registers the subscription with the given CompositeDisposable so it is cleared with the screen.
 * onError maps the failure to a user message, and both terminal events dispose the subscription.
 */
package cn.obmerix.jumao.mvp.base.baserx;

import cn.obmerix.jumao.BaseApplication;
import cn.obmerix.jumao.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 订阅者基类
 */

public abstract class RxSubscriber<T> implements Observer<T> {
    /**
     * 失败回调
     *
     * @param msg 错误信息
     */
    protected abstract void _onError(String msg);

    /**
     * 成功回调
     *
     * @param t 返回数据
     */
    protected abstract void _onNext(T t);

    private Disposable disposable; // for cancel HTTP request
    private String     message;

    private final CompositeDisposable compositeDisposable;

    /**
     * A null composite is allowed; subscriptions are then untracked and end only on completion or
     * error.
     */
    public RxSubscriber(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onComplete() {
        _onComplete();
        disposeIt();
    }

    public void _onComplete() {}

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        if (null != compositeDisposable) {
            compositeDisposable.add(this.disposable);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connectivity is checked first, so while offline even a ServerException is reported as
        // the network message.
        if (!NetworkUtils.isConnected(BaseApplication.getInstance().getApplicationContext())) {
            _onError("网络不可用,请检查你的网络");
        } else if (e instanceof ServerException) {
            // 状态码为1时按无数据的成功处理
            if (((ServerException) e).statusCode == 1) {
                _onNext(null);
            } else {
                _onError(e.getMessage());
            }
        } else {
            _onError("网络访问错误，请稍后再试");
        }
        disposeIt();
    }

    /**
     * Disposes only a still-active subscription; a second call does nothing.
     */
    private void disposeIt() {
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }
}
