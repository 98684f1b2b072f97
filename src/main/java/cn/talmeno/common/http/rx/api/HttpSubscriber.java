package cn.talmeno.common.http.rx.api;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 把请求的结果（成功或失败）都交给LiveData，由观察者区分处理。不显示对话框或Toast。
 * <p>
 * Subscriber is extended raw on purpose: callers write T both as the data type
 * (new HttpSubscriber&lt;List&lt;X&gt;&gt;(MutableLiveData&lt;HttpResult&lt;List&lt;X&gt;&gt;&gt;)) and as the whole
 * result type (new HttpSubscriber&lt;HttpResult&gt;(...)), and only the raw form accepts both for
 * BaseViewModel.request(Observable&lt;T&gt;, Subscriber&lt;T&gt;).
 */
public class HttpSubscriber<T> extends Subscriber {

    private MutableLiveData mLiveData;

    public HttpSubscriber(MutableLiveData liveData) {
        mLiveData = liveData;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Must run on the main thread, like onNext (TransformUtils observes there).
        mLiveData.setValue(createErrorResult(e));
    }

    @Override
    public void onNext(Object result) {
        mLiveData.setValue(result);
    }

    /**
     * 把异常转换为失败的HttpResult：ApiException用它的状态码和信息，其他异常为"-1"和可读的信息
     */
    static HttpResult createErrorResult(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            return HttpResult.createErrorHttpResultBean(apiException.getCode(), apiException.getMessage());
        }
        String message;
        if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败";
        } else if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            message = "数据解析错误";
        } else {
            message = "未知错误";
        }
        return HttpResult.createErrorHttpResultBean("-1", message);
    }
}
