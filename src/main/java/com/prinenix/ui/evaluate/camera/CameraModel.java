/*
 * Requests the photo plan list through the base model's request helper and returns one lazily
 * created LiveData, which is handed to the subscriber and reused by every call.
 */
package com.prinenix.ui.evaluate.camera;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.PhotoPlans;

import java.util.List;

public class CameraModel extends BaseViewModel {
    public MutableLiveData<HttpResult<List<PhotoPlans>>> mData;

    public MutableLiveData<HttpResult<List<PhotoPlans>>> getPhotoPlansData() {
        // The LiveData is created only once, so repeated calls return the same instance and
        // observers that are already attached stay attached.
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestPhotoPlans(), new HttpSubscriber<>(mData));
        return mData;
    }

}
