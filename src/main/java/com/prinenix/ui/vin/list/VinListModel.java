/*
 * Requests one page of VIN records. requestVins builds its LiveData on the first call and then
 * reuses it, so each page's HttpResult is posted to the object VinListActivity already observes.
 */
package com.prinenix.ui.vin.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Vin;

public class VinListModel extends BaseViewModel {

    /**
     * Public, but only requestVins creates it, and it stays null until the first request.
     */
    public MutableLiveData<HttpResult<CommonList<Vin>>> mData;

    public MutableLiveData<HttpResult<CommonList<Vin>>> requestVins(int pageIndex, int pageSize) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestVins(pageIndex, pageSize), new HttpSubscriber<>(mData));
        return mData;
    }
}
