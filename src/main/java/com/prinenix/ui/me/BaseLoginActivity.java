package com.prinenix.ui.me;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.manager.AppActivityManager;

import com.prinenix.manager.UserManager;

/**
 * 登录/注册流程的页面基类. A successful login closes every open screen of the flow
 * (UserManager.notifyLoginSuccess). When the last one closes without a login, UserManager
 * reports the failure to the pending checkLogin listener.
 */
public abstract class BaseLoginActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the screen, so the flow is not over.
        if (!isChangingConfigurations()
                && !AppActivityManager.getAppManager().hasActivity(BaseLoginActivity.class)) {
            UserManager.getInstance().notifyLoginFail();
        }
    }
}
