/*
 * Builds a priority-approval request from uploaded images, posts it as JSON, and publishes the
 * response through a LiveData.
 */
package com.prinenix.ui.mortgage.priority;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;
import cn.talmeno.common.utils.JsonUtils;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Image;
import com.prinenix.bean.Priority;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PriorityAuditModel extends BaseViewModel {
    /**
     * Created on the first request and reused, so every call returns the same LiveData.
     */
    public MutableLiveData<HttpResult> mData;

    public MutableLiveData<HttpResult> requestProiorityAdd(Activity activity, String mortgageId, List<Image> images) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        List<Priority.PicturesBean> pics = new ArrayList<>();
        // Numbers the pictures from 1 in list order (three images give 1, 2, 3), and each
        // picture's URL comes from getImageUrl.
        for (int i = 1; i < images.size() + 1; i++) {
            Image image = images.get(i - 1);
            pics.add(new Priority.PicturesBean(1, image.getImageUrl(), "", i));
        }
        Priority priority = new Priority(mortgageId, pics);
        String json = JsonUtils.shareJsonUtils().parseObj2Json(priority);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        request(getApi().reuqestAddPriority(body), new ProgressSubscriber<HttpResult>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult result) {
                mData.setValue(result);
            }
        });
        // Returned at once; its value is set later, when onNext receives the response.
        return mData;
    }
}
