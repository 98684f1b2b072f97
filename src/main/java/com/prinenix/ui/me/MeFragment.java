/*
 * Shows the Me tab's header and dispatches its entries. The header is refreshed from UserManager
 * each time the fragment resumes or is shown again. The four record entries go through
 * UserManager.checkLogin and open their screen only after a successful login. The remaining
 * support entries open directly, and the login button hands off to the hosting MainActivity.
 */
package com.prinenix.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;

/**
 * 我的: the logged-in phone number (or a login button) and the entries to the user's records and
 * to the support screens. The records need a login.
 */
public class MeFragment extends BaseFragment {
    /**
     * Bound by ButterKnife; both header views are null until binding has run.
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show, and again on return from the login screens.
        refreshUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tabs are switched by show/hide.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /**
     * 刷新头部: the phone number when logged in, else the login button.
     */
    private void refreshUserInfo() {
        // mTvPhone stays null until the view binding has run, so an early call returns without
        // touching any views.
        if (mTvPhone == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // getUserInfo is read only after isLogin returns true.
            mTvPhone.setText(UserManager.getInstance().getUserInfo().getPhone());
            mTvPhone.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.GONE);
        } else {
            mTvPhone.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The login button and eight entries share this handler, and the switch picks the action by
     * the clicked view's id; ids not listed fall through and do nothing.
     */
    @OnClick({R.id.btn_login, R.id.tv_valuation_record, R.id.tv_sell_car_record, R.id.tv_mortgage_record,
            R.id.tv_evaluate_record, R.id.tv_more, R.id.tv_feedback, R.id.tv_service, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast ties this fragment to a MainActivity host and throws a ClassCastException
            // under any other activity. MainActivity.checkLogin starts the login flow.
            case R.id.btn_login:
                ((MainActivity) getActivity()).checkLogin();
                break;
            case R.id.tv_valuation_record:
                // Each record entry waits for checkLogin. The target screen opens in
                // onLoginSuccess, and onLoginFail shows the returned message as a toast.
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startValuaionListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.tv_sell_car_record:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startSellCarListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.tv_mortgage_record:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startMortgageActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.tv_evaluate_record:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startEvaluateListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            // More, feedback, service and about open without any login check.
            case R.id.tv_more:
                MoreDialogActivity.showMoreDialog(getActivity());
                break;
            case R.id.tv_feedback:
                Actions.startFeedBackActivity(getActivity());
                break;
            case R.id.tv_service:
                Actions.startServiceActivity(getActivity());
                break;
            case R.id.tv_about:
                Actions.startAboutActivity(getActivity());
                break;
        }
    }
}
