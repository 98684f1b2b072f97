package cn.talmeno.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application的基类，保存全局的Application，供没有Context的工具类使用
 */
public class BaseApplication extends Application {

    private static BaseApplication sApplication;

    /**
     * @return 全局的Application，attachBaseContext之前为null
     */
    public static BaseApplication getApplication() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early, so code that runs before onCreate (e.g. in a subclass's
        // attachBaseContext) already sees the application.
        sApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}
