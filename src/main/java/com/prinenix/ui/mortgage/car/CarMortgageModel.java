/*
 * Runs the three network calls behind CarMortgageActivity: finance plan pages, the mortgage price
 * estimate and the application submission. Each method starts a request through
 * BaseViewModel.request and returns a LiveData. The activity observes that LiveData to receive the
 * HttpResult.
 */
package com.prinenix.ui.mortgage.car;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Financeplan;
import com.prinenix.bean.MortgagePrice;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarMortgageModel extends BaseViewModel {
    /**
     * Each LiveData is created lazily and then reused. Repeated calls, such as later plan pages,
     * deliver their results to the same instance the activity already observes.
     */
    private MutableLiveData<HttpResult<CommonList<Financeplan>>> mFinanceplanData;
    private MutableLiveData<HttpResult<MortgagePrice>> mMortgagePriceData;
    private MutableLiveData<HttpResult<String>> mApplyData;

    /**
     * 获取金融方案列表
     */
    public MutableLiveData<HttpResult<CommonList<Financeplan>>> getFinnanceplans(int pageIndex, int pageSize, int areaId) {
        if (mFinanceplanData == null) {
            mFinanceplanData = new MutableLiveData<>();
        }

        // HttpSubscriber pushes the response into mFinanceplanData. The method returns at once,
        // before the response arrives.
        request(getApi().requestFinanceplans(pageIndex, pageSize, areaId), new HttpSubscriber<>(mFinanceplanData));
        return mFinanceplanData;
    }

    /**
     * 获取汽车估值
     */
    public MutableLiveData<HttpResult<MortgagePrice>> getMortgagePrice(int modelId, int areaId, String firstregtime, double miles) {
        if (mMortgagePriceData == null) {
            mMortgagePriceData = new MutableLiveData<>();
        }
        request(getApi().requestMortgagePrice(modelId, areaId, firstregtime, miles),
                new HttpSubscriber<>(mMortgagePriceData));
        return mMortgagePriceData;
    }

    /**
     * 提交申请
     */
    public MutableLiveData<HttpResult<String>> requestMorgageApply(Activity activity, int areaId, String city, String standard,
                                                                   String financePlanId, String firstregtime, String fullName,
                                                                   String miles, double mortgagePrice, String novelVehiclePrice,
                                                                   String vehiclePicture) {
        if (mApplyData == null) {
            mApplyData = new MutableLiveData<>();
        }
        // The field names of this JSON body form the server's contract. Mileage and the new-car
        // price are sent as strings, and mortgagePrice as a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("areaId", areaId);
            jsonObject.put("city", city);
            jsonObject.put("engineEnvirStandard", standard);
            jsonObject.put("financePlanId", financePlanId);
            jsonObject.put("firstregtime", firstregtime);
            jsonObject.put("fullName", fullName);
            jsonObject.put("miles", miles);
            jsonObject.put("mortgagePrice", mortgagePrice);
            jsonObject.put("novelVehiclePrice", novelVehiclePrice);
            jsonObject.put("vehiclePicture", vehiclePicture);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Unlike the other two requests, this one uses a ProgressSubscriber bound to the activity,
        // which shows a "提交中..." progress message. The result is stored through setValue in
        // onNext.
        request(getApi().requestMortgageApply(body), new ProgressSubscriber<HttpResult<String>>(activity, "提交中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mApplyData.setValue(httpResult);
            }
        });

        return mApplyData;
    }

}
