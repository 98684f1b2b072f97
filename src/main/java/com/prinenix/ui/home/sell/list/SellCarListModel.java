/*
 * Asks the API for one page of the user's sell-car records and publishes each response through a
 * single LiveData that is kept for reuse.
 */
package com.prinenix.ui.home.sell.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.SellCar;

public class SellCarListModel extends BaseViewModel {
    /**
     * 卖车记录
     */
    public MutableLiveData<HttpResult<CommonList<SellCar>>> mSellCarDatas;

    public MutableLiveData<HttpResult<CommonList<SellCar>>> getSellCars(int pageIndex, int pageSize) {
        // The LiveData is created only once, so every call returns the same instance. Each call
        // starts a new request whose HttpSubscriber posts the result into it.
        if (mSellCarDatas == null) {
            mSellCarDatas = new MutableLiveData<>();
        }
        request(getApi().requestSellCars(pageIndex, pageSize), new HttpSubscriber<>(mSellCarDatas));
        return mSellCarDatas;
    }

}
