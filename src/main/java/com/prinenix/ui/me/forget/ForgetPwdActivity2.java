/*
 * The second step of password recovery, where the user enters the code sent to the phone. The
 * phone number comes from the intent extra KEY_PHONE. It is shown in the tips text, and a
 * 60-second countdown starts on the resend text. Confirm sends the code through
 * requestCheckVerifyCode; mOnLiveObserver opens step three with the phone and code when the result
 * is "1". Resend calls requestGetVerifyCode again, and mOnHttpResultObserver restarts the
 * countdown on success. onDestroy cancels the timer.
 */
package com.prinenix.ui.me.forget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.CountDownTimerUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.utils.KeyConstants;
import com.jkb.vcedittext.VerificationCodeEditText;

public class ForgetPwdActivity2 extends BaseActivity {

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
    @BindView(R.id.tv_service)
    TextView mTvService;

    private String mPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_input_code;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        this.mPhone = this.getIntent().getStringExtra(KeyConstants.KEY_PHONE);
        this.mTvTips.setText(String.format(getString(R.string.register_code_send_end), this.mPhone));
        // The countdown starts at once because the previous step has already sent a code.
        initCountDownTimer();
        // Ties the confirm button to the code field, passing a length of 4.
        EditTextUtils.setEditTextPhoneStatus(this.mEtCode, this.mBtnConfirm, 4);
    }

    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_forget_pwd);
    }

    public void checkVerifyCode() {
        String verifyCode = mEtCode.getText().toString().trim();
        // Only emptiness is checked here before the code and stored phone are sent for checking.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.toast_please_input_verify_code);
            return;
        }
        if (mForgetPwdModel == null)
            mForgetPwdModel = newModel(ForgetPwdModel.class);

        mForgetPwdModel.requestCheckVerifyCode(this.getActivity(), this.mPhone, verifyCode)
                .observe(ForgetPwdActivity2.this, mOnLiveObserver);
    }


    @OnClick({R.id.btn_confirm, R.id.tv_service, R.id.tv_re_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                checkVerifyCode();
                break;
            case R.id.tv_service:
                break;
            case R.id.tv_re_send_code:// 重新发送验证码
                getVerifyCode();
                break;
        }
    }

    private ForgetPwdModel mForgetPwdModel;

    public void getVerifyCode() {
        // mPhone comes only from the intent, so a missing or invalid extra makes every resend stop
        // here with a toast.
        if (TextUtils.isEmpty(this.mPhone) || !CheckUtils.isMobileNO(mPhone)) {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));
            return;
        }
        if (mForgetPwdModel == null)
            mForgetPwdModel = newModel(ForgetPwdModel.class);

        mForgetPwdModel.requestGetVerifyCode(this, this.mPhone).observe(this, mOnHttpResultObserver);
    }

    /**
     * Handles the code-check result: "1" moves on with the trimmed code as it is in the field, and
     * anything else is reported through onFail as a wrong code.
     */
    private OnLiveObserver mOnLiveObserver = new OnLiveObserver<String>() {

        @Override
        public void onFail(int errorCode, String errorText) {
            ToastUtils.show(errorText);
        }

        @Override
        public void onSuccess(String result) {
            if (result.equals("1")) {
                String inputCode = mEtCode.getText().toString().trim();
                Actions.startForgetPwdActivty3(getActivity(), mPhone, inputCode);
            } else {
                onFail(0, getString(R.string.toast_verify_code_wrong));
            }
        }

    };

    /**
     * Handles a resend: "1" shows the sent toast and restarts the countdown, and anything else is
     * reported as a send failure.
     */
    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {

        @Override
        public void onFail(int errorCode, String errorText) {
            ToastUtils.show(errorText);
        }

        @Override
        public void onSuccess(String result) {
            if (result.equals("1")) {
                ToastUtils.show(R.string.toast_verify_code_sended);
                initCountDownTimer();
            } else {
                onFail(0, getString(R.string.toast_verify_code_send_fail));
            }
        }

    };

    /**
     * The timer is created once with 1 × 60 × 1000 = 60000 ms in total and a 1000 ms tick, which
     * gives 60 ticks, and the same instance is started again on each successful resend.
     */
    public void initCountDownTimer() {
        if (mCountDownTimerUtils == null)
            mCountDownTimerUtils=new CountDownTimerUtils(mTvReSendCode, 1 * 60 * 1000, 1 * 1000) ;
        mCountDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled, released and nulled so that a later call sees no timer and does
        // not touch it again.
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onDestory();
            mCountDownTimerUtils = null;
        }
    }
}
