package com.prinenix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.SplashActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app under Robolectric, the backend stand-in in-process on the port
 * that the app's base_url names, the waits a user's taps need, the user's steps and what the screens
 * show, and the calls that put the data a test needs on the backend.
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

    @Before
    public void grant() {
        // the user lets the city screens locate the phone and the camera save to the phone's storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void resetLeakCanary() throws Exception {
        // LeakCanary keeps static state across the App instances Robolectric makes per test.
        Field f = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals").getDeclaredField("installedRefWatcher");
        f.setAccessible(true);
        f.set(null, null);
        sBuilt.clear();
        sCallers.clear();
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

    /** The app started from its launcher as a phone starts it: the splash screen's timer, then the main screen. */
    protected static MainActivity launch() {
        backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        // every start is also recorded with the starts for a result, here and in earlier tests
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        return main;
    }

    /** The main screen's tab of the type. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T tapAndAwait(Activity from, int id, Class<T> type) {
        return tapAndAwait(from, from.findViewById(id), type);
    }

    protected static <T extends Activity> T tapAndAwait(Activity from, View view, Class<T> type) {
        tap(view);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Creates the screen of the type that `from` opened for a result last. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Activity screen = opened(from);
        assertNotNull("nothing opened for a result from " + from.getClass().getSimpleName(), screen);
        assertEquals(type, screen.getClass());
        return type.cast(screen);
    }

    /** Each screen that opened() created -> {the screen that opened it, the request code}. */
    private static final Map<Activity, Object[]> sCallers = new HashMap<>();

    /** Creates the screen that `from` opened for a result last; null if it opened none. */
    private static Activity opened(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null) return null;
        shadowOf(from).getNextStartedActivity();
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
            sCallers.put(screen, new Object[]{from, started.requestCode});
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The finished screen that open() or pick() created hands its result back to the screen that opened it. */
    protected static void back(Activity screen) {
        assertTrue(screen.getClass().getSimpleName() + " still open", screen.isFinishing());
        Object[] caller = sCallers.remove(screen);
        shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen `to`, once closed, hands its result back to `from`. */
    protected static void handBack(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the trigger, then each row in turn on the picker screen it leads to; the choice goes back to the host. */
    protected static void pick(Activity host, View trigger, String... rows) {
        // the screens opened so far are known (the shadows keep one list of them for all)
        while (shadowOf(host).getNextStartedActivityForResult() != null) shadowOf(host).getNextStartedActivity();
        tap(trigger);
        List<Activity> screens = new ArrayList<>();
        screens.add(host);
        for (String text : rows) {
            Activity screen = opened(screens.get(screens.size() - 1));
            if (screen != null) screens.add(screen);
            pickRow(screens.get(screens.size() - 1).findViewById(R.id.recyclerView), text);
        }
        for (int i = screens.size() - 1; i > 0; i--) back(screens.get(i));
    }

    /** Opens the camera from a slot and shoots that slot and the next ones, then saves. */
    protected static void shoot(Activity host, int slot, int count) {
        CameraActivity camera = tapAndAwait(host, slot, CameraActivity.class);
        for (int i = 0; i < count; i++) {
            if (i > 0) tap(camera.findViewById(R.id.ll_next));
            tap(camera.findViewById(R.id.ib_take_photo));
        }
        tap(camera.findViewById(R.id.tv_save));
        handBack(host, camera);
    }

    // ---- what the screens show ----

    /** The last row of the screen's list with a text that reads so. */
    protected static View row(Activity screen, String text) {
        return row((RecyclerView) screen.findViewById(R.id.recyclerView), text);
    }

    /** The last row of the list with a text that reads so (a city comes after its province's header); null if none. */
    protected static View row(RecyclerView list, String text) {
        int found = -1;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (shows(item(list, i), text)) found = i;
        }
        return found < 0 ? null : item(list, found);
    }

    /** The row at the position, scrolled into view; null while it isn't there. */
    protected static View item(RecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return null;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits until the list shows a row with the text, then taps it. */
    protected static void pickRow(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null);
        tap(row(list, text));
    }

    /** The row of a list, laid out on a phone-sized screen, whose view of the given id shows the text. */
    protected static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(text(view))) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view or one inside it is a text that reads so. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    protected static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The texts of the views of the ids inside the parent, joined by spaces. */
    protected static String texts(View parent, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(text(parent.findViewById(id)));
        return s.toString();
    }

    /** The text of the tip dialog shown last. */
    protected static String tip() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips));
    }

    // ---- the server ----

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

    private static int sPhones;

    /** A new account with a number of its own, logged in on the app. */
    protected static void logIn() throws Exception {
        logIn(String.format("1330000%04d", ++sPhones));
    }

    /** An inspection ordered as the app orders it: 13 photos put to the storage, then add; answers its id. */
    protected static String order(String token, int areaId) throws Exception {
        JsonObject sts = http("GET", "common/file/sts", token, null).getAsJsonObject("data");
        JsonArray images = new JsonArray();
        for (int sn = 1; sn <= 13; sn++) {
            String key = "test" + System.nanoTime() + ".jpg";
            HttpURLConnection c = (HttpURLConnection) new URL(backendUrl() + "prinenix-evaluate/" + key).openConnection();
            c.setRequestMethod("PUT");
            c.setRequestProperty("Authorization", "OSS " + sts.get("accessKeyId").getAsString() + ":signature");
            c.setRequestProperty("x-oss-security-token", sts.get("securityToken").getAsString());
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
            }
            assertEquals(200, c.getResponseCode());
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", "https://prinenix-evaluate.host/" + key);
            image.addProperty("sn", sn);
            images.add(image);
        }
        JsonObject body = new JsonObject();
        body.addProperty("areaId", areaId);
        body.add("images", images);
        return http("POST", "app/evaluate/add", token, body.toString()).getAsJsonObject("data").get("id").getAsString();
    }

    /** The operator completes the inspection with findings; answers its order number. */
    protected static String complete(String id) throws Exception {
        return call("POST", "operator/evaluate/complete", "id=" + id + "&modelId=10101&regDate=2019-05&km=4.2"
                + "&vin=LSVAA4BG5LN012345&licence=京A12345&carMaintenance=2&accidentType=19,7,8&color=白色"
                + "&isMortgage=true&transferNumber=1&remark=左后门有划痕&clwg=1").getAsJsonObject("data").get("ordeNum").getAsString();
    }

    /** An inspection's report paid: the app makes the order (as PayActivity does), then it is paid. */
    protected static void pay(String orderNumber, String token) throws Exception {
        http("GET", "app/alipay/create_order/" + orderNumber, token, null);
        pay(orderNumber);
    }

    /** The order paid: its pending action on the backend runs here (only a test pays). */
    @SuppressWarnings("unchecked")
    protected static void pay(String orderNumber) throws Exception {
        Field f = Class.forName("backend.Payments").getDeclaredField("pending");
        f.setAccessible(true);
        Runnable paid = ((Map<String, Runnable>) f.get(backend().payments)).remove(orderNumber);
        assertNotNull("no unpaid order " + orderNumber, paid);
        paid.run();
    }

    /** WeChat's answer once the order is paid, as its SDK hands it to the app's callback screen. */
    protected static void weChatPaid() {
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        callback.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call as the operator or the login screens make it: a form body, no token. */
    protected static JsonObject call(String method, String path, String form) throws Exception {
        return send(method, path, null, "application/x-www-form-urlencoded", form);
    }

    /** A call as the logged-in app makes it: the token header, a JSON body; it must succeed. */
    protected static JsonObject http(String method, String path, String token, String json) throws Exception {
        JsonObject answer = send(method, path, token, "application/json", json);
        assertEquals(answer.toString(), "200", answer.get("status").getAsString());
        return answer;
    }

    private static JsonObject send(String method, String path, String token, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backendUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static String backendUrl() {
        backend();
        return RuntimeEnvironment.getApplication().getString(R.string.base_url);
    }
}
