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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinenix.api.Api;
import com.prinenix.bean.Mortgage;
import com.prinenix.bean.Priority;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.ui.evaluate.report.EvaluateReportActivity;
import com.prinenix.ui.evaluate.upload.UploadActivity;
import com.prinenix.ui.home.HomeFragment;
import com.prinenix.ui.home.valuation.result.ValuationResultActivity;
import com.prinenix.ui.mortgage.MortgageFragment;
import com.prinenix.ui.mortgage.car.ApplySuccessActivity;
import com.prinenix.ui.mortgage.car.CarMortgageActivity;
import com.prinenix.ui.mortgage.car.FinanceplanAdapter;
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

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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
        CarMortgageActivity car = fillForm(main, new String[]{"宝马", "3系", "2020款 325Li M运动套装"}, "广东", "广州", "3");
        assertEquals("宝马 3系 2020款 325Li M运动套装", header(car, R.id.tv_car_name));
        assertEquals("3万公里", header(car, R.id.tv_car_km));
        assertEquals("2019-06", header(car, R.id.tv_car_time));
        assertEquals("广州", header(car, R.id.tv_city));
        assertEquals("新车指导价: 34.99万", header(car, R.id.tv_new_car_price));
        String price = price(car);
        tap(row(car, "微众车抵贷"));
        tap(car.findViewById(R.id.btn_apply));
        waitFor(car::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        ApplySuccessActivity done = next(car, ApplySuccessActivity.class);
        assertTrue(lastLog().matches("mortgage " + done.getIntent().getStringExtra("MORTGAGEID")
                + " \\(user .*\\): 宝马 3系 2020款 325Li M运动套装, " + price + ", 微众车抵贷, 广州"));

        CarMortgageActivity other = fillForm(main, new String[]{"奥迪", "A4L", "2020款 40 TFSI 时尚动感型"}, "北京", "北京", "3");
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
        List<Priority.PicturesBean> pictures = ((Mortgage) detail.getIntent().getSerializableExtra("MORTGAGE")).getPictures();
        assertEquals(3, pictures.size());
        for (Priority.PicturesBean picture : pictures) {
            assertEquals(200, ((HttpURLConnection) new URL(picture.getImageUrl()).openConnection()).getResponseCode());
        }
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

    @Test
    public void theFormOpensWithTheCarOfAValuationOrOfAReport() throws Exception {
        logIn("13600000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, HomeFragment.class).getView();
        pick(main, home.findViewById(R.id.tv_car_brand), "本田", "雅阁", "2020款 260TURBO 精英版");
        pick(main, home.findViewById(R.id.tv_car_time), "2019年", "6月");
        pick(main, home.findViewById(R.id.tv_location), "上海", "上海");
        ((EditText) home.findViewById(R.id.et_km)).setText("2");
        ValuationResultActivity valuation = tapAndAwait(main, home.findViewById(R.id.btn_valuation), ValuationResultActivity.class);
        CarMortgageActivity car = tapAndAwait(valuation, R.id.ll_car_mortgage, CarMortgageActivity.class);
        assertEquals("本田 雅阁 2020款 260TURBO 精英版", header(car, R.id.tv_car_name));
        assertEquals("上海", header(car, R.id.tv_city));
        price(car);
        waitFor(() -> row(car, "平安车主贷") != null && row(car, "微众车抵贷") != null);

        EvaluateReportActivity report = Robolectric.buildActivity(EvaluateReportActivity.class,
                new Intent().putExtra("EVALUATE_ID", report(UserManager.getInstance().getUserInfo().getToken()))).setup().get();
        waitFor(() -> !text(report, R.id.tv_car_name).isEmpty());
        CarMortgageActivity fromReport = tapAndAwait(report, R.id.ll_car_mortgage, CarMortgageActivity.class);
        assertEquals("奥迪 A4L 2020款 40 TFSI 时尚动感型", header(fromReport, R.id.tv_car_name));
        assertEquals("广州", header(fromReport, R.id.tv_city));
        price(fromReport);
    }

    // ---- the rules ----

    @Test
    public void theFormChecksEachFieldInTurnAndKeepsItsCityWhenThePickerGivesNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getTabLayout().getChildAt(1));
        MortgageFragment tab = tab(main, MortgageFragment.class);
        View form = tab.getView();
        String[] toasts = {"请选择抵押品牌车型", "请选择上牌日期", "请选择所在城市", "请输入行驶里程"};
        for (int step = 0; step < toasts.length; step++) {
            tap(form.findViewById(R.id.btn_next));
            assertEquals(toasts[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) pick(main, form.findViewById(R.id.tv_car_brand), "宝马", "X3", "2021款 xDrive25i 豪华套装");
            if (step == 1) {
                YearMonth now = YearMonth.now();
                if (now.getMonthValue() < 12) {
                    pick(main, form.findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + 1 + "月");
                    assertEquals("上牌时间不能高于当前时间", ShadowToast.getTextOfLatestToast());
                }
                pick(main, form.findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + "月");
            }
            if (step == 2) {
                tab.onActivityResult(0, 3, new Intent());
                tap(form.findViewById(R.id.btn_next));
                assertEquals(toasts[step], ShadowToast.getTextOfLatestToast());
                pick(main, form.findViewById(R.id.tv_location), "湖北", "宜昌");
                tab.onActivityResult(0, 3, new Intent());
                assertEquals("宜昌", ((TextView) form.findViewById(R.id.tv_location)).getText().toString());
            }
        }
        ((EditText) form.findViewById(R.id.et_km)).setText("100");
        tap(form.findViewById(R.id.btn_next));
        assertEquals("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void applyingNeedsOnePlanPickedAndTheEstimatedPrice() throws Exception {
        logIn("13600000005");
        // 宜昌 has no plan
        CarMortgageActivity none = Robolectric.buildActivity(CarMortgageActivity.class, form(20201, 4205)).setup().get();
        price(none);
        tap(none.findViewById(R.id.btn_apply));
        assertEquals("请选择方案", ShadowToast.getTextOfLatestToast());

        // a model the server doesn't know: no price, its message in the price's place
        CarMortgageActivity car = Robolectric.buildActivity(CarMortgageActivity.class, form(99999, 4401)).setup().get();
        waitFor(() -> "车型不存在".equals(header(car, R.id.tv_mortgage_price)) && row(car, "微众车抵贷") != null);
        tap(row(car, "平安车主贷"));
        tap(row(car, "微众车抵贷"));
        assertEquals("微众车抵贷", ((FinanceplanAdapter) ((RecyclerView) car.findViewById(R.id.recyclerView)).getAdapter())
                .getSelectedFinanceplan().getPlanName());
        tap(car.findViewById(R.id.btn_apply));
        assertEquals("预估价格还没有获取到,请稍后再试", ShadowToast.getTextOfLatestToast());
        tap(row(car, "微众车抵贷"));
        tap(car.findViewById(R.id.btn_apply));
        assertEquals("请选择方案", ShadowToast.getTextOfLatestToast());
        assertTrue(backend().log.stream().noneMatch(l -> l.matches("mortgage .*\\(user .*")
                && l.contains("user " + UserManager.getInstance().getUserInfo().getId() + ")")));
    }

    // ---- the user's steps ----

    /** 有车想抵: the car, June 2019, the city and the mileage, then 下一步; the price and the plans shown. */
    private static CarMortgageActivity fillForm(MainActivity main, String[] car, String province, String city, String km) {
        tap(main.getTabLayout().getChildAt(1));
        View form = tab(main, MortgageFragment.class).getView();
        pick(main, form.findViewById(R.id.tv_car_brand), car);
        pick(main, form.findViewById(R.id.tv_car_time), "2019年", "6月");
        pick(main, form.findViewById(R.id.tv_location), province, city);
        ((EditText) form.findViewById(R.id.et_km)).setText(km);
        tap(form.findViewById(R.id.btn_next));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, CarMortgageActivity.class);
    }

    /** The estimated price, once shown. */
    private static String price(CarMortgageActivity car) {
        waitFor(() -> header(car, R.id.tv_mortgage_price).endsWith("万"));
        return header(car, R.id.tv_mortgage_price);
    }

    /** A text of the car's header above the plans, scrolled into view. */
    private static String header(CarMortgageActivity car, int id) {
        // The list lays its header out once the plans' first answer has shown the content.
        waitFor(() -> {
            ((RecyclerView) car.findViewById(R.id.recyclerView)).scrollToPosition(0);
            return car.findViewById(id) != null;
        });
        return text(car, id);
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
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

    /** The last row of the screen's list with a text that reads so (a city comes after its province's header). */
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
        views.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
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

    /** What Actions.startCarMortgageActivity hands on, for a car with the model and city. */
    private static Intent form(int modelId, int cityId) {
        return new Intent().putExtra("VEHICLEINFO", new ValuationResult.VehicleInfo()).putExtra("CITYID", cityId)
                .putExtra("MODELID", modelId).putExtra("FIRSTREGTIME", "2019-06").putExtra("MILES", 3.0);
    }

    /**
     * A paid report of an inspection of the user's: the photos uploaded and the order placed as in the
     * inspection issue, the inspector's findings, the payment's notice; answers its id.
     */
    private static String report(String token) throws Exception {
        JsonObject sts = http("GET", backendUrl() + "common/file/sts", token, null).getAsJsonObject("data");
        JsonArray images = new JsonArray();
        for (int sn = 1; sn <= 13; sn++) {
            String url = sts.get("host").getAsString() + "/" + sts.get("bucket").getAsString() + "/mortgage" + sn + ".jpg";
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setRequestProperty("Authorization", "OSS " + sts.get("accessKeyId").getAsString() + ":-");
            c.setRequestProperty("x-oss-security-token", sts.get("securityToken").getAsString());
            c.setDoOutput(true);
            c.getOutputStream().write(new byte[]{1, 2, 3});
            assertEquals(200, c.getResponseCode());
            JsonObject image = new JsonObject();
            image.addProperty("sn", sn);
            image.addProperty("imageUrl", url);
            images.add(image);
        }
        JsonObject order = new JsonObject();
        order.addProperty("areaId", 4401);
        order.add("images", images);
        JsonObject added = http("POST", backendUrl() + "app/evaluate/add", token, order.toString()).getAsJsonObject("data");
        call("POST", "operator/evaluate/complete", "id=" + added.get("id").getAsString() + "&modelId=10101&regDate=2019-06"
                + "&km=3&vin=LSVAA4BG5LN012345&licence=A12345&carMaintenance=2&accidentType=1");
        http("GET", backendUrl() + "app/alipay/create_order/" + added.get("ordeNum").getAsString(), token, null);
        call("POST", "notify/paid", "orderNumber=" + added.get("ordeNum").getAsString());
        return added.get("id").getAsString();
    }

    private static JsonObject http(String method, String url, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("status").getAsString());
            return answer;
        }
    }

    private static String lastLog() {
        return backend().log.get(backend().log.size() - 1);
    }
}
