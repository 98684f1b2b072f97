/*
 * Second registration step: shows which number the code went to and runs a resend countdown. It
 * lets the user resend the code, tick an agreement toggle and submit the code for a server check,
 * then opens the password screen with phone and code. The phone comes once from the intent and is
 * used for every request here. One lazily made RegisterModel serves both requests:
 * mOnHttpResultObserver handles resends and restarts the countdown, and mOnLiveObserver handles
 * the check and moves on. The timer is created on first start, reused, and torn down in onDestroy.
 */
package com.prinenix.ui.me.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.CountDownTimerUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.utils.KeyConstants;
import com.jkb.vcedittext.VerificationCodeEditText;

/**
 * 输入验证码页面
 */
public class RegisterActivity2 extends BaseLoginActivity {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.et_code)
    VerificationCodeEditText mEtCode;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_re_send_code)
    TextView mTvReSendCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rb_service)
    RadioButton mRbService;
    @BindView(R.id.tv_service)
    TextView mTvService;

    /**
     * Read once in onInitReady; if the extra is missing it stays null and getVerifyCode rejects it
     * with the bad-phone toast.
     */
    private String mPhone;              //手机号码
    private RegisterModel mRegisterModel;
    private CountDownTimerUtils mCountDownTimerUtils;               //倒计时

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra(KeyConstants.KEY_PHONE);
        mTvTips.setText(String.format(getString(R.string.register_code_send_end), mPhone));
        // Started right away because the previous screen has already had a code sent.
        initCountDownTimer();   //开始倒计时
        EditTextUtils.setEditTextPhoneStatus(mEtCode, mBtnConfirm, 4);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_register);
    }

    @OnClick({R.id.btn_confirm, R.id.rb_service, R.id.tv_re_send_code, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                //进入下一步
                doRegister();
                break;
            case R.id.rb_service:
                //切换选择服务协议
                mRbService.setSelected(!mRbService.isSelected());
                break;
            case R.id.tv_re_send_code:
                //重新发送验证码
                getVerifyCode();
                break;
            case R.id.tv_service:
                //点击服务协议
                break;
        }
    }

    /**
     * 倒计时
     */
    public void initCountDownTimer() {
        if (mCountDownTimerUtils == null) {
            // Given mTvReSendCode, 60 * 1000L = 60000 ms and a 1000 ms step; built once and
            // restarted by start() on later calls.
            mCountDownTimerUtils = new CountDownTimerUtils(mTvReSendCode, 60 * 1000L, 1000L);
        }
        mCountDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //不要忘了这里
        if (mCountDownTimerUtils != null) {
            // Cancelled and released so no tick reaches mTvReSendCode after the activity is gone.
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onDestory();
            mCountDownTimerUtils = null;
        }
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        // Checks the stored number, not an input field, so a bad intent extra fails here on every
        // tap.
        if (!TextUtils.isEmpty(mPhone) && CheckUtils.isMobileNO(mPhone)) {
            if (mRegisterModel == null) {
                mRegisterModel = newModel(RegisterModel.class);
            }
            mRegisterModel.requestGetVerifyCode(this, mPhone).observe(this, mOnHttpResultObserver);
        } else {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));
        }
    }

    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int code, String message) {
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(String s) {
            if (s.equals("1")) {
                ToastUtils.show(R.string.toast_verify_code_sended);
                // A successful resend restarts the same timer instance.
                initCountDownTimer();   //开始倒计时
            } else {
                onFail(0, getString(R.string.toast_verify_code_send_fail));
            }
        }
    };


    /**
     * 校对验证码
     */
    public void doRegister() {
        String code = mEtCode.getText().toString().trim();
        // Only emptiness is tested here; the code's length is not checked in this method.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.toast_please_input_verify_code);
            return;
        }
        // Runs after the code check, so an empty code is reported before a missing agreement.
        if (!mRbService.isSelected()) {
            ToastUtils.show(R.string.toast_confirm_service);
            return;
        }
        if (mRegisterModel == null) {
            mRegisterModel = newModel(RegisterModel.class);
        }
        // Goes to a different LiveData from the resend request, so check results never reach
        // mOnHttpResultObserver.
        mRegisterModel.requestCheckVerifyCode(this.getActivity(), mPhone, code).observe(this, mOnLiveObserver);
    }

    private OnLiveObserver mOnLiveObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int code, String message) {
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(String s) {
            if (s.equals("1")) {
                //验证码输入正确
                String code = mEtCode.getText().toString().trim();
                Actions.startRegisterActivity3(RegisterActivity2.this.getActivity(), mPhone, code);
            } else {
                //验证码输入不正确
                onFail(0, getString(R.string.toast_verify_code_wrong));
            }
        }
    };

}
