/*
 * Fetches the car models of one series through the shared API and hands them out as LiveData
 * wrapping the HTTP result, which SelectCarModelActivity observes.
 */
package com.prinenix.ui.home.valuation.brand.model;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.CarModel;

import java.util.List;

/**
 * des:选择车型界面
 * -- 查找车型列表
 */
public class SelectCarModelModel extends BaseViewModel {

    private MutableLiveData<HttpResult<List<CarModel>>> mCarModels;

    /**
     * des:查找车型列表
     */
    public MutableLiveData<HttpResult<List<CarModel>>> getCarModelsById(int id) {
        // The LiveData is created once and reused, so every call returns the same object and each
        // new request's result is posted into it, reaching all of its observers.
        if (mCarModels == null) {
            mCarModels = new MutableLiveData<>();
        }
        request(getApi().requestCarModelById(id), new HttpSubscriber<List<CarModel>>(mCarModels));
        return mCarModels;
    }
}
