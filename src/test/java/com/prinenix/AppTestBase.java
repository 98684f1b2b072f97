package com.prinenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        sBuilt.clear();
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

    /** Screens that next() built; those that finished are destroyed as a phone does. */
    private static final List<ActivityController<?>> sBuilt = new ArrayList<>();

    /** Creates and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        for (Iterator<ActivityController<?>> it = sBuilt.iterator(); it.hasNext(); ) {
            ActivityController<?> built = it.next();
            if (built.get().isFinishing()) {
                built.pause().stop().destroy();
                it.remove();
            }
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        sBuilt.add(controller);
        return controller.setup().get();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T tapAndAwait(Activity from, int id, Class<T> type) {
        tap(from.findViewById(id));
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** The last code the server's log shows sent to the number for the purpose. */
    protected static String smsCode(String phone, String purpose) {
        Pattern p = Pattern.compile("SMS to " + phone + " \\(" + purpose + "\\): code (\\d{4})");
        String code = null;
        for (String line : new ArrayList<>(backend().log)) {
            Matcher m = p.matcher(line);
            if (m.matches()) code = m.group(1);
        }
        return code;
    }

    /** An account made through the server's register paths; answers the data of its login. */
    protected static JsonObject account(String phone, String password) throws Exception {
        call("GET", "app/security/register/verification/" + phone, null);
        return call("POST", "app/security/register", "accountNumber=" + phone + "&password=" + password
                + "&verification=" + smsCode(phone, "register")).getAsJsonObject("data");
    }

    /** A new account, logged in on the app as the login screens leave it; answers its token. */
    protected static String logIn(String phone) throws Exception {
        UserInfo user = new Gson().fromJson(account(phone, "secret"), UserInfo.class);
        UserManager.getInstance().saveUserInfo(user, phone);
        return user.getToken();
    }

    protected static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backendUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    protected static String backendUrl() {
        backend();
        return RuntimeEnvironment.getApplication().getString(R.string.base_url);
    }
}
