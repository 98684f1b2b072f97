/*
 * Runs the 有车想抵 tab under Robolectric: the tab's form leads to CarMortgageActivity, a plan is
 * picked and the application is filed. Applications are then reviewed with photos and listed under
 * 我的. Tests either walk the screens or build an activity directly from an Intent. The Intent holds
 * ids made by `submit` or `report` or extras made by `form`. Each test logs in with its own phone
 * number, so a user's list holds only that test's applications. The backend's log, read through
 * `lastLog` and `backend().log`, shows what the app sent.
 */
package com.prinenix;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.prinenix.api.Api;
import com.prinenix.bean.Mortgage;
import com.prinenix.bean.Priority;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;
import com.prinenix.ui.MainActivity;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.YearMonth;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 有车想抵 tab: apply for a mortgage with a plan, priority review with three photos, my applications. */
public class MortgageTest extends AppTestBase {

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
        // The price is captured so the backend log line can be matched against the price actually
        // shown.
        String price = price(car);
        tap(row(car, "微众车抵贷"));
        tap(car.findViewById(R.id.btn_apply));
        waitFor(car::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        ApplySuccessActivity done = next(car, ApplySuccessActivity.class);
        // The log line names the id handed to the success screen, the car, the price, the chosen
        // plan and the city.
        assertTrue(lastLog().matches("mortgage " + done.getIntent().getStringExtra("MORTGAGEID")
                + " \\(user .*\\): 宝马 3系 2020款 325Li M运动套装, " + price + ", 微众车抵贷, 广州"));
    }

    @Test
    public void priorityReviewWithThreePhotosFromTheSuccessScreen() throws Exception {
        logIn("13600000002");
        ApplySuccessActivity done = Robolectric.buildActivity(ApplySuccessActivity.class,
                new Intent().putExtra("MORTGAGEID", submit(4401, "广州", "2"))).setup().get();
        PriorityAuditActivity audit = tapAndAwait(done, R.id.btn_precedence_approval, PriorityAuditActivity.class);
        tap(audit.findViewById(R.id.tv_commit));
        // A commit without photos is refused with a toast naming the front photo.
        assertEquals("车辆正面照 未选择图片", ShadowToast.getTextOfLatestToast());

        // After the three shots the test expects ib_03 to be hidden.
        shoot(audit, R.id.ib_01, 3);
        assertEquals(View.GONE, audit.findViewById(R.id.ib_03).getVisibility());
        tap(audit.findViewById(R.id.tv_commit));
        // Commit asks for confirmation in a dialog, and its confirm button starts the upload.
        UploadActivity upload = tapAndAwait(audit, ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), UploadActivity.class);
        waitFor(upload::isFinishing);
        // The upload's result is handed back to the review screen, and only then does the review
        // screen start the success screen.
        handBack(audit, upload);
        waitFor(() -> shadowOf(audit).peekNextStartedActivity() != null);
        PriorityAuditSuccessActivity ok = next(audit, PriorityAuditSuccessActivity.class);
        tap(ok.findViewById(R.id.btn_ok));
        next(ok, MainActivity.class);

        MortgageDetailActivity detail = detail(records(Robolectric.buildActivity(MainActivity.class).setup().get()), "广州");
        // An application with pictures shows them and hides the priority section.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pic).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_priority).getVisibility());
        List<Priority.PicturesBean> pictures = ((Mortgage) detail.getIntent().getSerializableExtra("MORTGAGE")).getPictures();
        assertEquals(3, pictures.size());
        for (Priority.PicturesBean picture : pictures) {
            // Each stored picture URL must answer HTTP 200.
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
        // The 上海 application was submitted second and is expected on top, so the list runs newest
        // first.
        assertTrue(row(records, "上海") == rows.findViewHolderForAdapterPosition(0).itemView);
        MortgageDetailActivity detail = detail(records, "广州");
        waitFor(() -> "微众车抵贷".equals(text(detail, R.id.tv_financeplan_name)));
        assertEquals("宝马 3系 2020款 325Li M运动套装", text(detail, R.id.tv_car_name));
        // 9.93万 is the mortgagePrice that `submit` sends.
        assertEquals("9.93万", text(detail, R.id.tv_mortgage_price));
        PriorityAuditActivity audit = tapAndAwait(detail, R.id.btn_priority, PriorityAuditActivity.class);
        // The detail's priority button passes on the id of the application it shows.
        assertEquals(first, audit.getIntent().getStringExtra("MORTGAGEID"));
    }

