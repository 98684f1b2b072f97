package cn.talmeno.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.talmeno.common.base.BaseApplication;

/**
 * Toast工具，使用全局的Application，需在主线程调用
 */
public class ToastUtils {

    public static void show(String message) {
        // A server message may be missing; an empty text toast would throw on newer platforms.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(BaseApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
