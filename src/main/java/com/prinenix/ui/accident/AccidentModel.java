/*
 * Sends the accident query fields as a JSON body and publishes the server's HttpResult<String> in
 * a LiveData that is created on the first call and reused after. The activity and the text
 * "查询中..." go to ProgressSubscriber, whose onNext stores each response in that LiveData.
 */
package com.prinenix.ui.accident;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentModel extends BaseViewModel {
    public MutableLiveData<HttpResult<String>> mAccidentData;

    public MutableLiveData<HttpResult<String>> requestAccidentQuery(Activity activity, String engineNumber, String plateNumber, String provice, String vin) {
        if (mAccidentData == null) {
            mAccidentData = new MutableLiveData<>();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("engine", engineNumber);
            jsonObject.put("licenseNo", plateNumber);
            jsonObject.put("province", provice);
            jsonObject.put("vin", vin);
            // The channel is fixed to "ANDROID" for every request.
            jsonObject.put("commitChannel", "ANDROID");
        } catch (JSONException e) {
            // On JSONException the error is only printed and the partly filled body is still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        request(getApi().requestAccidentQuery(requestBody), new ProgressSubscriber<HttpResult<String>>(activity, "查询中...", true) {
            @Override
            public void onNext(HttpResult<String> data) {
                // The whole HttpResult is stored, not only its data. setValue may only be called
                // on the main thread, so onNext must be delivered there.
                mAccidentData.setValue(data);
            }
        });
        return mAccidentData;
    }
}
