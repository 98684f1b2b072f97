/*
 * Builds the JSON body for a sell-car request from the form values and posts it, showing a
 * progress indicator while the request runs. The server response is published through one LiveData
 * that every call returns.
 */
package com.prinenix.ui.home.sell;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SellCarModel extends BaseViewModel {
    private MutableLiveData<HttpResult> mSellCarData;

    public MutableLiveData<HttpResult> requestCreateSellCar(Activity activity, String brandName, int brandId, String carSeriesName, int carSeriesId, String carFullName, int carModelId, String city, int cityId, int provinceId, int selectIntention,double currentMiles,String firstregTime,String dealerSalePrice) {

        if (mSellCarData == null) {
            mSellCarData = new MutableLiveData<>();
        }

        // org.json drops a key whose value is null, so a missing name or date is left out of the
        // body rather than sent as null.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("brand", brandName); //品牌
            jsonObject.put("brandId", brandId); //品牌Id
            jsonObject.put("city", city);
            jsonObject.put("cityCode", cityId);
            jsonObject.put("intention", selectIntention);
            jsonObject.put("model", carFullName); //车型全称
            jsonObject.put("modelId", carModelId); //车型ID
            jsonObject.put("provinceCode", provinceId);
            jsonObject.put("series", carSeriesName); //车系
            jsonObject.put("seriesId", carSeriesId);

            // A NaN or infinite mileage makes put throw. The catch below then leaves the later
            // fields out, but the request is still sent.
            jsonObject.put("mileage",currentMiles);
            jsonObject.put("licensePlateDate",firstregTime);
            jsonObject.put("dealerSalePrice",dealerSalePrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // A single LiveData is shared, so each new submission's response replaces the last value
        // for all observers.
        request(getApi().reuqestCreateSellCar(requestBody), new ProgressSubscriber<HttpResult>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult httpResult) {
                // Only a delivered response is published here; handling of errors is left to
                // ProgressSubscriber.
                mSellCarData.setValue(httpResult);
            }
        });

        return mSellCarData;
    }
}
