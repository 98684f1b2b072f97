/*
 * The first step of password recovery, where the user enters a phone number. EditTextUtils ties
 * the code button's state to the phone field. A click validates the trimmed number, lazily creates
 * ForgetPwdModel and observes the LiveData from requestGetVerifyCode. A result of "1" shows a sent
 * toast and opens step two with the number; any other result goes through onFail with the
 * send-failed text.
 */
package com.prinenix.ui.me.forget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.utils.Actions;
import com.prinenix.utils.EditTextUtils;
import com.prinenix.widget.ClearEditText;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Links the phone field to the get-code button; the rules it applies live in
        // EditTextUtils.
        EditTextUtils.setEditTextPhoneStatus(this.mEtPhone, this.mBtnGetVerifyCode);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_forget_pwd);
    }

    @OnClick(R.id.btn_get_verify_code)
    public void onViewClicked() {
        getVerifyCode();
    }

    private ForgetPwdModel mForgetPwdModel;

    public void getVerifyCode() {

        String inputPhoneNum = mEtPhone.getText().toString().trim();

        // Empty input and numbers that CheckUtils.isMobileNO rejects stop here with a toast, so no
        // request is sent.
        if (TextUtils.isEmpty(inputPhoneNum) || !CheckUtils.isMobileNO(inputPhoneNum)) {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));
            return;
        }
        if (mForgetPwdModel == null)
            mForgetPwdModel = newModel(ForgetPwdModel.class);

        mForgetPwdModel.requestGetVerifyCode(this, inputPhoneNum).observe(this, mOnHttpResultObserver);
    }

    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {

        @Override
        public void onFail(int errorCode, String errorText) {
            ToastUtils.show(errorText);
        }

        @Override
        public void onSuccess(String result) {
            // Only the exact string "1" counts as a sent code; any other value is passed to onFail
            // with error code 0.
            if (result.equals("1")) {
                ToastUtils.show(R.string.toast_verify_code_sended);
                // The number is read again from the field when the response arrives, not taken
                // from the request.
                String inputPhoneNum = mEtPhone.getText().toString().trim();
                Actions.startForgetPwdActivty2(getActivity(), inputPhoneNum);
            }else {
                onFail(0, getString(R.string.toast_verify_code_send_fail));
            }
        }

    };
}
