/*
 * Shows the splash layout without an action bar and hides the navigation bar; after two seconds it
 * opens the main screen and finishes itself.
 */
package com.prinenix.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.utils.Actions;

/**
 * 欢迎页面
 */

public class SplashActivity extends BaseActivity {

    @Override
    public boolean isShowActionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags are set before super.onCreate and only on API 23 and above; hide-navigation
        // with immersive-sticky keeps the navigation bar hidden, and a swipe shows it only for a
        // moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The delay is 2 * 1000 ms, two seconds.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Actions.startMainActivity(getActivity());
                // Finishing takes the splash off the back stack, so pressing Back on the main
                // screen does not return here.
                finish();
            }
        }, 2 * 1000);
    }
}
