/*
 * Sends one VIN lookup as a JSON request body and delivers the result through a single LiveData
 * that later calls reuse. The success result and the error result are both written into it. A
 * progress subscriber shows a waiting message while the request runs.
 */
package com.prinenix.ui.vin;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
VIN码查询
 */
public class VinModel extends BaseViewModel {

    /**
     * Created on the first call and returned by every later call, so an observer attached once
     * also sees later results.
     */
    public MutableLiveData<HttpResult<String>> mData;

    public MutableLiveData<HttpResult<String>> requestVinQuery(final Activity context, String vin){
        if(mData == null){
            mData = new MutableLiveData<>();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vin", vin);
            // The body becomes {"vin": <vin>, "commitChannel": "ANDROID"}.
            jsonObject.put("commitChannel", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());


        ProgressSubscriber<HttpResult<String>> progressSubscriber= new ProgressSubscriber<HttpResult<String>>(context,"查询中...",true) {
            @Override
            protected void onError(HttpResult result) {
                // The default error handling runs first. The failed result is then pushed as well,
                // so the observer is notified of failures too.
                super.onError(result);
                mData.setValue(result);
            }


            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                mData.setValue(stringHttpResult);
            }


        };

        request(getApi().requestVinQuery(requestBody),progressSubscriber);
        return mData;
    }
}
