/*
 * Final step of the password reset: the user types a new password, the confirm button is enabled
 * only once the field holds at least six characters, and confirming sends the phone, code and new
 * password to ForgetPwdModel. The phone and code come from intent extras read in onInitReady. The
 * model is created on the first confirm, and its LiveData result goes to mModifyPwdObserver, which
 * opens the login screen only when the returned data equals "1".
 */
package com.prinenix.ui.me.forget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.ClearEditText;

/**
 * 输入新密码
 */
public class ForgetPwdActivity3 extends BaseActivity {
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private ForgetPwdModel mForgetPwdModel;
    private String mPhone;
    private String mCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_input_pwd;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Both extras are read once here; whatever they hold, including null, is passed unchanged
        // to requestModifyPwd on every confirm.
        mPhone = getIntent().getStringExtra(KeyConstants.KEY_PHONE);
        mCode = getIntent().getStringExtra(KeyConstants.KEY_CODE);
        //输入框监听输入内容变换
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check runs on the raw text without trimming, so "  abcd" (two spaces
                // plus four letters, six characters) enables the button, but doModify trims it to
                // four and shows the too-short toast.
                if (s.length() >= 6) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_forget_pwd);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        doModify();
    }

    public void doModify() {
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }

        if (pwd.length() < 6) {
            ToastUtils.show("密码不能少于6位");
            return;
        }
        // The model is created on the first confirm and then reused, so every confirm publishes
        // its result into the same LiveData instance.
        if (mForgetPwdModel == null) {
            mForgetPwdModel = newModel(ForgetPwdModel.class);
        }
        // observe runs on each confirm with the same observer and owner; LiveData ignores a repeat
        // registration of that pair, so each result reaches the observer once.
        mForgetPwdModel.requestModifyPwd(getActivity(), mPhone, pwd, mCode).observe(this, mModifyPwdObserver);
    }

    private OnLiveObserver<String> mModifyPwdObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(String data) {
            // Only the exact string "1" counts as success; any other data is passed to onFail with
            // code 0, so it reaches the user the same way as a server failure.
            if (data.equals("1")) {
                ToastUtils.show("修改成功");
                Actions.startLoginActivity(getActivity());
            } else {
                onFail(0, "修改失败,请重试");
            }
        }
    };
}
