/*
 * Holds one LiveData for valuation record pages. Each call sends a request for the given page
 * index and size, and HttpSubscriber writes the result into that LiveData, which is returned.
 */
package com.prinenix.ui.home.valuation.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.ValuationResult;

/**
 * @description: 估值记录ViewModel
 * -----------------------------------------------------------------
 */
public class ValuationListModel extends BaseViewModel {
    /**
     * This public field is the same object that getValuationDatas returns.
     */
    public MutableLiveData<HttpResult<CommonList<ValuationResult.VehicleInfo>>> mValuationDatas;

    public MutableLiveData<HttpResult<CommonList<ValuationResult.VehicleInfo>>> getValuationDatas(
            int pagingIndex, int pagingSize) {
        // Created once and reused for every page, so the same observer receives first loads and
        // further pages in turn.
        if (mValuationDatas == null) {
            mValuationDatas = new MutableLiveData<>();
        }
        // The page index and size are passed to the API unchanged.
        request(getApi().requestValuations(pagingIndex, pagingSize), new HttpSubscriber<>(mValuationDatas));
        return mValuationDatas;
    }


}
