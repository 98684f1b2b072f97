/*
 * Requests one violation's detail by id and returns a LiveData that is created on the first call
 * and reused after that. The HttpSubscriber is given that same LiveData, which is the only way
 * this method hands back a result.
 */
package com.prinenix.ui.violation.detai;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.ViolationDetail;

public class ViolationDetailModel extends BaseViewModel {

    private MutableLiveData<HttpResult<ViolationDetail>> mData;
    public MutableLiveData<HttpResult<ViolationDetail>> requestViolationDetail(String violationId) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestViolationDetail(violationId), new HttpSubscriber<>(mData));
        return mData;
    }
}
