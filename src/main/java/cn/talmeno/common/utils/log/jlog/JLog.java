/*
 * Logs errors to Logcat under one tag, but only while the current Settings has debug on. init
 * replaces the settings with fresh ones, so debug stays off until setDebug(true) is chained. The
 * static default used before init also has debug off.
 */
package cn.talmeno.common.utils.log.jlog;

import android.content.Context;
import android.util.Log;

import cn.talmeno.common.utils.log.jlog.constant.LogLevel;

import java.util.List;

/**
 * 简单的日志工具，输出到Logcat，setDebug(true)时才输出。
 * Only the debug switch is read; the file settings are accepted, but nothing is written to files.
 */
public class JLog {

    private static final String TAG = "JLog";

    private static Settings sSettings = new Settings();

    /**
     * 初始化，返回设置，可链式调用
     */
    public static Settings init(Context context) {
        // The context is not used.
        sSettings = new Settings();
        return sSettings;
    }

    public static void e(String msg) {
        if (sSettings.debug) {
            Log.e(TAG, msg);
        }
    }

    public static class Settings {
        private boolean debug;

        /**
         * Like the other file options, this only returns this, so setup calls can be chained in
         * any order.
         */
        public Settings writeToFile(boolean writeToFile) {
            return this;
        }

        public Settings setLogDir(String logDir) {
            return this;
        }

        public Settings setTimeFormat(String timeFormat) {
            return this;
        }

        public Settings setLogLevelsForFile(List<LogLevel> logLevelsForFile) {
            return this;
        }

        public Settings setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
