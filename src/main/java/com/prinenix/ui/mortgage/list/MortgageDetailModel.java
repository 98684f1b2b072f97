/*
 * Holds one LiveData for a finance-plan lookup. Each getData call starts a new request by plan id
 * and area id and returns that same LiveData, which the subscriber fills with the HttpResult.
 */
package com.prinenix.ui.mortgage.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Financeplan;

public class MortgageDetailModel extends BaseViewModel {
    private MutableLiveData<HttpResult<Financeplan>> mData;

    public MutableLiveData<HttpResult<Financeplan>> getData(String planId, int areaId) {
        // Created on the first call only, so observers from earlier calls also receive later
        // results.
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestFinanceplansById(planId,areaId), new HttpSubscriber<>(mData));
        return mData;
    }
}
