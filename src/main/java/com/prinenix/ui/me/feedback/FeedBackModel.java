/*
 * A ViewModel that submits feedback text. reqeustSubmitFeedBack lazily creates one MutableLiveData
 * and builds a ProgressSubscriber that shows a progress dialog on the given activity. It starts
 * the API request through the base request helper and returns the LiveData at once; onNext later
 * stores the response in it.
 */
package com.prinenix.ui.me.feedback;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

public class FeedBackModel extends BaseViewModel {

    public MutableLiveData<HttpResult> mFeedBackData;

    public MutableLiveData<HttpResult> reqeustSubmitFeedBack(Activity activity, String content) {
        // Created once per model, so every call returns the same LiveData and a new observer first
        // receives the last stored response.
        if (mFeedBackData == null)
            mFeedBackData = new MutableLiveData<>();
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<HttpResult>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult httpResult) {
                mFeedBackData.setValue(httpResult);
            }
        };
        request(getApi().requestSubmitFeedBack(content), progressSubscriber);
        return mFeedBackData;
    }
}
