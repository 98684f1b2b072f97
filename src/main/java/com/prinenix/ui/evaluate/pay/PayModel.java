/*
 * Issues the payment-parameter requests for PayActivity and exposes each response through
 * LiveData. Each method creates its LiveData on first use and returns that same instance on every
 * later call, starting a fresh request each time. The response is pushed with setValue when the
 * subscriber's onNext fires, so observers of the returned object see the newest response.
 */
package com.prinenix.ui.evaluate.pay;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.WeChatPay;

public class PayModel extends BaseViewModel {

    private MutableLiveData<HttpResult<String>> mAliPay;

    /**
     * id is the order number PayActivity passes; the activity and a progress message go to
     * ProgressSubscriber.
     */
    public MutableLiveData<HttpResult<String>> toAliPay(String id, Activity activity){
        if(mAliPay == null){
            mAliPay = new MutableLiveData<>();
        }
        request(getApi().requestAliPayParams(id), new ProgressSubscriber<HttpResult<String>>(activity, "支付中...", true) {
            @Override
            public void onNext(HttpResult<String> bean) {
                mAliPay.setValue(bean);
            }
        });

        // Returned before the request completes; the value arrives later, so callers must observe
        // it rather than read it.
        return mAliPay;
    }

    private MutableLiveData<HttpResult<WeChatPay>> mWeChatPayData;
    /**
     * Same pattern as toAliPay, with a WeChatPay payload in place of the order string.
     */
    public MutableLiveData<HttpResult<WeChatPay>> toWeChatPay(String id, Activity activity){
        if(mWeChatPayData == null){
            mWeChatPayData = new MutableLiveData<>();
        }
        request(getApi().requestWeChatPayParams(id), new ProgressSubscriber<HttpResult<WeChatPay>>(activity, "支付中...", true) {
            @Override
            public void onNext(HttpResult<WeChatPay> bean) {
                mWeChatPayData.setValue(bean);
            }
        });

        return mWeChatPayData;
    }
}
