/*
 * Wraps the server calls behind the VIN payment screens: WeChat payment parameters, Alipay order
 * info and the VIN report status for an order id. Each method creates its MutableLiveData on first
 * use and starts the request through the base class's request with a progress subscriber tied to
 * the given activity. It returns the LiveData at once, and the value arrives later when onNext
 * stores the response.
 */
package com.prinenix.ui.vin.pay;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.VinStatus;
import com.prinenix.bean.WeChatPay;

public class VinPayModel extends BaseViewModel {

    /**
     * One instance per model, reused by every toWeChatPay call, so all requests feed the same
     * stream.
     */
    private MutableLiveData<HttpResult<WeChatPay>> mWeChatPayData;

    /**
     * 微信支付
     *
     * @param orderId  订单编号
     * @param activity Activity
     * @return LiveData (微信支付)
     */
    public MutableLiveData<HttpResult<WeChatPay>> toWeChatPay(String orderId, Activity activity) {
        if (mWeChatPayData == null) {
            mWeChatPayData = new MutableLiveData<>();
        }

        // The activity hosts the progress indicator with the given text. Only onNext is
        // overridden, so failures are left to ProgressSubscriber's own handling.
        request(getApi().requestVinWeChatPayParams(orderId), new ProgressSubscriber<HttpResult<WeChatPay>>(activity, "支付中...", true) {
            @Override
            public void onNext(HttpResult<WeChatPay> result) {
                mWeChatPayData.setValue(result);
            }
        });
        // Returned before the request finishes. Since LiveData keeps its last value, a newly
        // attached observer first receives the previous response.
        return mWeChatPayData;
    }


    private MutableLiveData<HttpResult<String>> mAliPay;

    /**
     * 支付宝支付
     *
     * @param orderId  订单ID
     * @param activity Activity
     * @return LiveData (支付宝支付参数)
     */
    public MutableLiveData<HttpResult<String>> toAliPay(String orderId, Activity activity) {
        if (mAliPay == null) {
            mAliPay = new MutableLiveData<>();
        }
        // Same pattern as toWeChatPay, for the Alipay order string.
        request(getApi().requestVinAliPayParams(orderId), new ProgressSubscriber<HttpResult<String>>(activity, "支付中...", true) {
            @Override
            public void onNext(HttpResult<String> result) {
                mAliPay.setValue(result);
            }
        });
        return mAliPay;
    }


    private MutableLiveData<HttpResult<VinStatus>> mVinPayResultData;


    /**
     * 查询Vin码的状态
     *
     * @param activity Activity
     * @param id       vin码编号
     * @return LiveData (vin码状态)
     */
    public MutableLiveData<HttpResult<VinStatus>> requestVinStatus(Activity activity, String id) {
        if (mVinPayResultData == null) {
            mVinPayResultData = new MutableLiveData<>();
        }
        // Same pattern, with a querying message on the progress indicator.
        request(getApi().requestVinStatus(id), new ProgressSubscriber<HttpResult<VinStatus>>(activity, "查询中...", true) {
            @Override
            public void onNext(HttpResult<VinStatus> result) {
                mVinPayResultData.setValue(result);
            }
        });
        return mVinPayResultData;
    }


}
