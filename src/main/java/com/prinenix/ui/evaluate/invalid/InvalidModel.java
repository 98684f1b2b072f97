/*
 * Requests the not-evaluated details of one evaluation by id and returns one lazily created
 * LiveData, which the subscriber is given and every later call reuses.
 */
package com.prinenix.ui.evaluate.invalid;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Invalid;

public class InvalidModel extends BaseViewModel {
    public MutableLiveData<HttpResult<Invalid>> mData;

    public MutableLiveData<HttpResult<Invalid>> getInvalid(String evaluateId) {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestInvalid(evaluateId),
                new HttpSubscriber<>(mData));
        return mData;
    }
}
