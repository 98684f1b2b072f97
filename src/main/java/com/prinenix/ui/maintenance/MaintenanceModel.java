/*
 * Posts a VIN maintenance query as a JSON body and delivers each reply through one LiveData that
 * callers observe. The same LiveData is returned on every call, so a caller that observes it once
 * sees all later replies.
 */
package com.prinenix.ui.maintenance;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceModel extends BaseViewModel {

    public MutableLiveData<HttpResult<String>> mData;

    public MutableLiveData<HttpResult<String>> requestMaintenanceQuery(Activity activity, String vin) {
        if (mData == null) mData = new MutableLiveData<>();

        // The body is {"vin": vin, "commitChannel": "ANDROID"}. A JSONException is only logged,
        // and the request is still sent with whatever fields were added.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("vin", vin);
            jsonParams.put("commitChannel", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonParams.toString());

        request(getApi().requestMaintenanceQuery(body), new ProgressSubscriber<HttpResult<String>>(activity, "查询中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mData.setValue(httpResult);
            }
        });
        return mData;
    }
}
