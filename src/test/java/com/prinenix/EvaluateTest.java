/*
 * Robolectric tests that drive the photo-inspection screens end to end, each logging in a
 * different phone number so its records list holds only its own orders. Each test first sets up
 * orders through the same server calls the operator side uses, such as placing, rejecting,
 * refusing, completing and paying. It then taps through the activities and checks toasts, list
 * rows, started intents, dialogs and the server's stored state. Activities hand results back to
 * their callers through handBack, and many checks poll with waitFor because uploads and list pages
 * arrive asynchronously. The private helpers at the end build the common steps: choosing the
 * region, opening the records list, writing a gallery picture and finding views inside list rows.
 */
package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.evaluate.EvaluateActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.ui.evaluate.invalid.InvalidActivity;
import com.prinenix.ui.evaluate.list.EvaluateListActivity;
import com.prinenix.ui.evaluate.pay.PayActivity;
import com.prinenix.ui.evaluate.reject.RejectActivity;
import com.prinenix.ui.evaluate.report.EvaluateReportActivity;
import com.prinenix.ui.evaluate.take.EvaluateAddSuccessActivity;
import com.prinenix.ui.evaluate.take.TakeMainActivity;
import com.prinenix.ui.evaluate.upload.UploadActivity;
import com.prinenix.ui.home.region.SelectRegionActivity;
import com.prinenix.ui.home.sell.SellCarActivity;
import com.prinenix.ui.mortgage.car.CarMortgageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo inspection (order, track, re-shoot, refusal, pay, report) against the backend stand-in. */
public class EvaluateTest extends AppTestBase {

