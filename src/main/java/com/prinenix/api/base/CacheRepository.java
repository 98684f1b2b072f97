/*
 * Reads and writes cached service data kept as JSON strings in SharedPrefsUtils. put stores only
 * the data part of a successful HttpResult on an io thread. getListCache and getObjectCache read
 * it back, parse it into the given class and wrap it again with HttpResult.createHttpResultBean.
 * The readers return null when nothing is stored; otherwise they return a MutableLiveData that
 * later receives one value, either a success or an error result with status "-1" that
 * OnLiveObserver turns into onFail(-1, ...).
 */
package com.prinenix.api.base;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.SharedPrefsUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CacheRepository {

    /**
     * 获取listcache
     *
     * @param key
     * @param clazz
     * @param <R>
     * @return
     */
    public static <R> MutableLiveData<HttpResult<List<R>>> getListCache(String key, final Class<R> clazz) {
        // The lookup is synchronous, so a missing or empty entry returns null before any LiveData
        // exists; callers must check for null.
        String cacheJson = SharedPrefsUtils.get(key, "");
        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }
        final MutableLiveData<HttpResult<List<R>>> mData = new MutableLiveData<>();
        // map sits after observeOn(mainThread), so parsing and setValue both run on the main
        // thread, which setValue requires.
        Observable.just(cacheJson)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, HttpResult>() {
                    @Override
                    public HttpResult call(String json) {
                        List<R> list = JsonUtils.shareJsonUtils().parseJson2List(json, clazz);
                        return HttpResult.createHttpResultBean(list);
                    }
                })
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A parse error reaches the observer as a failed result.
                    @Override
                    public void onError(Throwable e) {
                        mData.setValue(HttpResult.<List<R>>createErrorHttpResultBean("-1", "数据解析错误"));
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // A null result sets no value, so observers receive nothing for this
                        // lookup.
                        if (httpResult != null) {
                            mData.setValue(httpResult);
                        }
                    }
                });

        return mData;
    }

    /**
     * 获取obj cache
     *
     * @param key
     * @param clazz
     * @param <R>
     * @return
     */
    public static <R> MutableLiveData<HttpResult<R>> getObjectCache(String key, final Class<R> clazz) {
        String cacheJson = SharedPrefsUtils.get(key, "");
        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }
        final MutableLiveData<HttpResult<R>> mData = new MutableLiveData<>();
        Observable.just(cacheJson)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, HttpResult>() {
                    @Override
                    public HttpResult call(String json) {
                        // Parses the stored text as a single object of clazz rather than a list,
                        // so it has to match what put stored under this key.
                        R data = JsonUtils.shareJsonUtils().parseJson2Obj(json, clazz);
                        return HttpResult.createHttpResultBean(data);
                    }
                })
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A parse failure ends here, and status "-1" sends OnLiveObserver into its
                    // onFail(-1, ...) branch.
                    @Override
                    public void onError(Throwable e) {
                        mData.setValue(HttpResult.<R>createErrorHttpResultBean("-1", "数据解析错误"));
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult != null) {
                            mData.setValue(httpResult);
                        }
                    }
                });

        return mData;
    }

    /**
     * 存cache
     *
     * @param key
     * @param httpResult
     */
    public static void put(String key, HttpResult httpResult) {
        // Uses a save time of 10 * 60 = 600, passed unchanged to SharedPrefsUtils.put.
        put(key, httpResult, 10 * 60);
    }

    /**
     * 存cache
     *
     * @param key
     * @param httpResult
     * @param saveTime
     */
    public static void put(String key, final HttpResult httpResult, final int saveTime) {
        // Failed results and results with null data are dropped, so they never overwrite an entry
        // already cached under this key.
        if (httpResult == null || !httpResult.isSuccess() || httpResult.getData() == null) {
            return;
        }
        // The key passes through just(key) to onNext, where the write runs on an io thread; any
        // error is swallowed by the empty onError.
        Observable.just(key)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String key) {
                        // Only getData() is stored, not the status or message, which is why the
                        // readers wrap the parsed value in a new HttpResult.
                        SharedPrefsUtils.put(key, httpResult.getData(), saveTime);
                    }
                });
    }
}
