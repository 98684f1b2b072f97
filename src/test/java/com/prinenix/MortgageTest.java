package com.prinenix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenix.api.Api;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.ui.evaluate.upload.UploadActivity;
import com.prinenix.ui.mortgage.MortgageFragment;
import com.prinenix.ui.mortgage.car.ApplySuccessActivity;
import com.prinenix.ui.mortgage.car.CarMortgageActivity;
import com.prinenix.ui.mortgage.list.MortgageDetailActivity;
import com.prinenix.ui.mortgage.list.MortgageListActivity;
import com.prinenix.ui.mortgage.priority.PriorityAuditActivity;
import com.prinenix.ui.mortgage.priority.PriorityAuditSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 有车想抵 tab: apply for a mortgage with a plan, priority review with three photos, my applications. */
public class MortgageTest extends AppTestBase {

    @Before
    public void grant() {
        // the city screen may locate the phone, the camera saves to the phone's storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void applyForAMortgageWithAPlanFromTheTab() throws Exception {
        logIn("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarMortgageActivity car = fillForm(main, new String[]{"宝马", "3系", "325Li"}, "广东", "广州", "3");
        assertEquals("宝马 3系 2020款 325Li M运动套装", text(car, R.id.tv_car_name));
        assertEquals("3万公里", text(car, R.id.tv_car_km));
        assertEquals("2019-06", text(car, R.id.tv_car_time));
        assertEquals("广州", text(car, R.id.tv_city));
        assertEquals("新车指导价: 34.99万", text(car, R.id.tv_new_car_price));
        String price = price(car);
        tap(row(car, "微众车抵贷"));
        tap(car.findViewById(R.id.btn_apply));
        waitFor(car::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        ApplySuccessActivity done = next(car, ApplySuccessActivity.class);
        assertTrue(lastLog().matches("mortgage " + done.getIntent().getStringExtra("MORTGAGEID")
                + " \\(user .*\\): 宝马 3系 2020款 325Li M运动套装, " + price + ", 微众车抵贷, 广州"));

        CarMortgageActivity other = fillForm(main, new String[]{"奥迪", "A4L", "40 TFSI"}, "北京", "北京", "3");
        assertNotEquals(price, price(other));
    }

    @Test
    public void priorityReviewWithThreePhotosFromTheSuccessScreen() throws Exception {
        logIn("13600000002");
        ApplySuccessActivity done = Robolectric.buildActivity(ApplySuccessActivity.class,
                new Intent().putExtra("MORTGAGEID", submit(4401, "广州", "2"))).setup().get();
        PriorityAuditActivity audit = tapAndAwait(done, R.id.btn_precedence_approval, PriorityAuditActivity.class);
        tap(audit.findViewById(R.id.tv_commit));
        assertEquals("车辆正面照 未选择图片", ShadowToast.getTextOfLatestToast());

        CameraActivity camera = tapAndAwait(audit, R.id.ib_01, CameraActivity.class);
        for (int slot = 0; slot < 3; slot++) {
            if (slot > 0) tap(camera.findViewById(R.id.ll_next));
            tap(camera.findViewById(R.id.ib_take_photo));
        }
        tap(camera.findViewById(R.id.tv_save));
        handBack(audit, camera);
        assertEquals(View.GONE, audit.findViewById(R.id.ib_03).getVisibility());
        tap(audit.findViewById(R.id.tv_commit));
        UploadActivity upload = tapAndAwait(audit, ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), UploadActivity.class);
        waitFor(upload::isFinishing);
        handBack(audit, upload);
        waitFor(() -> shadowOf(audit).peekNextStartedActivity() != null);
        PriorityAuditSuccessActivity ok = next(audit, PriorityAuditSuccessActivity.class);
        tap(ok.findViewById(R.id.btn_ok));
        next(ok, MainActivity.class);

        MortgageDetailActivity detail = detail(records(Robolectric.buildActivity(MainActivity.class).setup().get()), "广州");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pic).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_priority).getVisibility());
    }

    @Test
    public void myApplicationsListAndADetailWithItsPlan() throws Exception {
        logIn("13600000003");
        String first = submit(4401, "广州", "2");
        submit(3101, "上海", "1");
        MortgageListActivity records = records(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(row(records, "上海") == rows.findViewHolderForAdapterPosition(0).itemView);
        MortgageDetailActivity detail = detail(records, "广州");
        waitFor(() -> "微众车抵贷".equals(text(detail, R.id.tv_financeplan_name)));
        assertEquals("宝马 3系 2020款 325Li M运动套装", text(detail, R.id.tv_car_name));
        assertEquals("9.93万", text(detail, R.id.tv_mortgage_price));
        PriorityAuditActivity audit = tapAndAwait(detail, R.id.btn_priority, PriorityAuditActivity.class);
        assertEquals(first, audit.getIntent().getStringExtra("MORTGAGEID"));
    }

    // ---- the user's steps ----

    /** 有车想抵: the car, June 2019, the city and the mileage, then 下一步; the price and the plans shown. */
    private static CarMortgageActivity fillForm(MainActivity main, String[] car, String province, String city, String km) {
        tap(main.getTabLayout().getChildAt(1));
        View form = tab(main).getView();
        pick(main, form.findViewById(R.id.tv_car_brand), car);
        pick(main, form.findViewById(R.id.tv_car_time), "2019", "6");
        pick(main, form.findViewById(R.id.tv_location), province, city);
        ((EditText) form.findViewById(R.id.et_km)).setText(km);
        tap(form.findViewById(R.id.btn_next));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, CarMortgageActivity.class);
    }

    /** The estimated price, once shown. */
    private static String price(CarMortgageActivity car) {
        TextView shown = car.findViewById(R.id.tv_mortgage_price);
        waitFor(() -> shown.getText().toString().endsWith("万"));
        return shown.getText().toString();
    }

    private static MortgageFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MortgageFragment) return (MortgageFragment) f;
        }
        throw new AssertionError("no 有车想抵 tab");
    }

    /** 我的 → 抵押记录, the rows shown. */
    private static MortgageListActivity records(MainActivity main) {
        tap(main.getTabLayout().getChildAt(2));
        MortgageListActivity records = tapAndAwait(main, R.id.tv_mortgage_record, MortgageListActivity.class);
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return records;
    }

    private static MortgageDetailActivity detail(MortgageListActivity records, String rowText) {
        tap(row(records, rowText));
        return next(records, MortgageDetailActivity.class);
    }

    private static <T extends Activity> T tapAndAwait(Activity from, View view, Class<T> type) {
        tap(view);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Taps the trigger, then each row in turn on the picker screen it leads to; the choice goes back to the host. */
    private static void pick(Activity host, View trigger, String... rows) {
        // the screens opened so far are known (the shadows keep one list of them for all)
        while (shadowOf(host).getNextStartedActivityForResult() != null) shadowOf(host).getNextStartedActivity();
        tap(trigger);
        List<Activity> screens = new ArrayList<>();
        List<Integer> requests = new ArrayList<>();
        screens.add(host);
        for (String text : rows) {
            Activity last = screens.get(screens.size() - 1);
            ShadowActivity.IntentForResult opened = shadowOf(last).getNextStartedActivityForResult();
            if (opened != null) {
                shadowOf(last).getNextStartedActivity();
                screens.add(build(opened.intent));
                requests.add(opened.requestCode);
            }
            Activity screen = screens.get(screens.size() - 1);
            waitFor(() -> row(screen, text) != null);
            tap(row(screen, text));
        }
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity screen = screens.get(i);
            assertTrue(screen.isFinishing());
            shadowOf(screens.get(i - 1)).callOnActivityResult(requests.get(i - 1), shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen `to`, once closed, hands its result back to `from`. */
    private static void handBack(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last row of the screen's list that shows the text (a city comes after its province's header). */
    private static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int found = -1;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (!shown(list, i, text).isEmpty()) found = i;
        }
        return found < 0 ? null : shown(list, found, text).get(0);
    }

    /** The row at the position, scrolled into view, if it shows the text. */
    private static List<View> shown(RecyclerView list, int position, String text) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ArrayList<View> views = new ArrayList<>();
        if (holder != null) holder.itemView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        if (!views.isEmpty()) views.set(0, holder.itemView);
        return views;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // ---- the server ----

    /** An application of the logged-in user for the car of the first job, as CarMortgageActivity sends it. */
    private static String submit(int cityId, String city, String plan) {
        String body = "{\"areaId\":" + cityId + ",\"city\":\"" + city + "\",\"engineEnvirStandard\":\"国VI\",\"financePlanId\":\""
                + plan + "\",\"firstregtime\":\"2019-06\",\"fullName\":\"宝马 3系 2020款 325Li M运动套装\",\"miles\":\"3\","
                + "\"mortgagePrice\":9.93,\"novelVehiclePrice\":\"34.99\",\"vehiclePicture\":\"\"}";
        return Api.getInstance().getPrinenixServiceApi().requestMortgageApply(
                RequestBody.create(MediaType.parse("application/json"), body)).toBlocking().first().getData();
    }

    private static String lastLog() {
        return backend().log.get(backend().log.size() - 1);
    }
}
