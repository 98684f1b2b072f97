/*
 * Builds a JSON body from the four query values plus a fixed commitChannel of ANDROID, and sends
 * it through the shared API. A progress dialog reading 查询中... shows while the request runs. Every
 * call returns the same MutableLiveData, so an observer added on an earlier call also receives
 * later results.
 */
package com.prinenix.ui.violation;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ViolationModel extends BaseViewModel {
    public MutableLiveData<HttpResult<String>> mViolationData;

    public MutableLiveData<HttpResult<String>> requestViolationQuery(Activity activity, String engineNum, String
            carNumber, String carRegion, String vin) {
        if (mViolationData == null) {
            mViolationData = new MutableLiveData<>();
        }
        // Keys are literal and the values are strings, so the catch only logs and the body is
        // still sent with the keys already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("engine", engineNum);
            jsonObject.put("licenseNo", carNumber);
            jsonObject.put("province", carRegion);
            jsonObject.put("vin", vin);
            jsonObject.put("commitChannel", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        request(getApi().requestViolationQuery(requestBody), new ProgressSubscriber<HttpResult<String>>(activity,
                "查询中...", true) {
            @Override
            public void onNext(HttpResult<String> data) {
                // Only onNext is overridden, so the LiveData changes only when a response arrives.
                mViolationData.setValue(data);
            }
        });
        return mViolationData;
    }
}
