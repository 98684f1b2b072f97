/*
 * Fetches a maintenance report by id and hands the HttpResult to the caller through one LiveData.
 * It is created on first use and returned again on each call.
 */
package com.prinenix.ui.maintenance.detail;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.MaintenanceDetail;

public class MaintenanceDetailModel extends BaseViewModel {

    private MutableLiveData<HttpResult<MaintenanceDetail>> mData;

    public MutableLiveData<HttpResult<MaintenanceDetail>> requestMaintenanceDetail(String id) {
        if (mData == null) mData = new MutableLiveData<>();

        // HttpSubscriber receives mData itself, which is the only path by which replies reach it
        // here.
        request(getApi().requestMaintenanceDetail(id), new HttpSubscriber<>(mData));
        return mData;
    }
}