    @Test
    public void theFormOpensWithTheCarOfAValuationOrOfAReport() throws Exception {
        logIn("13600000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, HomeFragment.class).getView();
        // Here `pick` takes brand, series and model directly on the form field, with no A-Z
        // letter.
        pick(main, home.findViewById(R.id.tv_car_brand), "本田", "雅阁", "2020款 260TURBO 精英版");
        pick(main, home.findViewById(R.id.tv_car_time), "2019年", "6月");
        pick(main, home.findViewById(R.id.tv_location), "上海", "上海");
        ((EditText) home.findViewById(R.id.et_km)).setText("2");
        ValuationResultActivity valuation = tapAndAwait(main, home.findViewById(R.id.btn_valuation), ValuationResultActivity.class);
        CarMortgageActivity car = tapAndAwait(valuation, R.id.ll_car_mortgage, CarMortgageActivity.class);
        assertEquals("本田 雅阁 2020款 260TURBO 精英版", header(car, R.id.tv_car_name));
        assertEquals("上海", header(car, R.id.tv_city));
        // Only a price ending in 万 counts as loaded.
        price(car);
        waitFor(() -> row(car, "平安车主贷") != null && row(car, "微众车抵贷") != null);

        EvaluateReportActivity report = Robolectric.buildActivity(EvaluateReportActivity.class,
                new Intent().putExtra("EVALUATE_ID", report(UserManager.getInstance().getUserInfo().getToken()))).setup().get();
        waitFor(() -> !text(report, R.id.tv_car_name).isEmpty());
        CarMortgageActivity fromReport = tapAndAwait(report, R.id.ll_car_mortgage, CarMortgageActivity.class);
        // The report's car and city come from the inspection ordered in city 4401, which shows as
        // 广州.
        assertEquals("奥迪 A4L 2020款 40 TFSI 时尚动感型", header(fromReport, R.id.tv_car_name));
        assertEquals("广州", header(fromReport, R.id.tv_city));
        price(fromReport);
    }

    // ---- the rules ----

    @Test
    public void theFormChecksEachFieldInTurn() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the mortgage form.
        tap(main.getTabLayout().getChildAt(1));
        MortgageFragment tab = tab(main, MortgageFragment.class);
        View form = tab.getView();
        String[] toasts = {"请选择抵押品牌车型", "请选择上牌日期", "请选择所在城市", "请输入行驶里程"};
        // Each pass presses 下一步 and expects the toast for the first empty field. It then fills
        // that field, so the next press moves on to the following check.
        for (int step = 0; step < toasts.length; step++) {
            tap(form.findViewById(R.id.btn_next));
            assertEquals(toasts[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) pick(main, form.findViewById(R.id.tv_car_brand), "宝马", "X3", "2021款 xDrive25i 豪华套装");
            if (step == 1) {
                YearMonth now = YearMonth.now();
                // December is skipped for the later-month check, as on the home form.
                if (now.getMonthValue() < 12) {
                    pick(main, form.findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + 1 + "月");
                    assertEquals("上牌时间不能高于当前时间", ShadowToast.getTextOfLatestToast());
                }
                pick(main, form.findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + "月");
            }
            if (step == 2) pick(main, form.findViewById(R.id.tv_location), "湖北", "宜昌");
        }
        // "." is not a number and "100" is above 99.99, and both get the same message.
        for (String km : new String[]{".", "100"}) {
            ((EditText) form.findViewById(R.id.et_km)).setText(km);
            tap(form.findViewById(R.id.btn_next));
            assertEquals("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）", ShadowToast.getTextOfLatestToast());
        }
        // No rejected input started the next screen.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void applyingNeedsOnePlanPickedAndTheEstimatedPrice() throws Exception {
        logIn("13600000005");
        // 宜昌 has no plan
        CarMortgageActivity none = Robolectric.buildActivity(CarMortgageActivity.class, form(20201, 4205)).setup().get();
        // A price arrives, but with no plan picked the apply button asks for a plan.
        price(none);
        tap(none.findViewById(R.id.btn_apply));
        assertEquals("请选择方案", ShadowToast.getTextOfLatestToast());

        // a model the server doesn't know: no price, its message in the price's place
        CarMortgageActivity car = Robolectric.buildActivity(CarMortgageActivity.class, form(99999, 4401)).setup().get();
        // The server's message takes the price's place, and the plans still load.
        waitFor(() -> "车型不存在".equals(header(car, R.id.tv_mortgage_price)) && row(car, "微众车抵贷") != null);
        // Plans are picked one at a time: tapping 微众车抵贷 moves the selection off 平安车主贷.
        tap(row(car, "平安车主贷"));
        tap(row(car, "微众车抵贷"));
        assertEquals("微众车抵贷", ((FinanceplanAdapter) ((RecyclerView) car.findViewById(R.id.recyclerView)).getAdapter())
                .getSelectedFinanceplan().getPlanName());
        tap(car.findViewById(R.id.btn_apply));
        // With a plan picked but no price, the price toast shows. Tapping the picked plan again
        // unselects it. With neither a plan nor a price, the plan toast shows, so the plan is
        // checked first.
        assertEquals("预估价格还没有获取到,请稍后再试", ShadowToast.getTextOfLatestToast());
        tap(row(car, "微众车抵贷"));
        tap(car.findViewById(R.id.btn_apply));
        assertEquals("请选择方案", ShadowToast.getTextOfLatestToast());
        // No application under this user may appear in the log.
        assertTrue(backend().log.stream().noneMatch(l -> l.matches("mortgage .*\\(user .*")
                && l.contains("user " + UserManager.getInstance().getUserInfo().getId() + ")")));
    }

    @Test
    public void theMileageQueriedGoesOnThoughTheFieldIsClearedMeanwhileOnAGermanPhone() throws Exception {
        logIn("13600000006");
        Locale locale = Locale.getDefault();
        // German number formatting writes 2.5 as "2,5". The test expects MILES to still be 2.5
        // after the field is emptied while the query is running.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(main.getTabLayout().getChildAt(1));
            View form = tab(main, MortgageFragment.class).getView();
            pick(main, form.findViewById(R.id.tv_car_brand), "宝马", "3系", "2020款 325Li M运动套装");
            pick(main, form.findViewById(R.id.tv_car_time), "2019年", "6月");
            pick(main, form.findViewById(R.id.tv_location), "广东", "广州");
            EditText km = form.findViewById(R.id.et_km);
            km.setText("2.5");
            form.findViewById(R.id.btn_next).performClick();
            // the answer is still on its way
            km.setText("");
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(2.5, next(main, CarMortgageActivity.class).getIntent().getDoubleExtra("MILES", -1), 0);
        } finally {
            // The default locale is restored so later tests format numbers as before.
            Locale.setDefault(locale);
        }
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
        // The form starts the next screen only after its query answers, hence the wait.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, CarMortgageActivity.class);
    }

