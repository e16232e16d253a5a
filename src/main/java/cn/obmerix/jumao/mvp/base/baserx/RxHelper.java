package cn.obmerix.jumao.mvp.base.baserx;

import cn.obmerix.jumao.mvp.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 对服务器返回结果的统一处理. Every transformer also moves the request to the io scheduler and
 * delivers on the main thread, because the presenters subscribe without choosing threads.
 */
public class RxHelper {

    /**
     * code 0 gives data; any other code becomes a ServerException(code, msg), which RxSubscriber
     * turns into _onNext(null) for code 1 and into _onError(msg) otherwise.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 0) {
                return Observable.just(response.getData());
            }
            return Observable.<T>error(new ServerException(response.getCode(), response.getMsg()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For calls whose data is not used: code 0 gives the server's msg, other codes as above.
     */
    public static ObservableTransformer<BaseResponse, String> returnMessage() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 0) {
                return Observable.just(response.getMsg());
            }
            return Observable.<String>error(new ServerException(response.getCode(), response.getMsg()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the body through as it came (a bean without the envelope, or the raw String that
     * the caller parses itself); only the threads are set.
     */
    public static <T> ObservableTransformer<T, T> handleResultBean() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
