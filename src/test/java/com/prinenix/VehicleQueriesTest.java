/*
 * Drives the home tab's violation, maintenance and claims queries through their forms, payment
 * screens, record lists and detail screens, reading the texts each screen shows. Each test logs in
 * or starts the backend first, builds the activity under test, and follows each started intent
 * with next. Between steps it waits on loading flags, dialogs or toasts, because the screens load
 * asynchronously. The last three tests check the forms' field order, how list rows route by pay
 * state and status, and that a list paged to its second page starts over after a paid result.
 */
package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.base.PagingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prinenix.bean.Accident;
import com.prinenix.bean.Maintenance;
import com.prinenix.bean.Violation;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.accident.AccidentActivity;
import com.prinenix.ui.accident.detail.AccidentDetailActivity;
import com.prinenix.ui.accident.list.AccidentListActivity;
import com.prinenix.ui.accident.pay.AccidentPayActivity;
import com.prinenix.ui.accident.pay.AccidentPayResultActivity;
import com.prinenix.ui.maintenance.MaintenanceActivity;
import com.prinenix.ui.maintenance.detail.MaintenanceDetailActivity;
import com.prinenix.ui.maintenance.list.MaintenanceListActivity;
import com.prinenix.ui.maintenance.pay.MaintenancePayActivity;
import com.prinenix.ui.maintenance.pay.MaintenancePayResultActivity;
import com.prinenix.ui.violation.ViolationActivity;
import com.prinenix.ui.violation.detai.ViolationDetailActivity;
import com.prinenix.ui.violation.list.ViolationListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Traffic violations, maintenance records and insurance claims, queried from the home tab. */
public class VehicleQueriesTest extends AppTestBase {

    /**
     * This VIN is used by the maintenance and claims queries and is expected back on the
     * maintenance report; the paging test files its eleven records under it too.
     */
    private static final String VIN = "LSVAA4BG5LN012345";

