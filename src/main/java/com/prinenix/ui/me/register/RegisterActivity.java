/*
 * Collects a phone number, checks it locally and asks the server to send a registration code, then
 * opens the code-entry screen for that number. A click calls getVerifyCode, which creates the
 * RegisterModel on first use and observes the LiveData it returns with mOnHttpResultObserver; that
 * observer moves on only when the payload is "1".
 */
package com.prinenix.ui.me.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.widget.ClearEditText;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseLoginActivity {
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    private RegisterModel mRegisterModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        EditTextUtils.setEditTextPhoneStatus(mEtPhone, mBtnGetVerifyCode);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_register);
    }

    @OnClick(R.id.btn_get_verify_code)
    public void onViewClicked() {
        getVerifyCode();
    }

    public void getVerifyCode() {
        // Trimmed so stray spaces around the number don't make CheckUtils.isMobileNO reject it.
        String phone = mEtPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && CheckUtils.isMobileNO(phone)) {
            if (mRegisterModel == null) {
                mRegisterModel = newModel(RegisterModel.class);
            }
            // The model hands back the same LiveData on every call, so a second click re-observes
            // it with the same observer and owner, which LiveData treats as already registered.
            mRegisterModel.requestGetVerifyCode(this, phone).observe(this, mOnHttpResultObserver);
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
            // Only the exact string "1" counts as sent; anything else is routed to onFail with
            // code 0 and a send-failed message.
            if (s.equals("1")) {
                ToastUtils.show(R.string.toast_verify_code_sended);
                // The phone is read from the field again when the response arrives and handed to
                // the next screen.
                String phone = mEtPhone.getText().toString().trim();
                Actions.startRegisterActivity2(RegisterActivity.this.getActivity(), phone);
            } else {
                onFail(0, getString(R.string.toast_verify_code_send_fail));
            }
        }
    };
}
