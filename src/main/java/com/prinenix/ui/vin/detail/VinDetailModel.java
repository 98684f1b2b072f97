/*
 * Fetches one VIN record's details. requestVinDetail creates its LiveData once and starts an API
 * request whose result HttpSubscriber posts into it. It returns that same LiveData on every call,
 * so later requests reach earlier observers.
 */
package com.prinenix.ui.vin.detail;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.VinDetail;

public class VinDetailModel extends BaseViewModel {

    private MutableLiveData<HttpResult<VinDetail>> mData;

    public MutableLiveData<HttpResult<VinDetail>> requestVinDetail(String id) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestVinDetail(id), new HttpSubscriber<>(mData));
        return mData;
    }
}
