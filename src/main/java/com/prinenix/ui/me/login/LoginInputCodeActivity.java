/*
 * Second step of the phone login: shows the number the code was sent to, starts the resend
 * countdown, and on confirm submits phone plus typed code through LoginModel.codeLoginAccount. The
 * result reaches mUserInfoOnLiveObserver, which stores the user and announces the login on
 * success, or on failure code 1018 hands phone and code to the third registration screen. The
 * resend link asks for a new code via requestGetVerifyCode and, if the server answers "1", starts
 * the same countdown timer again. mLoginModel is created lazily by whichever of the two requests
 * runs first and is then shared by both.
 */
package com.prinenix.ui.me.login;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.CountDownTimerUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.utils.KeyConstants;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LoginInputCodeActivity extends BaseLoginActivity {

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
    /**
     * Phone number read from the launching intent under KeyConstants.KEY_PHONE; it is used for the
     * tip text, for both requests and when saving the user info.
     */
    private String mPhone;
    /**
     * Created on the first countdown and reused by every resend; released and set to null in
     * onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private LoginModel mLoginModel;

    /**
     * Kept in a field so repeated confirms pass the same observer; LiveData ignores a second
     * observe of one observer with the same owner, so a result is not handled twice.
     */
    private OnLiveObserver<UserInfo> mUserInfoOnLiveObserver = new OnLiveObserver<UserInfo>() {
        @Override
        public void onFail(int code,String msg) {
            // Code 1018 shows no message; instead the trimmed code currently in the field, read
            // when the result arrives, is forwarded with the phone.
            if(code == 1018){
                String inputCode = mEtCode.getText().toString().trim();
                Actions.startRegisterActivity3(LoginInputCodeActivity.this,mPhone,inputCode);

            }else{
                ToastUtils.show(msg);
            }
        }

        @Override
        public void onSuccess(UserInfo data) {
            ToastUtils.show(R.string.toast_login_success);
            // The phone stored with the user info is the one from the intent, not anything typed
            // on this screen.
            UserManager.getInstance().saveUserInfo(data, mPhone);
            UserManager.getInstance().notifyLoginSuccess();
        }

    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_input_code;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra(KeyConstants.KEY_PHONE);
        // Fills the tip template with mPhone; if the extra is missing, String.format prints it as
        // "null".
        mTvTips.setText(String.format(getString(R.string.register_code_send_end), mPhone));

        // The countdown starts as soon as the screen opens, not only after a resend.
        initCountDownTimer();
        EditTextUtils.setEditTextPhoneStatus(mEtCode, mBtnConfirm, 4);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_re_send_code, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doLogin();
                break;
            case R.id.tv_re_send_code:
                getVerifyCode();
                break;
            // The service link is bound but has no action.
            case R.id.tv_service:
                break;

        }
    }

    public void doLogin() {
        String code = mEtCode.getText().toString().trim();

        // Only an empty code is rejected here; its length and characters are not checked.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.toast_please_input_verify_code);
            return;
        }
        if (mLoginModel == null) {
            mLoginModel = newModel(LoginModel.class);
        }
        // Each confirm sends a new request; the reply lands in the model's single code-login
        // LiveData.
        mLoginModel.codeLoginAccount(getActivity(), mPhone, code).observe(this, mUserInfoOnLiveObserver);
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        // A resend is refused with a toast unless mPhone is non-empty and passes
        // CheckUtils.isMobileNO.
        if (!TextUtils.isEmpty(mPhone) && CheckUtils.isMobileNO(mPhone)) {
            if (mLoginModel == null) {
                mLoginModel = ViewModelProviders.of(this).get(LoginModel.class);
            }
           mLoginModel.requestGetVerifyCode(getActivity(), mPhone).observe(this, mOnHttpResultObserver);

        } else {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));
        }

    }
    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>(){
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);

        }

        @Override
        public void onSuccess(String data) {
            // The server signals a sent code with the string "1"; any other string is routed to
            // onFail with code 0 and the send-failed text.
            if(data.equals("1")){
                ToastUtils.show(R.string.toast_verify_code_sended);
                initCountDownTimer();
            }else{
                onFail(0,getString(R.string.toast_verify_code_send_fail));
            }
        }
    };

    /**
     * 开始倒计时
     */
    public void initCountDownTimer() {
        // 60000 ms in total with a 1000 ms tick gives sixty one-second ticks on mTvReSendCode;
        // start() is called on the same instance each time.
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(mTvReSendCode, 60000L, 1000L);
        }
        mCountDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels first so no further tick reaches the view, then runs the helper's own teardown
        // and drops the reference.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onDestory();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_login);
    }

}
