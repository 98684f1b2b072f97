/*
 * Last registration step: takes the phone and verified code from the intent and enables confirm
 * only while the password field holds at least 6 characters. On confirm it sends phone, trimmed
 * password and code through RegisterModel.registerAccount. On success it saves the returned user
 * info with the phone through UserManager and announces the login.
 */
package com.prinenix.ui.me.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.ClearEditText;

/**
 * 输入密码完成注册
 */
public class RegisterActivity3 extends BaseLoginActivity {
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register3;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Both extras are stored unchanged and sent with the password; they are not checked here.
        mPhone = getIntent().getStringExtra(KeyConstants.KEY_PHONE);
        mCode = getIntent().getStringExtra(KeyConstants.KEY_CODE);
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included: "  abcd " has 7, so the button is
                // enabled, yet doRegister trims it to "abcd" (4) and rejects it.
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

    private String mPhone;
    private String mCode;

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        doRegister();
    }

    public void doRegister() {
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // Length is taken after trim, matching what is sent.
        if (pwd.length() < 6) {
            ToastUtils.show("密码不能少于6位");
            return;
        }
        // Model created on first confirm and reused, so later taps observe the same LiveData.
        if (mRegisterModel == null) {
            mRegisterModel = newModel(RegisterModel.class);
        }
        mRegisterModel.registerAccount(this.getActivity(), mPhone, pwd, mCode).observe(this, mUserInfoOnLiveObserver);
    }

    private RegisterModel mRegisterModel;

    private OnLiveObserver<UserInfo> mUserInfoOnLiveObserver = new OnLiveObserver<UserInfo>() {
        @Override
        public void onFail(int code, String message) {
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            ToastUtils.show("注册成功");
            // User info is saved before the login notification is sent.
            UserManager.getInstance().saveUserInfo(userInfo, mPhone);
            UserManager.getInstance().notifyLoginSuccess();
        }
    };

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_register);
    }
}
