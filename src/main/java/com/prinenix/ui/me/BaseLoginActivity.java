package com.prinenix.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录/注册流程的页面基类. Every open screen of the flow is kept in a static list, so a
 * successful login closes them all (UserManager.notifyLoginSuccess). When the last one closes
 * without a login, UserManager reports the failure to the pending checkLogin listener.
 */
public abstract class BaseLoginActivity extends BaseActivity {

    private static final List<BaseLoginActivity> sLoginActivities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        sLoginActivities.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sLoginActivities.remove(this);
        // A configuration change recreates the screen, so the flow is not over.
        if (!isChangingConfigurations() && !hasOpenLoginActivity()) {
            UserManager.getInstance().notifyLoginFail();
        }
    }

    private static boolean hasOpenLoginActivity() {
        for (BaseLoginActivity activity : sLoginActivities) {
            if (!activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭登录流程的所有页面
     */
    public static void finishAll() {
        for (BaseLoginActivity activity : new ArrayList<>(sLoginActivities)) {
            activity.finish();
        }
        sLoginActivities.clear();
    }
}
