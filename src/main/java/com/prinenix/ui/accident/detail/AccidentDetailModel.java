/*
 * Holds the single LiveData for the accident detail request and starts the network call through
 * the BaseViewModel helper.
 */
package com.prinenix.ui.accident.detail;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.AccidentDetail;

public class AccidentDetailModel extends BaseViewModel {

    private MutableLiveData<HttpResult<AccidentDetail>> mData;

    /**
     * Each call starts a new request but posts into the same LiveData, so an observer kept from an
     * earlier call also receives the newer result.
     */
    public MutableLiveData<HttpResult<AccidentDetail>> requestAccidentDetail(String orderNumber) {
        if(mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi()
                .requestAccidentDetail(orderNumber), new HttpSubscriber<AccidentDetail>(mData));
        return mData;
    }
}
