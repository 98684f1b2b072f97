/*
 * Tracks live activities in one process-wide stack, in the order they were added. Code without an
 * activity reference can use it to find the newest one, ask whether a type is open, or finish
 * every activity of a type. The instance is created on the first getAppManager call and is not
 * replaced afterwards.
 */
package cn.talmeno.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity在onCreate时加入，onDestroy时移除
 */
public class AppActivityManager {

    private static AppActivityManager sInstance;

    private Stack<Activity> mActivityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppActivityManager();
        }
        return sInstance;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 栈中是否有cls（或其子类）的Activity
     */
    public boolean hasActivity(Class<? extends Activity> cls) {
        for (Activity activity : mActivityStack) {
            // isInstance also matches subclasses, so asking for a base class finds every activity
            // derived from it.
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭栈中cls（或其子类）的所有Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Iterates a copy: each one leaves the stack in its own onDestroy.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * 当前Activity（最后加入且未移除的），栈为空时返回null
     */
    public Activity currentActivity() {
        if (mActivityStack.isEmpty()) {
            return null;
        }
        // The last element is the most recently added activity still present; removing one from
        // the middle keeps the others in their order.
        return mActivityStack.lastElement();
    }
}
