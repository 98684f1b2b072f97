/*
 * Submits a user's intention for a valuation id to the server and exposes the response through a
 * LiveData that the caller observes. The LiveData is created on the first call and reused
 * afterwards, so each later submission is reported through the same object that earlier observers
 * already hold.
 */
package com.prinenix.ui;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentionModel extends BaseViewModel {
    public MutableLiveData<HttpResult> mIntentionData;

    public MutableLiveData<HttpResult> requestSubmitIntention(Activity activity, int valuationId, String intention) {
        if (mIntentionData == null) {
            mIntentionData = new MutableLiveData<>();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The time is formatted to whole seconds in the device's default locale and time zone,
            // as date, a space, then hour:minute:second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            jsonObject.put("id", valuationId);
            jsonObject.put("intention", intention);
            jsonObject.put("time", sdf.format(new Date()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        request(getApi().requestSubmitIntention(requestBody), new HttpSubscriber<HttpResult>(mIntentionData));
        return mIntentionData;

    }
}
