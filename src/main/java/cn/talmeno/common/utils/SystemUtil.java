/*
 * Returns a device identifier. It prefers the build serial, falls back to ANDROID_ID and then to
 * Build.UNKNOWN, so callers always get a non-empty string.
 */
package cn.talmeno.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 设备序列号；拿不到时用ANDROID_ID，都没有时为"unknown"。不会返回null
     */
    @SuppressWarnings("deprecation")
    public static String getSN(Context context) {
        String sn = Build.SERIAL;
        // A serial that reads as Build.UNKNOWN is treated the same as an empty one.
        if (TextUtils.isEmpty(sn) || Build.UNKNOWN.equals(sn)) {
            sn = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(sn)) {
            sn = Build.UNKNOWN;
        }
        return sn;
    }
}
