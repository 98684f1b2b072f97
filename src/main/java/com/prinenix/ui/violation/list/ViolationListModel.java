/*
 * Holds one LiveData for violation pages and fills it from requestViolations through an
 * HttpSubscriber.
 */
package com.prinenix.ui.violation.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Violation;

public class ViolationListModel extends BaseViewModel{
    public MutableLiveData<HttpResult<CommonList<Violation>>> mViolationData;

    public MutableLiveData<HttpResult<CommonList<Violation>>> getViolationDatas(int pageIndex, int pageSize){
        // Reusing the same LiveData makes later pages arrive in the object the activity already
        // observes.
        if (mViolationData == null){
            mViolationData = new MutableLiveData<>();
        }
        // The request runs asynchronously, so the LiveData is returned before any data arrives.
        request(getApi().requestViolations(pageIndex,pageSize),new HttpSubscriber<CommonList<Violation>>(mViolationData));
        return mViolationData;
    }
}
