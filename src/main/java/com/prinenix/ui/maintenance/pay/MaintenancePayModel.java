/*
 * Requests payment parameters for an order from the server, with one call for Alipay and one for
 * WeChat. Each call shows a "支付中..." progress dialog over the given activity and publishes the
 * response through its own LiveData.
 */
package com.prinenix.ui.maintenance.pay;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.WeChatPay;

/**
 * @Description 支付维保
 */

public class MaintenancePayModel extends BaseViewModel {
    private MutableLiveData<HttpResult<WeChatPay>> mWeChatPayData;
    private MutableLiveData<HttpResult<String>> mAliPay;

    /**
     * Returns the same lazily created LiveData on every call. Each call starts a new request, and
     * onNext stores the whole HttpResult for the activity's observer to unwrap.
     */
    public MutableLiveData<HttpResult<String>> toAliPay(String orderNum, Activity activity) {
        if (mAliPay == null) {
            mAliPay = new MutableLiveData<>();
        }
        request(getApi().requestAccidentsAliPayParams(orderNum), new ProgressSubscriber<HttpResult<String>>(activity, "支付中...", true) {
            @Override
            public void onNext(HttpResult<String> result) {
                mAliPay.setValue(result);
            }
        });
        return mAliPay;
    }

    /**
     * Works like toAliPay, but the payload is WeChat's signed payment fields.
     */
    public MutableLiveData<HttpResult<WeChatPay>> toWeChatPay(String orderNum, Activity activity) {
        if (mWeChatPayData == null) {
            mWeChatPayData = new MutableLiveData<>();
        }
        request(getApi().requestAccidentWeChatPayParams(orderNum), new ProgressSubscriber<HttpResult<WeChatPay>>(activity, "支付中...", true) {

            @Override
            public void onNext(HttpResult<WeChatPay> result) {
                mWeChatPayData.setValue(result);
            }
        });
        return mWeChatPayData;
    }
}
