package com.prinenix;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.talmeno.common.base.BaseApplication;
import cn.talmeno.common.utils.log.jlog.JLog;
import cn.talmeno.common.utils.log.jlog.constant.LogLevel;

import com.prinenix.manager.WXShareManager;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class App extends BaseApplication {

    private static final String LOG_PATH = "JLog";

    @Override
    public void onCreate() {
        super.onCreate();
        // Returns before any setup, so the separate heap-analysis process starts nothing else.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
        initLog();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //加密
        UMConfigure.setEncryptEnabled(true);

        //初始化微信
        WXShareManager.get().init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    private void initHttp() {
    }

    // 初始化日志
    private void initLog() {
        // File writing is off, so these levels and the directory, e.g. JLog/com.prinenix, take
        // effect only if writeToFile is turned on.
        List<LogLevel> logLevels = new ArrayList<>();
        logLevels.add(LogLevel.ERROR);
        logLevels.add(LogLevel.INFO);
        JLog.
                init(this).
                        writeToFile(false).
                setLogDir(LOG_PATH + File.separator + getPackageName()).
                setTimeFormat("yyyy年MM月dd日 HH时mm分ss秒").
                setLogLevelsForFile(logLevels).
                setDebug(false); // true 可以打开日志
    }
}