    /** The estimated price, once shown. */
    private static String price(CarMortgageActivity car) {
        // Waiting for the 万 suffix skips any text shown before the price arrives, and any message
        // shown in its place.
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

    // ---- the server ----

    /** An application of the logged-in user for a 宝马 3系 in June 2019, as CarMortgageActivity sends it. */
    private static String submit(int cityId, String city, String plan) {
        // The body fixes the 宝马 3系, June 2019, 3 of mileage and a mortgagePrice of 9.93. Only the
        // city id, the city name and the plan id vary.
        String body = "{\"areaId\":" + cityId + ",\"city\":\"" + city + "\",\"engineEnvirStandard\":\"国VI\",\"financePlanId\":\""
                + plan + "\",\"firstregtime\":\"2019-06\",\"fullName\":\"宝马 3系 2020款 325Li M运动套装\",\"miles\":\"3\","
                + "\"mortgagePrice\":9.93,\"novelVehiclePrice\":\"34.99\",\"vehiclePicture\":\"\"}";
        // The answer's data is the new application's id, as a string.
        return Api.getInstance().getPrinenixServiceApi().requestMortgageApply(
                RequestBody.create(MediaType.parse("application/json"), body)).toBlocking().first().getData();
    }

    /** What Actions.startCarMortgageActivity hands on, for a car with the model and city. */
    private static Intent form(int modelId, int cityId) {
        // The vehicle info is an empty `ValuationResult.VehicleInfo`. Only the model, city, month
        // and a mileage of 3.0 carry values.
        return new Intent().putExtra("VEHICLEINFO", new ValuationResult.VehicleInfo()).putExtra("CITYID", cityId)
                .putExtra("MODELID", modelId).putExtra("FIRSTREGTIME", "2019-06").putExtra("MILES", 3.0);
    }

    /** A paid report of an inspection of the user's in 广州: ordered, completed by the operator, paid; answers its id. */
    private static String report(String token) throws Exception {
        // The report is created in order: ordered in city 4401, completed, then paid with the
        // value `complete` returns.
        String id = order(token, 4401);
        pay(complete(id), token);
        return id;
    }

    private static String lastLog() {
        // The newest log entry is the last one. An empty log makes this throw.
        return backend().log.get(backend().log.size() - 1);
    }
}
