package cn.talmeno.common.http.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx的常用变换
 */
public final class TransformUtils {

    private TransformUtils() {
    }

    /**
     * 在io线程请求，在主线程处理结果。Everything chained after compose, and the subscriber, runs on
     * the main thread, so subscribers may call LiveData.setValue and build dialogs.
     */
    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
