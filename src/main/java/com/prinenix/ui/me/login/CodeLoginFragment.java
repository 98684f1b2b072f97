/*
 * Verification-code login tab. On setup it focuses the phone field and opens the soft keyboard,
 * and EditTextUtils links the get-code button to the phone input. A click validates the number and
 * asks LoginModel to send a code. LoginModel is fetched from ViewModelProviders scoped to this
 * fragment. When the response data equals "1", the observer opens the code-input screen with the
 * phone number read again from the field.
 */
package com.prinenix.ui.me.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.widget.ClearEditText;

/**
 * 验证码登录Fragment
 */
public class CodeLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    private LoginModel mLoginModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Focus is enabled in touch mode before requestFocus, so the field can take focus and
        // showSoftInput has a focused view to open the keyboard for.
        mEtPhone.setFocusable(true);
        mEtPhone.setFocusableInTouchMode(true);
        mEtPhone.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtPhone, 0);

        EditTextUtils.setEditTextPhoneStatus(mEtPhone, mBtnGetVerifyCode);
    }

    @Override
    protected void lazyInitData() {

    }


    @OnClick(R.id.btn_get_verify_code)
    public void onViewClicked() {
        getVerifyCode();
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        // An empty or malformed number never reaches the network; the user gets a toast instead.
        if (!TextUtils.isEmpty(phone) && CheckUtils.isMobileNO(phone)) {
            //网络请求
            if (mLoginModel==null){
                // ViewModelProviders returns the same LoginModel for this fragment on each lookup;
                // the null check only skips the lookup after the first click.
                mLoginModel = ViewModelProviders.of(this).get(LoginModel.class);
            }
            mLoginModel.requestGetVerifyCode(getActivity(), phone).observe(this, mOnHttpResultObserver);
        } else {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));
        }
    }

    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(String data) {
            if (data.equals("1")) {
                ToastUtils.show(R.string.toast_verify_code_sended);
                // The phone is read from the field when the response arrives, not taken from the
                // request, so an edit made while the request is pending changes the number passed
                // on.
                String phone = mEtPhone.getText().toString().trim();
                Actions.startLoginInputCodeActivity(getActivity(), phone);
            } else {
                onFail(0, getString(R.string.toast_verify_code_send_fail));
            }
        }
    };
}
