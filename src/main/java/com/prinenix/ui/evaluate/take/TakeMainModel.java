/*
 * Builds a JSON submission of a city and an ordered list of images, posts it through the inherited
 * request helper, and publishes the server reply into one LiveData. The LiveData is created on the
 * first call and returned by every later call, so all callers observe the same instance and each
 * new reply replaces the last one.
 */
package com.prinenix.ui.evaluate.take;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Image;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeMainModel extends BaseViewModel {

    /**
     * One LiveData is reused across submissions.
     */
    public MutableLiveData<HttpResult> mData;

    /**
     * 提交验车: the city plus one entry per image. sn is the 1-based slot, so the list must keep
     * the slot order.
     */
    public MutableLiveData<HttpResult> requestEvaluateAdd(Activity activity, String cityName, int cityId, List<Image> images) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("area", cityName);
            jsonObject.put("areaId", cityId);
            JSONArray imageArray = new JSONArray();
            // The counter runs from 1 through images.size(), and each image is read at i - 1;
            // three images therefore get sn 1, 2 and 3, and an empty list sends an empty "images"
            // array.
            for (int i = 1; i < images.size() + 1; i++) {
                Image image = images.get(i - 1);
                JSONObject imageObject = new JSONObject();
                imageObject.put("imageUrl", image.getImageUrl());
                imageObject.put("name", image.getName());
                imageObject.put("sn", i);
                imageArray.put(imageObject);
            }
            jsonObject.put("images", imageArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the text of jsonObject, sent with the JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Only onNext sets mData, so a failed request reaches no observer.
        request(getApi().reuqestAddEvalate(body), new ProgressSubscriber<HttpResult>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult result) {
                mData.setValue(result);
            }
        });
        // This returns before the reply arrives; observers receive the result later, when onNext
        // sets it.
        return mData;
    }
}
