/*
 * Holds one LiveData of mortgage pages. Each getMortgageDatas call starts a request for the given
 * page index and page size and returns that same LiveData, which the subscriber fills with the
 * HttpResult.
 */
package com.prinenix.ui.mortgage.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Mortgage;

public class MortgageListModel extends BaseViewModel {
    public MutableLiveData<HttpResult<CommonList<Mortgage>>> mMortgageDatas;

    public MutableLiveData<HttpResult<CommonList<Mortgage>>> getMortgageDatas(int pageIndex, int pageSize) {
        // Created on the first call only, so every later page arrives through the same object and
        // its existing observer.
        if (mMortgageDatas == null) {
            mMortgageDatas = new MutableLiveData<>();
        }
        request(getApi().requestMortgages(pageIndex,pageSize), new HttpSubscriber<>(mMortgageDatas));
        return mMortgageDatas;
    }
}
