package com.prinenix.manager;

import android.app.Activity;
import android.text.TextUtils;

import cn.talmeno.common.http.rx.api.StatusCode;
import cn.talmeno.common.manager.AppActivityManager;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.SharedPrefsUtils;

import com.prinenix.bean.UserInfo;
import com.prinenix.ui.me.BaseLoginActivity;
import com.prinenix.utils.Actions;

/**
 * 用户管理: the logged-in user, with the phone number, is kept in SharedPreferences as JSON, so
 * the login survives a restart. A checkLogin that has to open the login screen keeps its
 * listener until the login flow ends.
 */
public class UserManager {

    private static final String KEY_USER_INFO = "USER_INFO";

    private static UserManager sInstance;

    /**
     * The listener of the last checkLogin that opened the login screen.
     */
    private OnCheckLoginListener mOnCheckLoginListener;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    /**
     * 是否登录: a saved user with a token.
     */
    public boolean isLogin() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    /**
     * Read from SharedPreferences on every call, so it always matches what is saved.
     */
    public UserInfo getUserInfo() {
        String json = SharedPrefsUtils.get(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.shareJsonUtils().parseJson2Obj(json, UserInfo.class);
    }

    /**
     * 保存用户信息 with the phone number the user logged in with
     */
    public void saveUserInfo(UserInfo userInfo, String phone) {
        userInfo.setPhone(phone);
        SharedPrefsUtils.put(KEY_USER_INFO, JsonUtils.shareJsonUtils().parseObj2Json(userInfo));
    }

    /**
     * 检查登录: logged in, the listener is called at once; otherwise it is kept and the login
     * screen opens. The result then arrives through notifyLoginSuccess or notifyLoginFail.
     */
    public void checkLogin(Activity activity, OnCheckLoginListener listener) {
        if (isLogin()) {
            listener.onLoginSuccess(getUserInfo());
            return;
        }
        mOnCheckLoginListener = listener;
        Actions.startLoginActivity(activity);
    }

    /**
     * 登录成功: called right after saveUserInfo. Reports to the pending listener and closes the
     * screens of the login flow.
     */
    public void notifyLoginSuccess() {
        OnCheckLoginListener listener = mOnCheckLoginListener;
        mOnCheckLoginListener = null;
        if (listener != null) {
            listener.onLoginSuccess(getUserInfo());
        }
        AppActivityManager.getAppManager().finishActivity(BaseLoginActivity.class);
    }

    /**
     * 登录流程未成功就关闭了: called by BaseLoginActivity when the last screen of the flow is
     * destroyed.
     */
    public void notifyLoginFail() {
        OnCheckLoginListener listener = mOnCheckLoginListener;
        mOnCheckLoginListener = null;
        if (listener != null) {
            listener.onLoginFail(StatusCode.NOT_LOGIN, StatusCode.getMessage(StatusCode.NOT_LOGIN, null));
        }
    }

    /**
     * 退出登录
     */
    public void logout(Activity activity) {
        SharedPrefsUtils.remove(activity, KEY_USER_INFO);
    }

    public interface OnCheckLoginListener {
        void onLoginSuccess(UserInfo userInfo);

        void onLoginFail(int code, String msg);
    }
}
