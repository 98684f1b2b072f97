/*
 * Loads the candidate configurations for one VIN record and submits the user's chosen model and
 * options. Each request has its own LiveData, created on first use and reused by later calls. The
 * load passes mData to HttpSubscriber. The submit serializes a VinConfigSubmit to JSON and shows a
 * progress message while it runs.
 */
package com.prinenix.ui.vin.configure;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;
import cn.talmeno.common.utils.JsonUtils;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.VinConfig;
import com.prinenix.bean.VinConfigSubmit;
import com.prinenix.bean.VinDiff;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
获取VIN码定配置数据
 */
public class VinConfigModel extends BaseViewModel {

    public MutableLiveData<HttpResult<List<VinConfig>>> mData;
    private MutableLiveData<HttpResult> mSubmitData ;
    public MutableLiveData<HttpResult<List<VinConfig>>> requestVinConfig(String id){
        if(mData == null){
            mData = new MutableLiveData<>();
        }

        request(getApi().reqeustVinConfigById(id),new HttpSubscriber<>(mData));
        return mData;
    }

    public MutableLiveData<HttpResult> requestSubmitVinConfig(final Activity context, String id, int modelId, List<VinDiff> list){
        if(mSubmitData == null){
            mSubmitData = new MutableLiveData<>();
        }

        // id is the record id the configure screen read from its intent, modelId is the chosen
        // model, and list holds the has pairs and diff pairs in selection order.
        VinConfigSubmit vinConfigSubmit = new VinConfigSubmit(id,modelId,list);

        String json = JsonUtils.shareJsonUtils().parseObj2Json(vinConfigSubmit);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);

        request(getApi().requestSbumitVinConfig(requestBody),new ProgressSubscriber<HttpResult<String>>(context,"提交中...",true){

            // Only onNext is overridden, so unlike VinModel, an error result is never written into
            // mSubmitData.
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                mSubmitData.setValue(stringHttpResult);
            }
        });

        return mSubmitData;
    }

}
