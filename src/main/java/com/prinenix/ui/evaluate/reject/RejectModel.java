/*
 * Issues the two network calls of the reject screen and exposes their results as LiveData.
 * getRejectData fetches the reject record for an evaluation id, while requestModifyEvaluate turns
 * the image list into a RejectModify JSON body and posts it behind a progress dialog. Each method
 * keeps one LiveData field, created on first use and returned on every later call.
 */
package com.prinenix.ui.evaluate.reject;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;
import cn.talmeno.common.utils.JsonUtils;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Image;
import com.prinenix.bean.Reject;
import com.prinenix.bean.RejectModify;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RejectModel extends BaseViewModel {

    public MutableLiveData<HttpResult<Reject>> mData;

    public MutableLiveData<HttpResult<Reject>> getRejectData(String evaluateId) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        // Each call starts a new request even when mData already exists, so a reload reaches the
        // same observers.
        request(getApi().requestEvaluateRejcets(evaluateId), new HttpSubscriber<>(mData));
        return mData;
    }

    private MutableLiveData<HttpResult> mModifyEvaluateData;

    public MutableLiveData<HttpResult> requestModifyEvaluate(Activity activity, String evaluateId, List<Image> images) {
        if (mModifyEvaluateData == null) {
            mModifyEvaluateData = new MutableLiveData<>();
        }
        List<RejectModify.ImagesBean> imagesBeans = new ArrayList<>();
        // The loop runs i from 1 to size and reads i - 1, covering every image once; an empty list
        // sends an empty image array.
        for (int i = 1; i < images.size() + 1; i++) {
            Image image = images.get(i - 1);
            RejectModify.ImagesBean imagesBean = new RejectModify.ImagesBean();
            // Every submitted image is marked available with 1, and its sn, name, reason and
            // server URL are copied; the local file is not sent.
            imagesBean.setAvailable(1);
            imagesBean.setImageUrl(image.getImageUrl());
            imagesBean.setSn(image.getSn());
            imagesBean.setReason(image.getReason());
            imagesBean.setName(image.getName());
            imagesBeans.add(imagesBean);
        }
        RejectModify rejectModify = new RejectModify(evaluateId, imagesBeans);

        String json = JsonUtils.shareJsonUtils().parseObj2Json(rejectModify);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        request(getApi().requestModifyEvaluate(requestBody), new ProgressSubscriber<HttpResult>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult data) {
                mModifyEvaluateData.setValue(data);
            }
        });

        return mModifyEvaluateData;
    }

}
