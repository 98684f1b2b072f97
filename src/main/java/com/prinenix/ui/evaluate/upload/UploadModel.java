/*
 * Holds the STS credential result as LiveData for UploadActivity; every getStsData call reuses the
 * same LiveData and fires a new request that posts into it.
 */
package com.prinenix.ui.evaluate.upload;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Sts;

public class UploadModel extends BaseViewModel {

    public MutableLiveData<HttpResult<Sts>> mStsData;

    public MutableLiveData<HttpResult<Sts>> getStsData() {
        if (mStsData == null) {
            mStsData = new MutableLiveData<>();
        }
        request(getApi().requestSts(), new HttpSubscriber<>(mStsData));
        return mStsData;
    }
}
