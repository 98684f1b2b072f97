/*
 * Requests car information and delivers each response through one LiveData that lasts as long as
 * the view model. requestCarInfo creates that LiveData on first use, starts the call under a
 * progress subscriber tied to the activity, and returns at once; onNext sets the response later.
 */
package com.prinenix.ui.mortgage;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CarInfo;

public class MortgageModel extends BaseViewModel {

    private MutableLiveData<HttpResult<CarInfo>> mData;

    /**
     * 查询车辆信息
     */
    public MutableLiveData<HttpResult<CarInfo>> requestCarInfo(Activity activity, int cityId, String firstRegTime, double miles, int modelId) {
        // The LiveData is created once, so repeated queries reach observers already registered on
        // it.
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        // The API takes the arguments in a different order from this method: model, miles, date,
        // city.
        request(getApi().requestCarInfo(modelId, miles, firstRegTime, cityId),
                new ProgressSubscriber<HttpResult<CarInfo>>(activity, "查询中...", true) {
                    @Override
                    public void onNext(HttpResult<CarInfo> response) {
                        mData.setValue(response);
                    }
                });
        return mData;
    }
}