    @Test
    public void violationQueryFromHomeShowsTheRecords() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.fl_violation));
        ViolationActivity form = next(main, ViolationActivity.class);
        TextView region = form.findViewById(R.id.tv_car_region);
        // The region is filled in after the form opens, so the test waits for it before choosing
        // another one.
        waitFor(() -> region.length() > 0);
        type(form, R.id.et_vin, "LVGBE40K2LG067890");
        type(form, R.id.et_engine_num, "m20c307711");
        tap(form.findViewById(R.id.fl_car_region));
        // Tapping the region opens a dialog of province names, and the row whose name matches is
        // tapped to set the region.
        Dialog provinces = ShadowDialog.getLatestDialog();
        tap(row((RecyclerView) provinces.findViewById(R.id.recyclerView), R.id.tv_name, "沪"));
        assertEquals("沪", region.getText().toString());
        type(form, R.id.et_car_number, "B67890");
        tap(form.findViewById(R.id.btn_query));
        // A valid query closes the form and starts the record list, so the form finishing marks
        // the submit as done.
        waitFor(form::isFinishing);

        ViolationListActivity list = next(form, ViolationListActivity.class);
        waitFor(() -> !list.isLoading());
        // The row shows the region and the plate joined, as selected above.
        View row = row(list.findViewById(R.id.recyclerView), R.id.tv_car_number, "沪B67890");
        // The row's score, price, total and action label, joined by spaces.
        assertEquals("5 2 300 查看记录", texts(row, R.id.tv_score, R.id.tv_price, R.id.tv_total, R.id.tv_action));
        tap(row.findViewById(R.id.tv_action));

        ViolationDetailActivity detail = next(list, ViolationDetailActivity.class);
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter() != null);
        assertEquals("沪B67890 5 2 300", texts(row(records, R.id.tv_car_number, "沪B67890"),
                R.id.tv_car_number, R.id.tv_total_degree, R.id.tv_count, R.id.tv_total));
        // A single record row, found by its location, carries reason, time, score, fine and
        // status.
        assertEquals("超过规定时速未达20% 2021-12-30 22:05:00 3 200 未处理", texts(
                row(records, R.id.tv_location, "上海市徐汇区中山西路内环高架"),
                R.id.tv_reason, R.id.tv_time, R.id.tv_score, R.id.tv_price, R.id.tv_status));
    }

    @Test
    public void maintenanceQueryWaitsForPaymentAndOncePaidShowsTheItems() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.fl_maintenance));
        MaintenanceActivity form = next(main, MaintenanceActivity.class);
        type(form, R.id.et_vin, VIN);
        tap(form.findViewById(R.id.btn_query));
        // The query starts the pay screen only after a server round trip, hence the wait on the
        // next started intent.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        MaintenancePayActivity pay = next(form, MaintenancePayActivity.class);
        // With the ali option the payment fails and a failure toast appears; the wait on that
        // toast ends this attempt.
        tap(pay.findViewById(R.id.ll_ali));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.ll_wechat));
        tap(pay.findViewById(R.id.btn_pay));
        // With the WeChat option the wait is for the latest dialog to close; afterwards the toast
        // text is unchanged and the screen stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The pay screen's left action bar button returns to the form, whose right button opens
        // the record list.
        tap(pay.getActionBarManager().getLeftBtn());

        tap(form.getActionBarManager().getRightBtn());
        MaintenanceListActivity list = next(form, MaintenanceListActivity.class);
        waitFor(() -> !list.isLoading());
        // The pending row reopens payment for its order, and its ORDER_NUM extra is what pay
        // settles below.
        tap(row(list.findViewById(R.id.recyclerView), R.id.tv_action, "待支付"));
        pay = next(list, MaintenancePayActivity.class);
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once the order is paid and weChatPaid is called, the screen reports result code 4444 and
        // starts the result screen.
        pay(pay.getIntent().getStringExtra("ORDER_NUM"));
        weChatPaid();
        assertEquals(4444, shadowOf(pay).getResultCode());
        MaintenancePayResultActivity paid = next(pay, MaintenancePayResultActivity.class);
        // The result screen's left button opens the record list again, where the paid row now
        // offers the report.
        tap(paid.getActionBarManager().getLeftBtn());

        MaintenanceListActivity records = next(paid, MaintenanceListActivity.class);
        waitFor(() -> !records.isLoading());
        tap(row(records.findViewById(R.id.recyclerView), R.id.tv_action, "查看报告"));
        MaintenanceDetailActivity detail = next(records, MaintenanceDetailActivity.class);
        // The detail fills its VIN field only after loading, so the wait is on that text.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_vin)).length() > 0);
        assertEquals(VIN + " 1.4T 7挡双离合", texts(detail.getWindow().getDecorView(), R.id.tv_vin, R.id.tv_displacement, R.id.tv_gearbox));
        // One maintenance item, found by its time text, shows its mileage and type.
        assertEquals("1.37万公里 维修", texts(row(detail.findViewById(R.id.recyclerView), R.id.tv_time, "2021-09-02"),
                R.id.tv_km, R.id.tv_type));
    }

    @Test
    public void claimsQueryWaitsForPaymentAndOncePaidShowsTheClaims() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.fl_accident));
        AccidentActivity form = next(main, AccidentActivity.class);
        // This form presets a region, and the wait checks for that exact one before the other
        // fields are filled.
        waitFor(() -> "京".equals(((TextView) form.findViewById(R.id.tv_car_region)).getText().toString()));
        type(form, R.id.et_vin, VIN);
        type(form, R.id.et_engine_num, "DJS168021");
        type(form, R.id.et_car_number, "A12345");
        tap(form.findViewById(R.id.btn_query));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        AccidentPayActivity pay = next(form, AccidentPayActivity.class);
        tap(pay.findViewById(R.id.ll_ali));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Only the ali failure is tried here before leaving payment.
        tap(pay.getActionBarManager().getLeftBtn());

        tap(form.getActionBarManager().getRightBtn());
        AccidentListActivity list = next(form, AccidentListActivity.class);
        waitFor(() -> !list.isLoading());
        tap(row(list.findViewById(R.id.recyclerView), R.id.tv_action, "待支付"));
        // The intent that opens payment is kept so that the pay screen's result can be handed back
        // to the list further down.
        Intent toPay = shadowOf(list).peekNextStartedActivity();
        pay = next(list, AccidentPayActivity.class);
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pay(pay.getIntent().getStringExtra("ORDER_NUM"));
        weChatPaid();
        // Once paid, this pay screen finishes itself and starts the result screen.
        assertTrue(pay.isFinishing());
        next(pay, AccidentPayResultActivity.class);
        // Robolectric does not pass a result from one built activity to another, so the pay
        // screen's result code is fed to the list, which then reloads.
        shadowOf(list).receiveResult(toPay, shadowOf(pay).getResultCode(), null);
        waitFor(() -> !list.isLoading());

        tap(row(list.findViewById(R.id.recyclerView), R.id.tv_action, "查看报告"));
        AccidentDetailActivity detail = next(list, AccidentDetailActivity.class);
        RecyclerView claims = detail.findViewById(R.id.recyclerView);
        waitFor(() -> claims.getAdapter() != null);
        // Position 0 of the claims list is a brand header with its claim count.
        assertEquals("品牌：大众 1", texts(claims.getLayoutManager().findViewByPosition(0), R.id.tv_brand, R.id.tv_count));
        // A claim row, found by its description, shows plate, repair amount and total.
        assertEquals("京A12345 ￥1200 总金额：￥2060", texts(row(claims, R.id.tv_claim_happen, "倒车时与后方车辆发生碰撞"),
                R.id.tv_license_no, R.id.tv_repair_amount, R.id.tv_total));
    }

    @Test
    public void queryFormsCheckTheirFieldsInOrder() throws Exception {
        backend();
        // The violation and claims forms share the same checks. The region is cleared after its
        // preset, then filling each field in turn brings the toast for the next, in the order VIN,
        // engine number, region, plate.
        for (Class<? extends BaseActivity> type : Arrays.asList(ViolationActivity.class, AccidentActivity.class)) {
            BaseActivity form = Robolectric.buildActivity(type).setup().get();
            TextView region = form.findViewById(R.id.tv_car_region);
            waitFor(() -> region.length() > 0);
            region.setText("");
            // A VIN made only of spaces counts as missing.
            type(form, R.id.et_vin, "  ");
            assertQueryToast(form, "请输入Vin码");
            type(form, R.id.et_vin, VIN);
            assertQueryToast(form, "请输入发动机号");
            type(form, R.id.et_engine_num, "DJS168021");
            assertQueryToast(form, "请选择所在地区");
            region.setText("京");
            assertQueryToast(form, "请输入车牌号码");
        }
        // The maintenance form is checked for the blank VIN alone.
        MaintenanceActivity form = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        type(form, R.id.et_vin, " ");
        assertQueryToast(form, "请输入Vin码");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsRouteRowsByPayStateAndStatus() throws Exception {
        logIn();
        // Gson's JsonParser reads this leniently, so unquoted names and single quotes are
        // accepted. Each row's statusCh is the text its action view shows, which is how the taps
        // below find it.
        String rows = "[{vin: 'V1', orderNumber: '1', payState: 'UNPAID', status: 'UNPAID', statusCh: 'a'},"
                + "{orderNumber: '2', payState: 'REFUND', status: 'QUERIED', statusCh: 'b'},"
                + "{orderNumber: '3', payState: 'PAID', status: 'QUERIED', statusCh: 'c'},"
                + "{orderNumber: '4', payState: 'PAID', status: 'QUERYING', statusCh: 'd'}]";
        // Each entry holds the list screen, its row bean, the pay screen, the detail screen and
        // the extra key carrying the record id.
        Object[][] lists = {
                {MaintenanceListActivity.class, Maintenance.class, MaintenancePayActivity.class, MaintenanceDetailActivity.class, "MAINTENANCE_ID"},
                {AccidentListActivity.class, Accident.class, AccidentPayActivity.class, AccidentDetailActivity.class, "ACCIDENT_DETAIL"}};
        for (Object[] l : lists) {
            PagingActivity<?> list = (PagingActivity<?>) Robolectric.buildActivity((Class<? extends Activity>) l[0]).setup().get();
            RecyclerView view = showRows(list, rows, (Class<?>) l[1]);
            // The UNPAID row starts the pay screen with VIN V1 and ORDER_NUM 1.
            tap(row(view, R.id.tv_action, "a"));
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) l[2]).getName() + " V1 1", started.getComponent().getClassName() + " "
                    + started.getStringExtra("VIN") + " " + started.getStringExtra("ORDER_NUM"));
            // The REFUND row shows a tip mentioning the refund.
            tap(row(view, R.id.tv_action, "b"));
            assertTrue(tip().contains("已为您退款"));
            // A PAID and QUERIED row starts the detail with orderNumber 3 under the list's key; a
            // PAID but QUERYING row shows the still-querying tip.
            tap(row(view, R.id.tv_action, "c"));
            started = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) l[3]).getName() + " 3", started.getComponent().getClassName() + " " + started.getStringExtra((String) l[4]));
            tap(row(view, R.id.tv_action, "d"));
            assertEquals("报告正在查询中，请耐心等待", tip());
        }

        // Violation rows route by status alone: QUERIED opens the detail with VIOLATION_ID,
        // QUERYING shows the tip, and FAILED rewrites its action text and starts nothing.
        ViolationListActivity list = Robolectric.buildActivity(ViolationListActivity.class).setup().get();
        RecyclerView view = showRows(list, "[{licenseNo: 'a', orderNumber: '1', status: 'QUERIED'},"
                + "{licenseNo: 'b', orderNumber: '2', status: 'QUERYING'}, {licenseNo: 'c', orderNumber: '3', status: 'FAILED'}]", Violation.class);
        tap(row(view, R.id.tv_car_number, "a").findViewById(R.id.tv_action));
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("VIOLATION_ID"));
        tap(row(view, R.id.tv_car_number, "b").findViewById(R.id.tv_action));
        assertEquals("报告正在查询中，请耐心等待", tip());
        View failed = row(view, R.id.tv_car_number, "c").findViewById(R.id.tv_action);
        tap(failed);
        assertEquals("查询失败，您的车辆信息不足或有误", ((TextView) failed).getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aListReloadedAfterPaymentPagesAgain() throws Exception {
        String token = logIn("13311110000");
        // Eleven records are filed under one account, one more than the ten rows the list loads
        // per page.
        for (int i = 0; i < 11; i++) http("POST", "app/maintenance/add", token, "{vin: '" + VIN + "'}");
        MaintenanceListActivity list = Robolectric.buildActivity(MaintenanceListActivity.class).setup().get();
        RecyclerView view = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) view.getAdapter();
        // The same check runs twice; the second pass holds only if the paid result reset paging,
        // since a list still holding 11 rows would fail the count of 10.
        for (int load = 0; load < 2; load++) {
            waitFor(() -> !list.isLoading());
            assertEquals(10, adapter.getData().size());
            // Reaching position 10 and running the main looper for half a second lets the next
            // page load, which takes the count from 10 to 11.
            item(view, 10);
            shadowOf(list.getMainLooper()).idleFor(Duration.ofMillis(500));
            waitFor(() -> !list.isLoading() && adapter.getData().size() == 11);
            // the paid result of the pay screen reloads the list from its first page
            shadowOf(list).callOnActivityResult(0, 4444, null);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void assertQueryToast(Activity form, String toast) {
        tap(form.findViewById(R.id.btn_query));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The list once its own load is over, then showing the given rows instead. */
    @SuppressWarnings("unchecked")
    private static RecyclerView showRows(PagingActivity<?> list, String rows, Class<?> bean) {
        // Waiting first keeps the list's own load from replacing the rows afterwards.
        waitFor(() -> !list.isLoading());
        List<Object> data = new ArrayList<>();
        // Each element becomes an instance of the given bean type, such as Maintenance or
        // Violation.
        for (JsonElement e : new JsonParser().parse(rows).getAsJsonArray()) data.add(new Gson().fromJson(e, bean));
        RecyclerView view = list.findViewById(R.id.recyclerView);
        ((BaseQuickAdapter<Object, ?>) view.getAdapter()).setNewData(data);
        return view;
    }
}