    @Test
    public void orderAnInspectionFromHome() throws Exception {
        // A fresh number gives an empty order history, so operatorList().get(0) below is expected
        // to be the order this test places.
        logIn("13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EvaluateActivity intro = tapAndAwait(main, R.id.fl_evaluate, EvaluateActivity.class);
        TakeMainActivity take = tapAndAwait(intro, R.id.btn_start_evaluate, TakeMainActivity.class);
        // Committing before any photo is chosen fails on the first required slot, and the toast
        // names that slot.
        tap(take.findViewById(R.id.tv_commit));
        assertEquals("行驶证正副页 未选择图片", ShadowToast.getTextOfLatestToast());

        // The first slot from the gallery, then each next slot from the camera, in one camera screen.
        CameraActivity camera = tapAndAwait(take, R.id.ib_credentials_01, CameraActivity.class);
        tap(camera.findViewById(R.id.tv_gallery));
        // The gallery tap starts a picker; getNextStartedActivity takes its intent so the result
        // can be fed back as if the picker had returned.
        Intent pick = shadowOf(camera).getNextStartedActivity();
        File album = picture();
        // The result carries the picture's file URI, which fills the first slot in place of a
        // camera shot.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        // Slots 1 to 13 give 13 camera shots; with the gallery picture that makes 14 photos, the
        // count checked on the server order below.
        for (int slot = 1; slot < 14; slot++) {
            tap(camera.findViewById(R.id.ll_next));
            tap(camera.findViewById(R.id.ib_take_photo));
        }
        tap(camera.findViewById(R.id.tv_save));
        handBack(take, camera);
        assertEquals(View.GONE, take.findViewById(R.id.ib_car_11).getVisibility());
        tap(take.findViewById(R.id.tv_commit));
        // Every photo is now filled, so the region is the next check to fail.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        chooseBeijing(take);

        UploadActivity upload = tapAndAwait(take, R.id.tv_commit, UploadActivity.class);
        waitFor(upload::isFinishing);
        handBack(take, upload);
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so it
        // can still be read after the wait.
        waitFor(() -> shadowOf(take).peekNextStartedActivity() != null);
        EvaluateAddSuccessActivity success = next(take, EvaluateAddSuccessActivity.class);
        assertTrue(take.isFinishing());
        JsonObject order = operatorList().get(0).getAsJsonObject();
        assertEquals("BEING_EVALUATED", order.get("evaluateStatus").getAsString());
        assertEquals(14, order.getAsJsonArray("images").size());
        // the album's picture stays; a compressed copy went up in its place
        byte[] uploaded = new URL(order.getAsJsonArray("images").get(0).getAsJsonObject().get("imageUrl").getAsString()).openStream().readAllBytes();
        assertTrue(album.exists());
        assertFalse(Arrays.equals(Files.readAllBytes(album.toPath()), uploaded));
        EvaluateListActivity list = tapAndAwait(success, R.id.btn_confirm, EvaluateListActivity.class);
        waitFor(() -> item(list, 0, R.id.tv_order_number) != null);
        // The row shows the server's ordeNum field after the 订单号： prefix.
        assertEquals("订单号：" + order.get("ordeNum").getAsString(), text(item(list, 0, R.id.tv_order_number)));
    }

    @Test
    public void trackInspectionsFromMe() throws Exception {
        String token = logIn("13700000002");
        // This first order is left as placed, so it becomes the oldest row, index 4, the last
        // entry of rows and opens.
        order(token, 1101);
        String rejected = order(token, 1101), refused = order(token, 1101), unpaid = order(token, 1101), paid = order(token, 1101);
        call("POST", "operator/evaluate/reject", "id=" + rejected + "&sn=4&reason=模糊");
        call("POST", "operator/evaluate/invalid", "id=" + refused + "&reason=非同一车辆");
        complete(unpaid);
        // complete returns the order id, which pay then settles with the user's token.
        pay(complete(paid), token);

        EvaluateListActivity list = records();
        // newest first: the status, the button, the colour of the last step, and where the button leads
        String[][] rows = {{"评估中", "查看报告", "ff414141"}, {"评估中", "查看报告", "ff999999"},
                {"不予评估", "查看详情", "ff999999"}, {"驳回", "查看驳回", "ff999999"}, {"评估中", "查看进度", "ff999999"}};
        Class<?>[] opens = {EvaluateReportActivity.class, PayActivity.class, InvalidActivity.class, RejectActivity.class, null};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(item(list, i, R.id.tv_status_02)));
            assertEquals(rows[i][1], text(item(list, i, R.id.btn_action)));
            // The colour is looked up by resource name; a name that does not exist gives 0, and
            // getColor then throws Resources.NotFoundException.
            int colour = list.getResources().getIdentifier(rows[i][2], "color", list.getPackageName());
            assertEquals(list.getResources().getColor(colour), ((TextView) item(list, i, R.id.tv_status_04)).getCurrentTextColor());
            tap(item(list, i, R.id.btn_action));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own tap started.
            Intent started = shadowOf(list).getNextStartedActivity();
            // For the in-progress row the button starts nothing and opens a dialog, which is
            // checked after the loop.
            if (opens[i] != null) assertEquals(opens[i].getName(), started.getComponent().getClassName());
            else assertNull(started);
        }
        // The latest dialog comes from the last row's tap, the in-progress order; its confirm
        // button must close it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        tap(progress.findViewById(R.id.btn_confirm));
        assertFalse(progress.isShowing());
    }

    @Test
    public void reshootTheRejectedPhotos() throws Exception {
        String id = order(logIn("13700000003"), 1101);
        // Two photos, sn 4 and sn 13, are rejected in one call as a comma-separated list.
        call("POST", "operator/evaluate/reject", "id=" + id + "&sn=4,13&reason=照片模糊");
        EvaluateListActivity list = records();
        tap(item(list, 0, R.id.btn_action));
        RejectActivity reject = next(list, RejectActivity.class);
        // Waiting for row 1 to be bound means both rejected photos have loaded.
        waitFor(() -> item(reject, 1, R.id.tv_reason) != null);
        assertEquals("车辆铭牌", text(item(reject, 1, R.id.tv_reject_name)));
        assertEquals("照片模糊", text(item(reject, 1, R.id.tv_reason)));
        tap(reject.findViewById(R.id.tv_commit));
        // Commit with no retake names the first rejected photo, sn 4, as missing.
        assertEquals("左边45度 未选择图片", ShadowToast.getTextOfLatestToast());

        tap(item(reject, 0, R.id.ib_re_upload));
        CameraActivity camera = next(reject, CameraActivity.class);
        tap(camera.findViewById(R.id.ib_take_photo));
        tap(camera.findViewById(R.id.tv_save));
        handBack(reject, camera);
        // the last rejected photo is a required one too
        tap(reject.findViewById(R.id.tv_commit));
        assertEquals("车辆铭牌 未选择图片", ShadowToast.getTextOfLatestToast());
        // tapAndAwait is given a row's view here instead of an id, because the button sits inside
        // a list row.
        camera = tapAndAwait(reject, item(reject, 1, R.id.ib_re_upload), CameraActivity.class);
        // The camera opened from a rejected row carries that photo's slot name as its title.
        assertEquals("车辆铭牌", text(camera.findViewById(R.id.tv_title)));
        tap(camera.findViewById(R.id.ib_take_photo));
        tap(camera.findViewById(R.id.tv_save));
        handBack(reject, camera);
        UploadActivity upload = tapAndAwait(reject, R.id.tv_commit, UploadActivity.class);
        waitFor(upload::isFinishing);
        handBack(reject, upload);
        waitFor(reject::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        handBack(list, reject);
        // Once the retakes are in, the order goes back to the in-progress state, whose button
        // reads 查看进度.
        waitFor(() -> "查看进度".equals(text(item(list, 0, R.id.btn_action))));
        // The backend log must record the user's retake of exactly sn 4 and 13, with any numeric
        // user id.
        assertTrue(backend().log.stream().anyMatch(l -> l.matches("inspection " + id + ": user \\d+ retook \\[4, 13\\]")));
    }

    @Test
    public void rejectedRowsShowOnlyTheirOwnRetakesAndEachPhotoItsTips() throws Exception {
        String id = order(logIn("13700000009"), 1101);
        // Eight photos, sn 4 to 11, are rejected, giving rows 0 to 7 in the same order.
        call("POST", "operator/evaluate/reject", "id=" + id + "&sn=4,5,6,7,8,9,10,11&reason=照片模糊");
        EvaluateListActivity list = records();
        tap(item(list, 0, R.id.btn_action));
        RejectActivity reject = next(list, RejectActivity.class);
        waitFor(() -> item(reject, 7, R.id.tv_reason) != null);
        CameraActivity retake = tapAndAwait(reject, item(reject, 0, R.id.ib_re_upload), CameraActivity.class);
        tap(retake.findViewById(R.id.ib_take_photo));
        tap(retake.findViewById(R.id.tv_save));
        handBack(reject, retake);
        // Only row 0 gets an image from its retake; rows 1 to 7 must still have none, so a retake
        // fills only its own row.
        waitFor(() -> ((ImageView) item(reject, 0, R.id.img_re_upload)).getDrawable() != null);
        for (int i = 1; i < 8; i++) assertNull(((ImageView) item(reject, i, R.id.img_re_upload)).getDrawable());

        tap(item(reject, 7, R.id.ib_re_upload));
        CameraActivity camera = next(reject, CameraActivity.class);
        // Row 7 is sn 11; the camera's title and tip text belong to that slot, and tip() is passed
        // as the assertion message so a failure shows the actual tip.
        assertEquals("右ABC柱", text(camera, R.id.tv_title));
        assertTrue(tip(), tip().contains("车身右侧ABC柱"));
    }

    @Test
    public void seeWhyAnInspectionWasRefused() throws Exception {
        String id = order(logIn("13700000004"), 1101);
        // The refusal reason holds two reasons joined by |, and the screen shows each one as its
        // own row.
        call("POST", "operator/evaluate/invalid", "id=" + id + "&reason=车架号与行驶证不符|照片非同一车辆");
        EvaluateListActivity list = records();
        tap(item(list, 0, R.id.btn_action));
        InvalidActivity invalid = next(list, InvalidActivity.class);
        waitFor(() -> item(invalid, 1, R.id.tv_content) != null);
        assertEquals("车架号与行驶证不符", text(item(invalid, 0, R.id.tv_content)));
        assertEquals("照片非同一车辆", text(item(invalid, 1, R.id.tv_content)));
    }

    @Test
    public void payForAReportStaysUnpaid() throws Exception {
        String token = logIn("13700000005");
        complete(order(token, 1101));
        EvaluateListActivity list = records();
        tap(item(list, 0, R.id.btn_action));
        PayActivity pay = next(list, PayActivity.class);
        tap(pay.findViewById(R.id.btn_pay));
        // Paying with no method chosen is refused with a toast before any request.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.ll_ali));
        tap(pay.findViewById(R.id.btn_pay));
        // The Alipay path ends in 支付失败 in this environment.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.ll_wechat));
        tap(pay.findViewById(R.id.btn_pay));
        // The WeChat SDK takes the server's order and finds no WeChat here to pay with.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Neither failed payment closes the pay screen.
        assertFalse(pay.isFinishing());
        // The user's own list, read with their token, must still mark the order unpaid.
        JsonObject row = http("GET", "app/evaluate/list", token, null).getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("UNPAID", row.get("payState").getAsString());
    }

    @Test
    public void readAPaidReportAndGoOnToSellOrMortgage() throws Exception {
        String token = logIn("13700000006");
        String id = order(token, 1101);
        pay(complete(id), token);
        EvaluateListActivity list = records();
        tap(item(list, 0, R.id.btn_action));
        EvaluateReportActivity report = next(list, EvaluateReportActivity.class);
        // The NO.JD prefix shows that the report's data has been bound to the views.
        waitFor(() -> text(report.findViewById(R.id.tv_order_number)).startsWith("NO.JD"));
        JsonObject r = http("GET", "app/evaluate/" + id, token, null).getAsJsonObject("data");
        int[] ids = {R.id.tv_car_name, R.id.tv_sale_price, R.id.tv_purchasing_price, R.id.tv_vin, R.id.tv_licence, R.id.tv_reg_date, R.id.tv_km,
                R.id.tv_color, R.id.tv_is_mortgage, R.id.tv_transferNumber, R.id.tv_car_maintenance, R.id.tv_remark,
                R.id.tv_accident01, R.id.tv_accident02, R.id.tv_accident03};
        // shown pairs with ids by index; the two prices are the server values with the 万 suffix,
        // and the other entries are fixed values the test expects the completed report to hold.
        String[] shown = {r.get("carType").getAsString(), r.get("salePrice").getAsString() + "万",
                r.get("purchasingPrice").getAsString() + "万", "LSVAA4BG5LN012345",
                "京A12345", "2019-05", "4.2", "白色", "是", "1次", "车况良好", "左后门有划痕", "事故车", "水泡车", "调表车"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(report.findViewById(ids[i])));
        LineChart chart = report.findViewById(R.id.line_chart);
        // The first data set's points are copied; there must be five, and the fifth y value must
        // equal priceTrend[4].value within 0.001.
        ArrayList<Entry> points = new ArrayList<>(chart.getData().getDataSets().get(0).getValues());
        assertEquals(5, points.size());
        assertEquals(r.getAsJsonArray("priceTrend").get(4).getAsJsonObject().get("value").getAsFloat(), points.get(4).getY(), 0.001);
        // The x axis formats the value 0 as the current year.
        assertEquals(String.valueOf(Year.now().getValue()), chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));

        tap(report.findViewById(R.id.ll_sell_car));
        Intent sell = shadowOf(report).getNextStartedActivity();
        assertEquals(SellCarActivity.class.getName(), sell.getComponent().getClassName());
        // The sell screen receives the sale price as a string extra named DEALERSALEPRICE.
        assertEquals(r.get("salePrice").getAsString(), sell.getStringExtra("DEALERSALEPRICE"));
        tap(report.findViewById(R.id.ll_car_mortgage));
        Intent mortgage = shadowOf(report).getNextStartedActivity();
        assertEquals(CarMortgageActivity.class.getName(), mortgage.getComponent().getClassName());
        // The mortgage screen receives modelId as an int extra; 0 is what getIntExtra returns if
        // it is absent.
        assertEquals(r.get("modelId").getAsInt(), mortgage.getIntExtra("MODELID", 0));

        // Shared to WeChat, which isn't installed here, with one section opened before: the shared
        // image shows every section, and is drawn at the size they take.
        tap(report.findViewById(R.id.ll_appearance));
        // The action bar's right button opens the share dialog whose WeChat entry is clicked next.
        tap(report.getActionBarManager().getRightBtn());
        View content = report.findViewById(R.id.ll_parent);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        // The content height is read right after the click, before the main looper runs posted
        // work, and it must equal the height afterwards.
        int shared = content.getHeight();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        for (int section : new int[]{R.id.tv_appearance, R.id.tv_engine_nacelle, R.id.tv_structure, R.id.tv_inner, R.id.tv_remark})
            assertEquals(View.VISIBLE, report.findViewById(section).getVisibility());
        assertEquals(content.getHeight(), shared);
    }

    @Test
    public void slotChecksLetOnlyTheLastSlotStayEmptyAndTheUploadSkipsIt() throws Exception {
        logIn("13700000007");
        TakeMainActivity take = Robolectric.buildActivity(TakeMainActivity.class).setup().get();
        // 5 photos from the first credential slot and 7 from the fourth car slot leave the third
        // car slot empty, and commit names it.
        shoot(take, R.id.ib_credentials_01, 5);
        shoot(take, R.id.ib_car_04, 7);
        chooseBeijing(take);
        tap(take.findViewById(R.id.tv_commit));
        assertEquals("左ABC柱子 未选择图片", ShadowToast.getTextOfLatestToast());
        // One more shot makes 13 photos, leaving only the last, optional slot empty.
        shoot(take, R.id.ib_car_03, 1);
        UploadActivity upload = tapAndAwait(take, R.id.tv_commit, UploadActivity.class);
        waitFor(upload::isFinishing);
        // The upload screen finishes with result code 1234 and the uploaded list as JSON in
        // KEY_IMAGE_JSON.
        assertEquals(1234, shadowOf(upload).getResultCode());
        JsonArray uploaded = new JsonParser().parse(shadowOf(upload).getResultIntent().getStringExtra("KEY_IMAGE_JSON")).getAsJsonArray();
        // The 13 entries exclude the empty last slot, and the 13th, 车辆铭牌, points to the storage
        // host whose URL contains prinenix-evaluate.
        assertEquals(13, uploaded.size());
        assertEquals("车辆铭牌", uploaded.get(12).getAsJsonObject().get("name").getAsString());
        assertTrue(uploaded.get(12).getAsJsonObject().get("imageUrl").getAsString().contains("prinenix-evaluate"));

        // A photo gone from the phone fails its upload: the app says so and leaves with no result.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class)
                .putExtra("KEY_IMAGE_JSON", "[{\"name\":\"左边45度\",\"localFile\":\"/sdcard/gone.jpg\",\"sn\":4}]");
        UploadActivity failed = Robolectric.buildActivity(UploadActivity.class, gone).setup().get();
        // Polling waits until the latest dialog is the failure dialog with a confirm button, not
        // just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        // With no photo on the phone at all there is nothing to upload: an empty list comes back.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class)
                .putExtra("KEY_IMAGE_JSON", "[{\"name\":\"登记证5、6页(选拍)\",\"sn\":14}]");
        UploadActivity nothing = Robolectric.buildActivity(UploadActivity.class, none).setup().get();
        waitFor(nothing::isFinishing);
        assertEquals(1234, shadowOf(nothing).getResultCode());
        assertEquals("[]", shadowOf(nothing).getResultIntent().getStringExtra("KEY_IMAGE_JSON"));
    }

    // ---- the user's steps ----

    /** 北京 picked in the region screen. */
    private static void chooseBeijing(TakeMainActivity take) {
        SelectRegionActivity region = tapAndAwait(take, R.id.rl_location, SelectRegionActivity.class);
        // Both picks go through the same recycler view, which must list 北京 again after the first
        // pick before the result goes back.
        pickRow(region.findViewById(R.id.recyclerView), "北京");
        pickRow(region.findViewById(R.id.recyclerView), "北京");
        handBack(take, region);
    }

    /** 我的 → 车况鉴定记录, once its first page arrived. */
    private static EvaluateListActivity records() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab is the one that holds the records entry.
        tap(main.getTabLayout().getChildAt(2));
        EvaluateListActivity list = tapAndAwait(main, R.id.tv_evaluate_record, EvaluateListActivity.class);
        // Returning only after row 0's button exists lets callers tap rows without waiting again.
        waitFor(() -> item(list, 0, R.id.btn_action) != null);
        return list;
    }

    /** A picture in the phone's storage, for the gallery. */
    private static File picture() throws Exception {
        // The public pictures directory may not exist yet in the test's storage, hence mkdirs
        // before writing.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gallery.jpg");
        file.getParentFile().mkdirs();
        // A small 64 by 48 bitmap is written as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The view of the list's row at the position, scrolled to; null while the row isn't there. */
    private static View item(Activity activity, int position, int id) {
        // A null row leads to a null result, so waitFor can poll until the list has bound that
        // position.
        View row = item((RecyclerView) activity.findViewById(R.id.recyclerView), position);
        return row == null ? null : row.findViewById(id);
    }

    // ---- the server ----

    private static JsonArray operatorList() throws Exception {
        // The operator list is read without a user token and returns the orders in its data array.
        return call("GET", "operator/evaluate/list", null).getAsJsonArray("data");
    }
}
