/*
 * Sends a brand search for a name through the shared API and exposes the HTTP result as LiveData
 * that SearchBrandActivity observes.
 */
package com.prinenix.ui.home.valuation.brand.search;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.SearchResult;

import java.util.List;

/**
 * des:搜索品牌视图
 * -- 搜索品牌
 */
public class SearchBrandModel extends BaseViewModel {

    private MutableLiveData<HttpResult<List<SearchResult>>> mData;

    /**
     * des:搜索品牌
     */
    public MutableLiveData<HttpResult<List<SearchResult>>> searchBrand(String name) {
        // One LiveData serves all searches, and each call starts a new request that posts into it,
        // so observers see whichever response was posted last.
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestSearchCarBrands(name), new HttpSubscriber<List<SearchResult>>(mData));
        return mData;
    }
}
