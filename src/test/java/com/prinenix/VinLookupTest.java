/*
 * Exercises the paid VIN lookup from the query form through payment, the records list, the model
 * detail and the configure screen. Tests reach screens as a user would through openQuery,
 * queryAndPay and openRecords. The filed helper instead creates and pays lookups straight through
 * the server, to seed the records. The three VIN constants draw the three outcomes the tests check
 * once a lookup is paid: one model, a choice among models, and a refund.
 */
package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.me.MoreDialogActivity;
import com.prinenix.ui.vin.VinActivity;
import com.prinenix.ui.vin.configure.VinConfigureActivity;
import com.prinenix.ui.vin.detail.VinDetailActivity;
import com.prinenix.ui.vin.list.VinListActivity;
import com.prinenix.ui.vin.pay.VinPayActivity;
import com.prinenix.ui.vin.pay.VinPayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paid VIN → car model lookup and its records, against the backend stand-in. */
public class VinLookupTest extends AppTestBase {

    /**
     * ONE resolves to a single model, SEVERAL to a configure choice, and UNKNOWN to no model and a
     * refund.
     */
    static final String ONE = "LSVAA4BG5LN012345", SEVERAL = "LVGBE40K2LG067890", UNKNOWN = "LFV2A21K4L3000001";

    @Test
    public void queryAVinReachesItsPaymentWhichStaysUnpaid() throws Exception {
        VinActivity query = openQuery("13500000001");
        tap(query.findViewById(R.id.ll_vin_tips));
        Dialog help = ShadowDialog.getLatestDialog();
        tap(help.findViewById(R.id.btn_close));
        assertFalse(help.isShowing());
        TextView tips = query.findViewById(R.id.tv_error_tips);
        // An empty query shows the error text inline and opens no dialog, so the latest dialog is
        // still the help one.
        tap(query.findViewById(R.id.btn_query));
        assertEquals("请输入17位正确的Vin码", tips.getText().toString());
        assertEquals(help, ShadowDialog.getLatestDialog());
        type(query, R.id.et_vin, "LSVAA4BG5LN0123");
        // The counter shows the typed length over 17.
        assertEquals("15/17", ((TextView) query.findViewById(R.id.tv_vin_count)).getText().toString());
        tap(query.findViewById(R.id.btn_query));
        waitFor(() -> "VIN码应为17位，当前为15位".equals(tips.getText().toString()));

        type(query, R.id.et_vin, ONE);
        VinPayActivity pay = tapAndAwait(query, R.id.btn_query, VinPayActivity.class);
        // A full 17-character VIN hides the error text.
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(ONE, pay.getIntent().getStringExtra("VIN"));
        tap(pay.findViewById(R.id.ll_ali));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting toasts lets the WeChat attempt be checked for showing none.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.ll_wechat));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server still reports the lookup as UNPAID after the WeChat attempt.
        assertEquals("UNPAID", status(pay.getIntent().getStringExtra("VIN_ID")));
        assertFalse(pay.isFinishing());

        tap(query.getActionBarManager().getRightBtn());
        next(query, VinListActivity.class);
    }

    @Test
    public void recordsShowEachLookupAndAnUnpaidOneLeadsBackToPayment() throws Exception {
        VinActivity query = openQuery("13500000002");
        type(query, R.id.et_vin, SEVERAL);
        VinPayActivity pay = tapAndAwait(query, R.id.btn_query, VinPayActivity.class);
        String id = pay.getIntent().getStringExtra("VIN_ID");

        VinListActivity list = openRecords();
        // Rows are found by their VIN label, which puts a prefix before the VIN.
        View row = row(list.findViewById(R.id.recyclerView), R.id.tv_vin, "VIN码：" + SEVERAL);
        assertEquals("丰田 VIN码：" + SEVERAL + " 待支付", texts(row, R.id.tv_car_brand, R.id.tv_vin, R.id.tv_action));
        // Tapping anywhere on the pending row reopens payment for the same lookup id and VIN.
        tap(row);
        VinPayActivity again = next(list, VinPayActivity.class);
        assertEquals(id, again.getIntent().getStringExtra("VIN_ID"));
        assertEquals(SEVERAL, again.getIntent().getStringExtra("VIN"));
    }

    @Test
    public void oncePaidTheLookupShowsTheModelOrItsChoiceOrARefund() throws Exception {
        VinActivity query = openQuery("13500000003");
        VinPayResultActivity paid = queryAndPay(query, ONE);
        // ONE leads from the result screen straight to the model detail, which has three tabs, the
        // first page listing four parameters.
        VinDetailActivity detail = tapAndAwait(paid, R.id.btn_open, VinDetailActivity.class);
        waitFor(() -> ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals("大众 帕萨特 2020款 280TSI 精英版 20.69万 VIN码:  " + ONE,
                texts(detail.getWindow().getDecorView(), R.id.tv_name, R.id.tv_price, R.id.tv_vin));
        assertEquals("基本参数 发动机 变速箱", tabs(detail));
        assertEquals(4, ((RecyclerView) ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(0)
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        paid = queryAndPay(query, SEVERAL);
        // SEVERAL leads to the configure screen instead; once both models are listed, one option
        // per section and the second model are chosen.
        VinConfigureActivity configure = tapAndAwait(paid, R.id.btn_open, VinConfigureActivity.class);
        waitFor(() -> ((ViewGroup) configure.findViewById(R.id.ll_car_model)).getChildCount() == 2);
        tap(option(configure, R.id.wly_has, "天窗"));
        tap(option(configure, R.id.ll_diff_parent, "2.5L 209马力 L4"));
        tap(option(configure, R.id.ll_diff_parent, "米色"));
        tap(((ViewGroup) configure.findViewById(R.id.ll_car_model)).getChildAt(1).findViewById(R.id.tv_name));
        VinDetailActivity chosen = tapAndAwait(configure, R.id.btn_query, VinDetailActivity.class);
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        // Submitting sets result code 5555 and opens the detail, whose third tab title differs
        // from the single-model case.
        assertEquals(5555, shadowOf(configure).getResultCode());
        waitFor(() -> ((ViewPager) chosen.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals("基本参数 发动机 已选配置", tabs(chosen));

        paid = queryAndPay(query, UNKNOWN);
        tap(paid.findViewById(R.id.btn_open));
        // UNKNOWN shows a refund dialog; the wait is for its tips view, since an earlier dialog
        // stays the latest until it appears.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips) != null);
        Dialog refund = ShadowDialog.getLatestDialog();
        assertTrue(tip().startsWith("该Vin码暂无法匹配对应车型，已为您退款"));
        tap(refund.findViewById(R.id.btn_confirm));
        // Confirming the refund leads to the records list.
        next(paid, VinListActivity.class);
    }

    @Test
    public void recordsRouteEachRowByItsStatus() throws Exception {
        VinActivity query = openQuery("13500000004");
        // The three lookups are filed and paid without the pay screen, and each row's action text
        // then decides where a tap goes.
        String complete = filed(query, ONE), choose = filed(query, SEVERAL);
        filed(query, UNKNOWN);
        tap(query.getActionBarManager().getRightBtn());
        VinListActivity list = next(query, VinListActivity.class);
        waitFor(() -> !list.isLoading());
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        tap(row(rows, R.id.tv_action, "查看车型"));
        assertEquals(complete, next(list, VinDetailActivity.class).getIntent().getStringExtra("VIN_ID"));
        tap(row(rows, R.id.tv_action, "选择差异配置"));
        VinConfigureActivity configure = next(list, VinConfigureActivity.class);
        assertEquals(choose + " " + SEVERAL, configure.getIntent().getStringExtra("VIN_ID") + " " + configure.getIntent().getStringExtra("VIN"));
        tap(row(rows, R.id.tv_action, "已退款"));
        // The refunded row starts nothing and only shows the refund tip.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(tip().contains("已为您退款"));
    }

    @Test
    public void configureAsksForAnOptionEachDifferenceAndAModel() throws Exception {
        VinActivity query = openQuery("13500000005");
        // The configure screen is built directly from an intent carrying the filed lookup's id and
        // VIN.
        Intent intent = new Intent(query, VinConfigureActivity.class).putExtra("VIN_ID", filed(query, SEVERAL)).putExtra("VIN", SEVERAL);
        VinConfigureActivity configure = Robolectric.buildActivity(VinConfigureActivity.class, intent).setup().get();
        ViewGroup models = configure.findViewById(R.id.ll_car_model);
        waitFor(() -> models.getChildCount() == 2);
        View sunroof = option(configure, R.id.wly_has, "天窗");
        View small = option(configure, R.id.ll_diff_parent, "2.0L 178马力 L4");
        View first = models.getChildAt(0).findViewById(R.id.tv_name), second = models.getChildAt(1).findViewById(R.id.tv_name);
        // Each submit names the first section still unmet, so the expected toast changes only once
        // that section has a choice.
        submit(configure, "请选择爱车配置");
        tap(sunroof);
        // A second tap on an option unselects it, so the section is unmet again.
        tap(sunroof);
        submit(configure, "请选择爱车配置");
        tap(option(configure, R.id.wly_has, "导航"));
        submit(configure, "请选择内饰配置");
        tap(small);
        tap(option(configure, R.id.ll_diff_parent, "2.5L 209马力 L4"));
        // The two engine options exclude each other: choosing the larger one unselects the
        // smaller.
        assertFalse(small.isSelected());
        submit(configure, "请选择内饰配置");
        tap(option(configure, R.id.ll_diff_parent, "黑色"));
        submit(configure, "请选择你的车型");
        tap(first);
        tap(first);
        submit(configure, "请选择你的车型");
        tap(first);
        tap(second);
        // Models are a single choice, so selecting the second unselects the first.
        assertEquals("false true", first.isSelected() + " " + second.isSelected());
    }

    @Test
    public void aModelWithoutConfigurationGroupsShowsItsDetailWithoutTabs() throws Exception {
        // A copy of the first vehicle, given a new VIN and plate and with its first configuration
        // emptied of groups, is added to the backend data before the lookup.
        JsonObject vehicle = backend().data.getAsJsonArray("vehicles").get(0).getAsJsonObject().deepCopy();
        vehicle.addProperty("vin", "LSVAA4BG5LN099999");
        vehicle.addProperty("plate", "京Z99999");
        vehicle.getAsJsonArray("configurations").get(0).getAsJsonObject().add("groups", new JsonArray());
        backend().data.getAsJsonArray("vehicles").add(vehicle);
        VinPayResultActivity paid = queryAndPay(openQuery("13500000009"), "LSVAA4BG5LN099999");
        VinDetailActivity detail = tapAndAwait(paid, R.id.btn_open, VinDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_name).length() > 0);
        // With no groups the detail fills its name but sets no pager adapter.
        assertNull(((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter());
    }

    // ---- the user's steps ----

    private static VinActivity openQuery(String phone) throws Exception {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tapAndAwait(main, R.id.fl_vin, VinActivity.class);
    }

    private static VinListActivity openRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the third tab, whose more button opens a dialog activity with a VIN records
        // entry.
        tap(main.getTabLayout().getChildAt(2));
        MoreDialogActivity more = tapAndAwait(main, R.id.tv_more, MoreDialogActivity.class);
        more.findViewById(R.id.tv_vin).performClick();
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        VinListActivity list = next(more, VinListActivity.class);
        waitFor(() -> !list.isLoading());
        return list;
    }

    /** A lookup of the VIN made on the query screen, paid by the provider's notice; its id. */
    private static String filed(VinActivity query, String vin) throws Exception {
        type(query, R.id.et_vin, vin);
        String id = tapAndAwait(query, R.id.btn_query, VinPayActivity.class).getIntent().getStringExtra("VIN_ID");
        // The WeChat order is created by a direct server call before pay marks it paid, so no pay
        // screen step is needed.
        call("POST", "app/vin_search_model/create_wechat_order", "id=" + id);
        pay(id);
        return id;
    }

    private static void submit(VinConfigureActivity configure, String toast) {
        // Resetting first makes a submit that shows no toast read as null rather than as an
        // earlier toast.
        ShadowToast.reset();
        tap(configure.findViewById(R.id.btn_query));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The VIN queried, paid with WeChat (the test pays through the provider's notice), on to the result screen. */
    private static VinPayResultActivity queryAndPay(VinActivity query, String vin) throws Exception {
        type(query, R.id.et_vin, vin);
        VinPayActivity pay = tapAndAwait(query, R.id.btn_query, VinPayActivity.class);
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pay(pay.getIntent().getStringExtra("VIN_ID"));
        weChatPaid();
        // 4444 is the pay screen's paid result code.
        assertEquals(4444, shadowOf(pay).getResultCode());
        return next(pay, VinPayResultActivity.class);
    }

    // ---- what the screens show ----

    private static String status(String id) throws Exception {
        // Reads the lookup's status field from the report status endpoint, for example UNPAID.
        return call("GET", "app/vin_search_model/report_status/" + id, null).getAsJsonObject("data")
                .get("vinSearchModelReportStatus").getAsString();
    }

    private static String tabs(VinDetailActivity detail) {
        SlidingTabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Titles are read for as many tabs as the pager has pages, joined by spaces.
        int count = ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) s.append(i > 0 ? " " : "").append(tabs.getTitleView(i).getText());
        return s.toString();
    }

    /** The option of a section of the configure screen that shows the text. */
    private static View option(Activity configure, int section, String text) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matching here is a case-insensitive substring match and the first match is
        // taken; a text that is not found throws from get(0).
        configure.findViewById(section).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
