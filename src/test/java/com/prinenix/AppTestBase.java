package com.prinenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app under Robolectric, the backend stand-in in-process on the port
 * that the app's base_url names, and the waits a user's taps need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static Backend sBackend;

    protected static synchronized Backend backend() {
        if (sBackend == null) {
            try {
                int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
                sBackend = new Backend().start(port);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return sBackend;
    }

    @After
    public void resetLeakCanary() throws Exception {
        // LeakCanary keeps static state across the App instances Robolectric makes per test.
        Field f = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals").getDeclaredField("installedRefWatcher");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Creates and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
