/*
 * Loads data for the home screen: the banner list and quick car valuations. Each public method
 * creates its LiveData on the first call, starts a new request on every call, and returns that
 * same LiveData, so repeated calls push fresh results to the observers already registered. The
 * valuation request picks its endpoint from the login state at the time of the call.
 */
package com.prinenix.ui.home;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.HomeBanner;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class HomeModel extends BaseViewModel {

    private MutableLiveData<HttpResult<List<HomeBanner>>> mBannerData;

    /**
     * One instance shared by every valuation request from this model.
     */
    private MutableLiveData<HttpResult<ValuationResult>> mValuationData;

    /**
     * 首页轮播图
     */
    public MutableLiveData<HttpResult<List<HomeBanner>>> getBannerData() {
        if (mBannerData == null) {
            mBannerData = new MutableLiveData<>();
        }
        // No cache is checked: every call starts a new banner request, and the subscriber is given
        // mBannerData to deliver into.
        request(getApi().requestHomeBanners(), new HttpSubscriber<>(mBannerData));
        return mBannerData;
    }

    /**
     * 快速评估; a logged-in user's valuation goes to the endpoint that records it for the user.
     */
    public MutableLiveData<HttpResult<ValuationResult>> requestQuickValuation(Activity context, int cityId, String firstRegTime, double km, int modelId) {
        if (mValuationData == null) {
            mValuationData = new MutableLiveData<>();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys are lower-case, and the distance goes under "miles" exactly as the km
            // argument was passed, with no conversion.
            jsonObject.put("modelid", modelId);
            jsonObject.put("miles", km);
            jsonObject.put("firstregtime", firstRegTime);
            jsonObject.put("areaid", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Login is checked per call, so a user who logs in between two valuations has the second
        // one sent to the login endpoint.
        Observable<HttpResult<ValuationResult>> observable = UserManager.getInstance().isLogin()
                ? getApi().requestQuickValuationLogin(requestBody)
                : getApi().requestQuickValuation(requestBody);
        request(observable, new ProgressSubscriber<HttpResult<ValuationResult>>(context, "评估中...", true) {
            @Override
            public void onNext(HttpResult<ValuationResult> response) {
                // Only a delivered reply updates the LiveData; the progress subscriber handles the
                // rest of the request's lifecycle.
                mValuationData.setValue(response);
            }
        });
        return mValuationData;
    }
}
