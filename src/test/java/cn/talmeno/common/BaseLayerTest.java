/*
 * Sends a request through BaseViewModel.request, with an HttpSubscriber feeding a MutableLiveData,
 * and records what an OnLiveObserver on that data receives as text lines in seen. Each test
 * supplies a ready-made Observable answer and checks the first recorded line. The tests therefore
 * fix the code and message that onFail receives.
 */
package cn.talmeno.common;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ApiException;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.AppTestBase;
import com.prinenix.api.base.BaseViewModel;
import com.prinenix.api.base.OnLiveObserver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The rules the screens' requests rest on: subscriber, result and observer. */
public class BaseLayerTest extends AppTestBase {

    private final List<String> seen = new ArrayList<>();

    /**
     * The observer is attached with observeForever before the request starts, so no lifecycle
     * owner is needed and the first value is not missed. waitFor then runs the main looper until a
     * line is recorded.
     */
    private MutableLiveData<HttpResult<String>> request(Observable<HttpResult<String>> answer) {
        MutableLiveData<HttpResult<String>> data = new MutableLiveData<>();
        data.observeForever(new OnLiveObserver<String>() {
            @Override
            public void onSuccess(String value) {
                seen.add("success " + value);
            }

            @Override
            public void onFail(int errorCode, String message) {
                seen.add("fail " + errorCode + " " + message);
            }
        });
        new BaseViewModel().request(answer, new HttpSubscriber<String>(data));
        waitFor(() -> !seen.isEmpty());
        return data;
    }

    @Test
    public void anEmptyResultReachesOnFailWithItsMessage() {
        request(Observable.<HttpResult<String>>error(new ApiException("168", "无数据")));
        assertEquals("fail 168 无数据", seen.get(0));
    }

    @Test
    public void aFailedStatusReachesOnFailWithItsFriendlyMessage() {
        request(Observable.just(HttpResult.<String>createErrorHttpResultBean("10071", "wrong")));
        // The expected text is not the "wrong" passed in, so onFail must receive the message that
        // goes with status 10071.
        assertEquals("fail 10071 用户名与密码不匹配", seen.get(0));
    }
}
