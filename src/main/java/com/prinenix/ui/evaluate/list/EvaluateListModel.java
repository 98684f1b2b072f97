/*
 * Requests one page of evaluation records by page number and page size. It returns one lazily
 * created LiveData, which the subscriber is given and every call reuses, so each page arrives
 * through the same instance.
 */
package com.prinenix.ui.evaluate.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Evaluate;

/**
 * 查询估价记录
 */
public class EvaluateListModel extends BaseViewModel {
    public MutableLiveData<HttpResult<CommonList<Evaluate>>> mValuationDatas;

    public MutableLiveData<HttpResult<CommonList<Evaluate>>> getValuationDatas(int pageNum, int pageSize) {
        if (mValuationDatas == null) {
            mValuationDatas = new MutableLiveData<>();
        }
        // Each call starts a new request, even if an earlier one has not yet answered.
        request(getApi().requestEvaluates(pageNum, pageSize), new HttpSubscriber<>(mValuationDatas));

        return mValuationDatas;
    }
}
