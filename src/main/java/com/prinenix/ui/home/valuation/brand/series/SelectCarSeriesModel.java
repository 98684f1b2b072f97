/*
 * Holds one LiveData for car series results. Each call to getCarSeriessById sends a new request
 * for the given id, and HttpSubscriber writes the result into that same LiveData, which is
 * returned.
 */
package com.prinenix.ui.home.valuation.brand.series;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CarSeries;

import java.util.List;

/**
 * @description: 获取车系的ViewModel
* -----------------------------------------------------------------
*/
public class SelectCarSeriesModel extends BaseViewModel {

    private MutableLiveData<HttpResult<List<CarSeries>>> mCarSeriess;

    public MutableLiveData<HttpResult<List<CarSeries>>> getCarSeriessById(int id) {
        // Created lazily once and then reused. An observer added after an earlier call also
        // receives the results of later requests.
        if (mCarSeriess == null) {
            mCarSeriess = new MutableLiveData<>();
        }
        request(getApi().requestCarSeriesById(id), new HttpSubscriber<>(mCarSeriess));
        return mCarSeriess;
    }

}
