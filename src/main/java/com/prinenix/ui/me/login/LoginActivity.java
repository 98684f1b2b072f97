/*
 * Login screen with two tabs, password login and code login, shown as fragments in R.id.container
 * and switched by tapping two header areas. switchTab finds or creates a fragment under a tag
 * equal to the tab number, detaches the previous one, attaches or adds the new one, sets slide
 * animations and underline visibility, and runs the transaction at once. mLastFragment tracks the
 * fragment currently attached. The toolbar's right button opens registration.
 */
package com.prinenix.ui.me.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.manager.ActionBarManager;

import com.prinenix.R;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.Actions;

/**
 * 登录页面
 */
public class LoginActivity extends BaseLoginActivity {
    @BindView(R.id.rl_pwd_login)
    RelativeLayout mRlPwdLogin;
    @BindView(R.id.v_code_login_line)
    View mVCodeLoginLine;
    @BindView(R.id.v_pwd_login_line)
    View mVPwdLoginLine;
    @BindView(R.id.rl_code_login)
    RelativeLayout mRlCodeLogin;

    /**
     * Tab numbers double as fragment tags through String.valueOf, so tags "0" and "1" name the
     * password and code fragments in the fragment manager.
     */
    public final int TAB_PWD_LOGIN = 0;
    public final int TAB_CODE_LGIN = 1;
    private BaseFragment mLastFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        initMenu();
        // After recreation the manager restores the code-login fragment, attached if it was shown;
        // as the last fragment it is detached when the password tab is shown.
        mLastFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(TAB_CODE_LGIN));
        // The password tab is shown first on every setup, including after recreation.
        switchTab(TAB_PWD_LOGIN);
    }

    /**
     * 左右switch Tab
     */
    private void switchTab(int tabType) {
        // Nothing is changed once the activity is finishing, which avoids starting a transaction
        // then.
        if (isFinishing()) {
            return;
        }
        boolean create = false;
        String tag = String.valueOf(tabType);
        BaseFragment fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment is created only when none is registered under the tag. A new code fragment
        // gets the right-in animation, while a new password fragment gets no animation.
        if (fragment == null) {
            create = true;
            if (tabType == TAB_PWD_LOGIN) {
                fragment = new PwdLoginFragment();
            } else {
                fragment = new CodeLoginFragment();
                transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        } else {
            if (tabType == TAB_PWD_LOGIN) {
                transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
            } else {
                transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
        // Tapping the tab already shown detaches and attaches nothing; only the animation and
        // underline updates run, and the transaction is committed with no fragment operations.
        if (fragment != mLastFragment) {
            if (mLastFragment != null) {
                transaction.detach(mLastFragment);
            }
            // add is used only the first time for a tag. After that the fragment stays in the
            // manager while detached, and attach rebuilds its view while keeping the same instance
            // and its fields.
            if (create) {
                transaction.add(R.id.container, fragment, tag);
            } else {
                transaction.attach(fragment);
            }
            mLastFragment = fragment;
        }
        if (tabType == TAB_PWD_LOGIN) {
            mVPwdLoginLine.setVisibility(View.VISIBLE);
            mVCodeLoginLine.setVisibility(View.GONE);
        } else {
            mVPwdLoginLine.setVisibility(View.GONE);
            mVCodeLoginLine.setVisibility(View.VISIBLE);
        }
        // 提交事务
        transaction.commit();
        // Running pending transactions now means the attached fragment's view exists before
        // switchTab returns, rather than after the next main-thread pass.
        getSupportFragmentManager().executePendingTransactions();
    }


    @OnClick({R.id.rl_pwd_login, R.id.rl_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pwd_login:
                switchTab(TAB_PWD_LOGIN);
                break;
            case R.id.rl_code_login:
                switchTab(TAB_CODE_LGIN);
                break;
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_login);
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    public void initMenu() {
        ActionBarManager actionBarManager = getActionBarManager();
        // When there is no action bar manager, the register button is not set up.
        if (actionBarManager != null) {
            actionBarManager.getRightBtn().setTextColor(Color.parseColor("#349CFF"));
            actionBarManager.setRightBtn(-1, "注册", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Actions.startRegisterActivity(getActivity());
                }
            });
        }
    }
}
