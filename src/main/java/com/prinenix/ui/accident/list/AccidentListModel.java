/*
 * Starts paged accident list requests and gives every page result to one shared LiveData.
 */
package com.prinenix.ui.accident.list;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Accident;
import com.prinenix.bean.CommonList;

public class AccidentListModel extends BaseViewModel {

    /**
     * Public and created on the first request. Every page is posted into this one object, so an
     * observer sees each page in turn, not all pages together.
     */
    public MutableLiveData<HttpResult<CommonList<Accident>>> mAccidentData;

    /**
     * The page index and size are passed straight to the API. Which page to ask for next is
     * decided by the caller's paging state.
     */
    public MutableLiveData<HttpResult<CommonList<Accident>>> getAccidentDatas(int pageIndex, int pageSize) {
        if(mAccidentData == null) {
            mAccidentData = new MutableLiveData<>();
        }
        request(getApi().requestAccidents(pageIndex, pageSize), new HttpSubscriber<CommonList<Accident>>(mAccidentData));
        return mAccidentData;
    }
}
