/*
 * Hosts three bottom tabs (home, mortgage, me) on TabActivity, which takes matching arrays of
 * titles, icons and fragment classes from the getters below. Other screens switch tabs by calling
 * sendChangeBroadcastReceiver, whose broadcast reaches a receiver registered in onInitReady and
 * unregistered in onDestroy. The selected index is kept in mCurrentPosition and picks the status
 * bar style: tab 1 gets the light-status-bar flag on API 23 and above, and every other tab gets
 * only the stable-layout flag.
 */
package com.prinenix.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.talmeno.common.base.TabActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.home.HomeFragment;
import com.prinenix.ui.me.MeFragment;
import com.prinenix.ui.mortgage.MortgageFragment;
import com.prinenix.utils.KeyConstants;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity extends TabActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.flContainer)
    FrameLayout mFlContainer;
    /**
     * Index of the selected tab as last reported to onTabSelectChange; starts at 0, the home tab.
     */
    private int mCurrentPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFitsSystem() {
        return false;
    }

    @Override
    public boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregisterReceiver in onDestroy; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(mChangeTabReceiver, new IntentFilter(KeyConstants.KEY_CHANGE_TAB_BROADCASTRECEIVER));
        initTabs();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private BroadcastReceiver mChangeTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra falls back to 0, the home tab. Both switchTab and setCurrentTab
                // are called so the shown content and the tab bar highlight move together.
                int postion = intent.getIntExtra(KeyConstants.KEY_POSTION, 0);
                switchTab(postion);
                mTabLayout.setCurrentTab(postion);
            }
        }
    };

    /**
     * 发送切换Tab 广播
     */
    public static void sendChangeBroadcastReceiver(Context context, int position) {
        // The action string is the only link between sender and receiver; the broadcast is heard
        // only while a MainActivity is between onInitReady and onDestroy.
        Intent intent = new Intent(KeyConstants.KEY_CHANGE_TAB_BROADCASTRECEIVER);
        intent.putExtra(KeyConstants.KEY_POSTION, position);
        context.sendBroadcast(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the same status bar choice as onTabSelectChange each time the window regains
        // focus, based on the stored position.
        if (hasFocus) {
            if (mCurrentPosition == 1) {
                //设置字体颜色为黑色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity() != null) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            } else {
                // setSystemUiVisibility replaces the whole flag set, so this also clears the
                // light-status-bar flag set for tab 1.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    @Override
    public int getFragmentFillResId() {
        return mFlContainer.getId();
    }

    @Override
    public CommonTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public String[] getTabTitle() {
        // Titles, both icon arrays and the fragment classes are matched by index, so all four must
        // keep the same length and order; index 1 is MortgageFragment, the tab the status bar code
        // checks for.
        return new String[]{"首页", "有车想抵", "我的"};
    }

    @Override
    public int[] getTabIconSelectIds() {
        return new int[]{R.drawable.ic_tab_home_press,
                R.drawable.ic_tab_mortgage_press,
                R.drawable.ic_tab_me_press};
    }

    @Override
    public int[] getTabIconUnSelectIds() {
        return new int[]{R.drawable.ic_tab_home_normal,
                R.drawable.ic_tab_mortgage_normal,
                R.drawable.ic_tab_me_normal};
    }

    @Override
    public Class[] getFragments() {
        return new Class[]{HomeFragment.class,
                MortgageFragment.class,
                MeFragment.class};
    }

    @Override
    protected void onTabSelectChange(int position) {
        super.onTabSelectChange(position);
        // Stored before the flags are set so that onWindowFocusChanged later restores the style
        // for this same tab.
        mCurrentPosition = position;
        if (mCurrentPosition == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity() != null) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 检查登录
     */
    public void checkLogin() {
        // Only failure has a visible effect, a toast with the error message; the success callback
        // does nothing.
        UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {

            }

            @Override
            public void onLoginFail(int code, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mChangeTabReceiver);
    }


}
