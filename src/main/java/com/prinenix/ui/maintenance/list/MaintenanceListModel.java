/*
 * Fetches one page of maintenance records and exposes it through LiveData.
 */
package com.prinenix.ui.maintenance.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Maintenance;

public class MaintenanceListModel extends BaseViewModel {
    public MutableLiveData<HttpResult<CommonList<Maintenance>>> mData;

    /**
     * Creates mData once and reuses it, so every page arrives on the same LiveData; each call
     * starts a new request whose HttpSubscriber is given mData to deliver the result.
     */
    public MutableLiveData<HttpResult<CommonList<Maintenance>>> getMaintenanceDatas(int pageIndex, int pageSize) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestMaintennaces(pageIndex, pageSize), new HttpSubscriber<CommonList<Maintenance>>(mData));
        return mData;
    }
}
