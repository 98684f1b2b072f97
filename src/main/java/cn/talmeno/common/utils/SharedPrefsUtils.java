/*
 * Reads and writes String and Boolean values in one private preferences file, with an optional
 * expiry kept beside each key as a deadline in epoch milliseconds. put with a lifetime stores the
 * value as JSON text plus the deadline. A plain put and remove both clear the deadline, and get
 * returns the default once the deadline has passed. get and both puts reach the file through
 * BaseApplication.
 */
package cn.talmeno.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talmeno.common.base.BaseApplication;

/**
 * SharedPreferences工具，get和put使用全局的Application
 */
public class SharedPrefsUtils {

    private static final String FILE_NAME = "shared_prefs_data";

    /**
     * 有效期截止时间（毫秒）的键后缀，只有put(key, value, saveTime)写入
     */
    private static final String DEADLINE_SUFFIX = "_deadline";

    /**
     * 按默认值的类型读取（String、Boolean）。
     * A value stored with an expiry comes back as its JSON string while fresh, and the default once
     * it has expired.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = getSharedPreferences(BaseApplication.getApplication());
        String deadlineKey = key + DEADLINE_SUFFIX;
        // Only keys with a deadline can expire, and the comparison is strict: a value put for 60 s
        // at 1,000,000 ms has the deadline 1,060,000 and is still read at exactly that time. The
        // expired entry stays in the file.
        if (sp.contains(deadlineKey) && System.currentTimeMillis() > sp.getLong(deadlineKey, 0)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) (Boolean) sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any default that is not a Boolean is read as a String, so a null default gives null when
        // the key is absent.
        return (T) sp.getString(key, (String) defaultValue);
    }

    /**
     * 按值的类型保存（String、Boolean），不过期
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreferences(BaseApplication.getApplication()).edit();
        putValue(editor, key, value);
        // A plain put replaces any earlier put with an expiry.
        editor.remove(key + DEADLINE_SUFFIX);
        editor.apply();
    }

    /**
     * 把对象转为JSON保存，saveTime秒后过期
     */
    public static void put(String key, Object value, int saveTime) {
        SharedPreferences.Editor editor = getSharedPreferences(BaseApplication.getApplication()).edit();
        editor.putString(key, JsonUtils.shareJsonUtils().parseObj2Json(value));
        // The 1000L makes the product a long, so large lifetimes given in seconds do not overflow
        // int.
        editor.putLong(key + DEADLINE_SUFFIX, System.currentTimeMillis() + saveTime * 1000L);
        editor.apply();
    }

    /**
     * 删除
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        editor.remove(key + DEADLINE_SUFFIX);
        editor.apply();
    }

    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
