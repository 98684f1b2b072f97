/*
 * Takes payment for a maintenance order through either WeChat or Alipay and, on success, opens the
 * success screen, sets a result code for the caller and finishes. The VIN and order number arrive
 * in the launching intent, and the pay button asks MaintenancePayModel for payment parameters for
 * the selected method. WeChat parameters go to the WeChat client, and completion is picked up by a
 * registered broadcast receiver. Alipay's order string is paid on a background thread whose result
 * returns to the main thread through mHandler.
 */
package com.prinenix.ui.maintenance.pay;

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

public class MaintenancePayActivity extends BaseActivity {

    /**
     * The what code for the message that carries an Alipay result from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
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
    private IWXAPI api;
    private String mVin;
    private String mOrderNum;
    private MaintenancePayModel mPayModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_pay;
    }

    @Override
    public String getToolBarTitle() {
        return "支付维保";
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; it handles the KEY_WECHAT_PAY_SUCCSS
        // broadcast.
        registerReceiver(mWeChatPaySuccessReceiver, new IntentFilter(KeyConstants.KEY_WECHAT_PAY_SUCCSS));
        mVin = getIntent().getStringExtra(KeyConstants.KEY_VIN);
        mOrderNum = getIntent().getStringExtra(KeyConstants.KEY_ORDER_NUM);

        if (api == null) {
            // Created once with the app's WeChat id; toWeChatPay sends the signed request through
            // it.
            api = WXAPIFactory.createWXAPI(this, KeyConstants.WECHATID);
        }
        // WeChat is preselected; each option click switches the selection between the two icons.
        mImgWechat.setSelected(true);
    }

    /**
     * Does the same work as an Alipay 9000 result: opens the success screen with the order number,
     * returns RESULT_CODE_TOOL_PAY_SUCCSS so the list reloads, and finishes.
     */
    private BroadcastReceiver mWeChatPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Actions.statMaintenancePaySuccessActivity(getActivity(), mOrderNum);
            getActivity().setResult(KeyConstants.RESULT_CODE_TOOL_PAY_SUCCSS);
            getActivity().finish();
        }
    };

    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                mImgAli.setSelected(false);
                mImgWechat.setSelected(true);
                break;
            case R.id.ll_ali:
                mImgAli.setSelected(true);
                mImgWechat.setSelected(false);
                break;
            case R.id.btn_pay:
                // Payment needs a selected method; Alipay is used when its icon is selected,
                // otherwise WeChat.
                if (!mImgAli.isSelected() && !mImgWechat.isSelected()) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                if (mImgAli.isSelected()) {
                    toAliPay();
                } else {
                    toWeChatPay();
                }
                break;
        }
    }

    public OnLiveObserver mOnLiveObserver = null;
    private void toWeChatPay() {
        if (mPayModel == null) {
            mPayModel = newModel(MaintenancePayModel.class);
        }
        if (mOnLiveObserver == null) {
            // Built once and reused for later pay clicks.
            mOnLiveObserver = new OnLiveObserver<WeChatPay>() {

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(WeChatPay body) {
                    if (body != null) {
                        // A non-empty error description from the server is shown instead of
                        // starting payment.
                        if (!TextUtils.isEmpty(body.getErrCodeDes())) {
                            ToastUtils.show(body.getErrCodeDes());
                        } else {
                            // Copies the server-signed fields unchanged into the WeChat request.
                            // sendReq hands it to the WeChat client, and success comes back only
                            // through the broadcast receiver.
                            PayReq request = new PayReq();
                            request.appId = body.getAppid();
                            request.partnerId = body.getPartnerid();
                            request.prepayId = body.getPrepayId();
                            request.nonceStr = body.getNoncestr();
                            request.timeStamp = body.getTimestamp();
                            request.packageValue = body.getPack();
                            request.sign = body.getSign();
                            api.sendReq(request);
                        }
                    } else {
                        ToastUtils.show("微信支付调起失败,请重试");
                    }
                }
            };
        }
        mPayModel.toWeChatPay(mOrderNum, this).observe(getActivity(), mOnLiveObserver);
    }

    /**
     * Receives the Alipay order string from the model and pays it on a new thread, because
     * PayTask.payV2 blocks until the Alipay flow ends.
     */
    OnLiveObserver<String> mAliPayObserver = new OnLiveObserver<String>() {

        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(final String orderInfo) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {

                    // A null order string ends the thread without posting anything, so the user
                    // gets no feedback.
                    if (orderInfo == null) {
                        return;
                    }

                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // The result map is posted to mHandler, because UI work and finishing must
                    // happen on the main thread.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Going by the toasts, 9000 is success, 4000 is failure and 6001 is a cancel;
                    // any other status shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same success path as the WeChat receiver, with a toast added.
                        Actions.statMaintenancePaySuccessActivity(getActivity(), mOrderNum);
                        getActivity().setResult(KeyConstants.RESULT_CODE_TOOL_PAY_SUCCSS);
                        getActivity().finish();
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(getActivity(), "取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Each click starts a new parameter request; the LiveData and the observer are the same on
     * every call.
     */
    public void toAliPay() {
        if (mPayModel == null) {
            mPayModel = newModel(MaintenancePayModel.class);
        }
        mPayModel.toAliPay(mOrderNum, this).observe(this, mAliPayObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onInitReady.
        unregisterReceiver(mWeChatPaySuccessReceiver);
    }
}
