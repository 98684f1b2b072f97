/*
 * Password login screen: on entry it focuses the phone field and opens the keyboard. The login
 * button validates phone and password, then calls LoginModel.loginAccount on a fragment-scoped
 * model and observes the result. Success stores the user info with the typed phone and notifies
 * UserManager, while a failure only shows the message. The forgot-password link opens its own
 * activity.
 */
package com.prinenix.ui.me.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;
import com.prinenix.widget.ClearEditText;

public class PwdLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    private LoginModel mLoginModel;

    private OnLiveObserver<UserInfo> mUserInfoOnLiveObserver = new OnLiveObserver<UserInfo>() {
        @Override
        public void onFail(int code,String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(UserInfo data) {
            ToastUtils.show(R.string.toast_login_success);
            // The phone is read from the field again when the result arrives, not taken from the
            // value that was sent.
            UserManager.getInstance().saveUserInfo(data, mEtPhone.getText().toString().trim());
            UserManager.getInstance().notifyLoginSuccess();

        }

    };
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The focusable flags are set before requestFocus so the field can take focus and the
        // keyboard opens on it.
        mEtPhone.setFocusable(true);
        mEtPhone.setFocusableInTouchMode(true);
        mEtPhone.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtPhone, 0);

    }

    @OnClick({R.id.tv_forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                Actions.startForgetPwdActivty(getActivity());
                break;
            case R.id.btn_login:
                doLogin();
                break;
        }
    }

    @Override
    protected void lazyInitData() {

    }


    public void doLogin() {
        String phone = mEtPhone.getText().toString().trim();
        // The password is trimmed as well, so leading or trailing spaces never reach the request.
        String pwd = mEtPwd.getText().toString().trim();

        // The phone must be non-empty and pass CheckUtils.isMobileNO; it is checked before the
        // password, so only one toast appears per attempt.
        if (TextUtils.isEmpty(phone) || !CheckUtils.isMobileNO(phone)) {
            ToastUtils.show(getString(R.string.toast_please_input_correct_phone));

            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(getString(R.string.toast_please_input_pwd));
            return;
        }

        if(mLoginModel == null){
            // ViewModelProviders scopes the model to this fragment, so it survives configuration
            // changes of the fragment.
            mLoginModel = ViewModelProviders.of(this).get(LoginModel.class);
        }
        mLoginModel.loginAccount(getActivity(),phone,pwd).observe(this,mUserInfoOnLiveObserver);


    }


}
