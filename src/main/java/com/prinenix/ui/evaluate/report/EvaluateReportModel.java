/*
 * Fetches the evaluation report for an id and publishes the HTTP result through one LiveData,
 * created on the first call and reused afterwards; every call sends a fresh request into it.
 */
package com.prinenix.ui.evaluate.report;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Report;

public class EvaluateReportModel extends BaseViewModel {

    public MutableLiveData<HttpResult<Report>> mReportData;

    public MutableLiveData<HttpResult<Report>> getReportData(String evaluateId) {
        if (mReportData == null) {
            mReportData = new MutableLiveData<>();
        }
        request(getApi().requestEvaluateReport(evaluateId), new HttpSubscriber<>(mReportData));
        return mReportData;
    }


}
