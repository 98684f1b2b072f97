/*
 * Fetches one valuation's details by id through the base view model's request helper and exposes
 * the HTTP result as LiveData.
 */
package com.prinenix.ui.home.valuation.result;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.ValuationResult;

public class ValuationResultModel extends BaseViewModel {

    private MutableLiveData<HttpResult<ValuationResult>> mData;

    public MutableLiveData<HttpResult<ValuationResult>> requestValuationDetailById(final String id) {
        // The LiveData is created once and reused, so observers of an earlier call also receive
        // results of later calls.
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestValuationDetailById(id), new HttpSubscriber<>(mData));
        return mData;
    }

}
