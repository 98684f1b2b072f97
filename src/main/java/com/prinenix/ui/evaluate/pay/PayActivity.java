/*
 * Payment screen for an evaluation order. The user picks Alipay or WeChat Pay, and the pay button
 * asks PayModel for server-built payment parameters for mOrderNum, then hands them to the chosen
 * payment SDK. Alipay runs synchronously on a worker thread and reports back through mHandler.
 * WeChat Pay is launched through api, and its success arrives as a broadcast caught by
 * mWeChatPaySuccessReceiver. Both success paths open the success screen with mId, set
 * RESULT_CODE_REJECT_UPDATE_SUCCESS and finish; the receiver is registered in onInitReady and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.prinenix.ui.evaluate.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.PayResult;
import com.prinenix.bean.WeChatPay;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.img_wechat)
    ImageView mImgWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.img_ali)
    ImageView mImgAli;
    @BindView(R.id.ll_ali)
    LinearLayout mLlAli;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    private PayModel mPayModel;
    /**
     * Evaluation id from the launching intent; it is only forwarded to the success screen and is
     * never sent with either payment request.
     */
    private String mId;
    /**
     * Order number from the launching intent; both PayModel calls send it as the id to fetch
     * payment parameters for.
     */
    private String mOrderNum;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Registered first so a WeChat success broadcast is never missed while the screen is open;
        // unregistering a receiver that was never registered throws IllegalArgumentException in
        // onDestroy.
        registerReceiver(mWeChatPaySuccessReceiver, new IntentFilter(KeyConstants.KEY_WECHAT_PAY_SUCCSS));

        mId = getIntent().getStringExtra(KeyConstants.KEY_EVALUATE_ID);
        mOrderNum = getIntent().getStringExtra(KeyConstants.KEY_ORDER_NUM);


        // Created once per activity instance; the WeChat observer calls api.sendReq, so this must
        // have run before any WeChat response is handled.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, KeyConstants.WECHATID);
        }
    }

    /**
     * Fires on the KEY_WECHAT_PAY_SUCCSS action and ends the screen exactly as an Alipay 9000
     * result does; nothing in the intent is checked.
     */
    private BroadcastReceiver mWeChatPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Actions.startPaySuccessActivity(getActivity(), mId);
            getActivity().setResult(KeyConstants.RESULT_CODE_REJECT_UPDATE_SUCCESS);
            getActivity().finish();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    public String getToolBarTitle() {
        return "支付报告";
    }

    @OnClick({R.id.btn_pay, R.id.ll_ali, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                //去支付
                if (mImgAli.isSelected() || mImgWechat.isSelected()) {
                    if (mImgAli.isSelected()) {
                        toAliPay();
                    } else {
                        toWeChatPay();
                    }
                } else {
                    ToastUtils.show("请选择支付方式");
                }
                break;
            // Selecting one row always clears the other, so at most one method is chosen at a
            // time.
            case R.id.ll_ali:
                mImgAli.setSelected(true);
                mImgWechat.setSelected(false);
                break;
            case R.id.ll_wechat:
                mImgAli.setSelected(false);
                mImgWechat.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * The model is created lazily and shared with toAliPay, so both payment methods reuse one
     * PayModel.
     */
    private void toWeChatPay() {
        if (mPayModel == null) {
            mPayModel = newModel(PayModel.class);
        }
        mPayModel.toWeChatPay(mOrderNum, this).observe(this, mOnLiveObserver);
    }

    private IWXAPI api;
    OnLiveObserver mOnLiveObserver = new OnLiveObserver<WeChatPay>() {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(WeChatPay data) {
            if (data != null) {
                // A non-empty error description from the server is shown and stops the launch
                // before any PayReq is built.
                if (!TextUtils.isEmpty(data.getErrCodeDes())) {
                    ToastUtils.show(data.getErrCodeDes());
                    return;
                }

                // Each signed field is copied as received; sendReq only hands the request to the
                // WeChat app, and this class learns of success solely through
                // mWeChatPaySuccessReceiver.
                PayReq payReq = new PayReq();
                payReq.appId = data.getAppid();
                payReq.partnerId = data.getPartnerid();
                payReq.prepayId = data.getPrepayId();
                payReq.nonceStr = data.getNoncestr();
                payReq.timeStamp = data.getTimestamp();
                payReq.packageValue = data.getPack();
                payReq.sign = data.getSign();
                api.sendReq(payReq);
            } else {
                // A null payload means nothing can be sent, so the user is asked to retry.
                ToastUtils.show("微信支付调起失败,请重试");
            }
        }
    };

    public void toAliPay() {
        if (mPayModel == null) {
            mPayModel = newModel(PayModel.class);
        }
        mPayModel.toAliPay(mOrderNum, this).observe(this, mAliPayObserver);
    }

    OnLiveObserver<String> mAliPayObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        // orderInfo is the order string returned by the server, passed unchanged to PayTask.
        @Override
        public void onSuccess(final String orderInfo) {
            // The Alipay SDK call blocks, so it runs off the main thread
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    // payV2 returns only after the Alipay flow ends; its result map goes through
                    // mHandler so the toasts and navigation below run on the main thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    };

    /**
     * Message tag marking an Alipay result; it is the only what value mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only 9000, 4000 and 6001 are handled; any other status leaves the screen
                    // open without a toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Actions.startPaySuccessActivity(getActivity(), mId);
                        // Same result code the WeChat receiver and the success screen's back
                        // button set, so the caller sees one outcome whichever path succeeded.
                        setResult(KeyConstants.RESULT_CODE_REJECT_UPDATE_SUCCESS);
                        getActivity().finish();
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 支付失败
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitReady; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mWeChatPaySuccessReceiver);
    }
}
