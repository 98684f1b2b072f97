/*
 * Runs the home tab's quick valuation end to end under Robolectric, together with the screens
 * reached from its result. Most tests fill the home form with `valuate` and `awaitResult`.
 * `valuate` picks the car through the A-Z brand list, sets a month, a city and the mileage,
 * presses the button and waits for the result screen. `quote` and `sellCar` post JSON straight to
 * the service API and block until it answers. They file records for whoever is logged in, so they
 * must follow `logIn`. Assertions read the screens, the toasts and the lines that `backend()`
 * records in its log.
 */
package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.talmeno.common.http.bean.HttpResult;

import com.github.mikephil.charting.charts.LineChart;
import com.prinenix.api.Api;
import com.prinenix.bean.BrandSection;
import com.prinenix.bean.SearchResult;
import com.prinenix.bean.SellCar;
import com.prinenix.bean.ValuationResult;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.home.HomeFragment;
import com.prinenix.ui.home.sell.SellCarActivity;
import com.prinenix.ui.home.sell.SellCarSuccessActivity;
import com.prinenix.ui.home.sell.list.SellCarListActivity;
import com.prinenix.ui.home.sell.list.SellCarListAdapter;
import com.prinenix.ui.home.valuation.brand.SelectCarBrandActivity;
import com.prinenix.ui.home.valuation.brand.SelectCarBrandAdapter;
import com.prinenix.ui.home.valuation.brand.search.SearchBrandActivity;
import com.prinenix.ui.home.valuation.brand.search.SearchBrandAdapter;
import com.prinenix.ui.home.valuation.brand.series.SelectCarSeriesActivity;
import com.prinenix.ui.home.valuation.list.ValuationListActivity;
import com.prinenix.ui.home.valuation.list.ValuationListAdapter;
import com.prinenix.ui.home.valuation.result.ValuationResultActivity;
import com.prinenix.ui.me.MeFragment;
import com.prinenix.ui.me.login.LoginActivity;
import com.prinenix.ui.mortgage.car.CarMortgageActivity;
import com.prinenix.widget.IndexLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Year;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页: quick valuation, its history, sharing a result, selling the car and the sell-car records. */
public class HomeValuationTest extends AppTestBase {

    @Test
    public void quickValuationGivesAPriceForEachCondition() throws Exception {
        MainActivity main = launch();
        // The car name on the result joins brand, series and model with single spaces, while the
        // home field shows only brand and model.
        ValuationResultActivity first = valuate(main, "T", "特斯拉", "Model 3", "2021款 长续航全轮驱动版", "杭州", "4.5");
        assertEquals("特斯拉 Model 3 2021款 长续航全轮驱动版", text(first, R.id.tv_car_name));
        // The price is read three times: first for the condition shown on opening, then after each
        // condition tab. `price` strips 万, so "12.5万" compares as 12.5, and the order must be
        // strictly excellent, then good, then normal.
        String good = text(first, R.id.tv_price);
        tap(first.findViewById(R.id.tv_excellent));
        String excellent = text(first, R.id.tv_price);
        tap(first.findViewById(R.id.tv_normal));
        String normal = text(first, R.id.tv_price);
        assertTrue(good + " " + excellent + " " + normal, price(excellent) > price(good) && price(good) > price(normal));
        LineChart chart = first.findViewById(R.id.line_chart);
        // The trend chart holds five points, and its x formatter labels index 0 with the current
        // year.
        assertEquals(5, chart.getData().getDataSets().get(0).getValues().size());
        assertEquals(String.valueOf(Year.now().getValue()),
                chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));
    }

    @Test
    public void valuationHistoryListsTheLoggedInValuationsAndReopensOne() throws Exception {
        MainActivity main = launch();
        // This valuation is made before logging in. The history below must therefore hold only the
        // one valuation made after `logIn`.
        valuate(main, "F", "丰田", "卡罗拉", "2021款 1.2T S-CVT 精英版", "广州", "2");
        logIn();
        // The form still holds the car, month, city and mileage from the first valuation, so
        // pressing the button again values the same car, now for the logged-in user.
        click(tab(main, HomeFragment.class), R.id.btn_valuation);
        String price = text(awaitResult(main), R.id.tv_price);

        tap(main.getTabLayout().getChildAt(2));
        tap(main.findViewById(R.id.tv_valuation_record));
        ValuationListActivity records = next(main, ValuationListActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, ((ValuationListAdapter) rows.getAdapter()).getData().size());
        pickRow(rows, "丰田 卡罗拉 2021款 1.2T S-CVT 精英版");
        ValuationResultActivity reopened = open(records, ValuationResultActivity.class);
        // The reopened result loads its price asynchronously. The wait compares it with the price
        // captured from the live valuation.
        waitFor(() -> price.equals(text(reopened, R.id.tv_price)));
        assertEquals("丰田 卡罗拉 2021款 1.2T S-CVT 精英版", text(reopened, R.id.tv_car_name));
    }

    @Test
    public void sharingAResultSaysWeChatIsNotInstalled() throws Exception {
        ValuationResultActivity result = valuate(launch(), "D", "大众", "高尔夫", "2020款 280TSI DSG 舒适型", "深圳", "3");
        // Each target is reached through a fresh share dialog, because tapping a target closes the
        // dialog, as the `assertFalse` confirms.
        for (int target : new int[]{R.id.tv_wechat, R.id.tv_wechat_friend}) {
            tap(result.findViewById(R.id.img_child_right));
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            tap(share.findViewById(target));
            assertFalse(share.isShowing());
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sellingTheCarFromItsResultFilesTheRequest() throws Exception {
        MainActivity main = launch();
        logIn();
        // Logging in before the valuation files it under the user, so the sale can point back to
        // it in the "intention on valuation N" log line.
        ValuationResultActivity result = valuate(main, "J", "吉利", "博越", "2020款 1.8TD DCT 智联型", "杭州", "6");
        tap(result.findViewById(R.id.ll_sell_car));
        SellCarActivity sell = next(result, SellCarActivity.class);
        assertEquals("吉利 博越 2020款 1.8TD DCT 智联型", text(sell, R.id.tv_car_brand));
        assertEquals("杭州", text(sell, R.id.tv_region));
        // The region starts as the valuation's city and is then replaced through the
        // province-then-city picker.
        pick(sell, sell.findViewById(R.id.tv_region), "江苏", "南京");
        assertEquals("南京", text(sell, R.id.tv_region));

        tap(sell.findViewById(R.id.tv_intention));
        Dialog wheel = ShadowDialog.getLatestDialog();
        View loop = wheel.findViewById(R.id.loopView);
        long t = SystemClock.uptimeMillis();
        // The tap lands a seventh of the wheel's height below its centre. With a height of 700
        // that is 350 + 100 = 450. The one-second idle lets the wheel settle before confirm reads
        // its selection.
        float below = loop.getHeight() / 2f + loop.getHeight() / 7f;
        loop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, below, 0));
        loop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, below, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(wheel.findViewById(R.id.tv_confirm));
        assertEquals("短期内不卖车，仅来估价", text(sell, R.id.tv_intention));

        tap(sell.findViewById(R.id.tv_commit));
        waitFor(sell::isFinishing);
        SellCarSuccessActivity done = next(sell, SellCarSuccessActivity.class);
        // The backend must log two lines: the intention recorded against the valuation, and the
        // sell-car request carrying the car, the changed region and the picked intention.
        assertTrue(backend().log.stream().anyMatch(l -> l.matches("intention on valuation \\d+: 高价卖车 .*")));
        assertTrue(backend().log.stream().anyMatch(l -> l.startsWith("sell-car request from user")
                && l.contains("吉利 博越 2020款 1.8TD DCT 智联型, 南京") && l.endsWith("短期内不卖车，仅来估价")));
        tap(done.findViewById(R.id.btn_confirm));
        // Confirming on the success screen shows the 我的 tab and returns to MainActivity.
        assertFalse(tab(main, MeFragment.class).isHidden());
        next(done, MainActivity.class);
    }

    @Test
    public void sellCarRecordsShowTheRequestsNewestFirst() throws Exception {
        MainActivity main = launch();
        logIn();
        // Two requests go straight to the backend. The second, in city 3101, is filed later and is
        // expected at the top as 上海.
        sellCar(30101, 4401, "2020-05", 3, "18");
        sellCar(80101, 3101, "2021-09", 2, "20");
        tap(main.getTabLayout().getChildAt(2));
        tap(main.findViewById(R.id.tv_sell_car_record));
        SellCarListActivity records = next(main, SellCarListActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<SellCar> shown = ((SellCarListAdapter) rows.getAdapter()).getData();
        assertEquals(2, shown.size());
        // The row text runs the series straight into the model with no separator, as the expected
        // string shows.
        assertTrue(shows(rows.findViewHolderForAdapterPosition(0).itemView, "特斯拉 Model 32021款 标准续航后驱升级版"));
        assertEquals("上海", shown.get(0).getCity());
        assertEquals("广州", shown.get(1).getCity());
    }

    // ------------------------------------------------------------------ the rules

    @Test
    public void homeFormChecksEachFieldInTurnAndRefusesALaterMonth() throws Exception {
        // Each press of the button reports only the first missing field, so the toasts arrive in
        // form order as each field is filled.
        MainActivity main = launch();
        HomeFragment home = tab(main, HomeFragment.class);
        click(home, R.id.btn_valuation);
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        pickCar(main, home.getView().findViewById(R.id.tv_car_brand), "A", "奥迪", "A4L", "2020款 40 TFSI 时尚动感型");
        click(home, R.id.btn_valuation);
        assertEquals("请选择上牌日期", ShadowToast.getTextOfLatestToast());

        YearMonth now = YearMonth.now();
        // In December the next month falls in the next year, so the later-month check runs only in
        // months 1 to 11.
        if (now.getMonthValue() < 12) {
            pick(main, home.getView().findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + 1 + "月");
            assertEquals("上牌时间不能高于当前时间", ShadowToast.getTextOfLatestToast());
            // A rejected month leaves the field empty.
            assertEquals("", text(main, R.id.tv_car_time));
        }
        pick(main, home.getView().findViewById(R.id.tv_car_time), now.getYear() + "年", now.getMonthValue() + "月");
        // The field shows year and two-digit month, so month 3 of year Y reads "Y-03".
        assertEquals(String.format("%d-%02d", now.getYear(), now.getMonthValue()), text(main, R.id.tv_car_time));
        click(home, R.id.btn_valuation);
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        pick(main, home.getView().findViewById(R.id.tv_location), "湖北", "武汉");
        click(home, R.id.btn_valuation);
        assertEquals("请输入行驶里程", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_km)).setText("100");
        click(home, R.id.btn_valuation);
        // The accepted range is 0.01 to 99.99. "100" is above it, " " counts as empty and "." is
        // not a number.
        assertEquals("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_km)).setText(" ");
        click(home, R.id.btn_valuation);
        assertEquals("请输入行驶里程", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_km)).setText(".");
        click(home, R.id.btn_valuation);
        assertEquals("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）", ShadowToast.getTextOfLatestToast());
        // None of the rejected inputs started the result screen.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
        ((EditText) main.findViewById(R.id.et_km)).setText("99.99");
        click(home, R.id.btn_valuation);
        awaitResult(main);
    }

    @Test
    public void theResultGetsTheMileageValuedThoughTheFieldIsClearedMeanwhile() throws Exception {
        MainActivity main = launch();
        HomeFragment home = tab(main, HomeFragment.class);
        pickCar(main, home.getView().findViewById(R.id.tv_car_brand), "F", "丰田", "卡罗拉", "2021款 1.2T S-CVT 精英版");
        pick(main, home.getView().findViewById(R.id.tv_car_time), Year.now().getValue() - 3 + "年", "6月");
        pick(main, home.getView().findViewById(R.id.tv_location), "广东", "广州");
        EditText km = main.findViewById(R.id.et_km);
        km.setText("2.5");
        // cleared before the answer is handed to the screen
        home.getView().findViewById(R.id.btn_valuation).performClick();
        km.setText("");
        assertEquals(2.5, awaitResult(main).getIntent().getDoubleExtra("MILES", -1), 0);
    }

    @Test
    public void aResultOpenedByItsIdAloneLeadsToTheMortgageAndTheSale() throws Exception {
        backend();
        logIn();
        // The result screen gets only the id of a valuation filed by `quote` and loads the rest
        // from the server. Its mortgage and sell links must still pass on the model 10101, the
        // city 3301, the month and the mileage.
        ValuationResultActivity result = Robolectric.buildActivity(ValuationResultActivity.class,
                new Intent().putExtra("VALUATIONRESULT_ID", String.valueOf(quote("2021-01", 3)))).setup().get();
        waitFor(() -> !text(result, R.id.tv_car_name).isEmpty());
        CarMortgageActivity car = tapAndAwait(result, R.id.ll_car_mortgage, CarMortgageActivity.class);
        assertEquals(3301, car.getIntent().getIntExtra("CITYID", -1));
        assertEquals(10101, car.getIntent().getIntExtra("MODELID", -1));
        assertEquals("2021-01", car.getIntent().getStringExtra("FIRSTREGTIME"));
        assertEquals(3, car.getIntent().getDoubleExtra("MILES", -1), 0);
        SellCarActivity sell = tapAndAwait(result, R.id.ll_sell_car, SellCarActivity.class);
        assertEquals("奥迪 A4L 2020款 40 TFSI 时尚动感型", text(sell, R.id.tv_car_brand));
        assertEquals("杭州", text(sell, R.id.tv_region));
        assertEquals("2021-01", sell.getIntent().getStringExtra("FIRSTREGTIME"));
        assertEquals(3, sell.getIntent().getDoubleExtra("MILES", -1), 0);
    }

    @Test
    public void searchHistoryKeepsTheLastFivePicks() throws Exception {
        // Six brands are picked one after another. The history keeps the last five, newest first,
        // so 奥迪, the first pick, drops out.
        SearchBrandActivity search = Robolectric.buildActivity(SearchBrandActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_brand);
        for (String name : new String[]{"奥迪", "宝马", "本田", "比亚迪", "大众", "丰田"}) {
            field.setText(name);
            pickRow(search.findViewById(R.id.rv_brand), name);
            tap(search.findViewById(R.id.tv_cancel));
        }
        RecyclerView history = search.findViewById(R.id.rv_history);
        List<String> names = new ArrayList<>();
        for (SearchResult r : ((SearchBrandAdapter) history.getAdapter()).getData()) names.add(r.getName());
        assertEquals(Arrays.asList("丰田", "大众", "比亚迪", "本田", "宝马"), names);
        pickRow(history, "大众");
        // A history row opens the series screen for that brand.
        assertEquals(SelectCarSeriesActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        tap(search.findViewById(R.id.tv_history_clear));
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /**
     * Twelve valuations are filed with mileages 1 to 12. The first page holds 10, newest first, so
     * mileage "12" is on top. Scrolling to position 10 must fetch the remaining 2.
     */
    @Test
    public void valuationHistoryLoadsItsNextPageAtTheEnd() throws Exception {
        backend();
        logIn();
        for (int km = 1; km <= 12; km++) quote("2021-01", km);
        ValuationListActivity records = Robolectric.buildActivity(ValuationListActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        ValuationListAdapter adapter = (ValuationListAdapter) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("12", adapter.getData().get(0).getMileage());
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(12, adapter.getItemCount());
    }

    @Test
    public void sellFormNeedsAModelACityAndALogin() throws Exception {
        backend();
        SellCarActivity sell = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        tap(sell.findViewById(R.id.tv_commit));
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        pickCar(sell, sell.findViewById(R.id.tv_car_brand), "B", "比亚迪", "汉", "2020款 EV 超长续航版豪华型");
        // On the sell form the car field shows the model alone.
        assertEquals("2020款 EV 超长续航版豪华型", text(sell, R.id.tv_car_brand));
        tap(sell.findViewById(R.id.tv_commit));
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        pick(sell, sell.findViewById(R.id.tv_region), "四川", "成都");
        tap(sell.findViewById(R.id.tv_commit));
        next(sell, LoginActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    private static void click(HomeFragment home, int id) {
        tap(home.getView().findViewById(id));
    }

    /** Touches the letter on the A-Z bar. */
    private static void touchIndex(IndexLayout layout, String letter) {
        View bar = layout.getIndexBar();
        // The bar is split into 26 equal slots, and the touch aims at the middle of the letter's
        // slot. For 'C' on a 520-pixel bar: (2 + 0.5) / 26 × 520 = 50.
        float y = bar.getHeight() * (letter.charAt(0) - 'A' + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // Idling the main looper lets the list finish scrolling to the letter's section.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 首页: the car, a registration month three years back, the city and the mileage, then 开始估值. */
    private static ValuationResultActivity valuate(MainActivity main, String letter, String brand, String series, String model,
                                            String city, String km) {
        HomeFragment home = tab(main, HomeFragment.class);
        pickCar(main, home.getView().findViewById(R.id.tv_car_brand), letter, brand, series, model);
        assertEquals(brand + " " + model, text(main, R.id.tv_car_brand));
        // The month is always June of the year three years before the current one.
        pick(main, home.getView().findViewById(R.id.tv_car_time), Year.now().getValue() - 3 + "年", "6月");
        // `PROVINCES` knows only 杭州, 广州 and 深圳. Any other city gets a null province from
        // `Map.get`.
        pick(main, home.getView().findViewById(R.id.tv_location), PROVINCES.get(city), city);
        assertEquals(city, text(main, R.id.tv_location));
        ((EditText) main.findViewById(R.id.et_km)).setText(km);
        click(home, R.id.btn_valuation);
        return awaitResult(main);
    }

    private static final Map<String, String> PROVINCES = Map.of("杭州", "浙江", "广州", "广东", "深圳", "广东");

    /** Brand (after a touch on its initial on the A-Z bar), series and model, back to `host`. */
    private static void pickCar(Activity host, View trigger, String letter, String brand, String series, String model) {
        tap(trigger);
        SelectCarBrandActivity brands = open(host, SelectCarBrandActivity.class);
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        touchIndex(brands.findViewById(R.id.index_layout), letter);
        List<BrandSection> sections = ((SelectCarBrandAdapter) list.getAdapter()).getData();
        // The search walks the sections to the header row of the touched letter. If no header
        // matches, `sections.get` throws `IndexOutOfBoundsException`.
        int header = 0;
        while (!(sections.get(header).isHeader && letter.equals(sections.get(header).header))) header++;
        // Touching the letter must have scrolled that header into the laid-out rows.
        assertNotNull(letter + " not scrolled into view", list.getLayoutManager().findViewByPosition(header));
        waitFor(() -> row(list, brand) != null);
        // Tapping the brand row leads on to the series and then the model. `back` then returns the
        // chosen car to `host`.
        pick(brands, row(list, brand), series, model);
        back(brands);
    }

    /** A sell-car request of the logged-in user, straight to the backend. */
    private static void sellCar(int modelId, int cityId, String month, double km, String price) {
        // The request always has intention 1. The mileage goes in through %s, so 3 becomes "3.0"
        // in the JSON.
        String body = String.format("{\"modelId\":%d,\"cityCode\":%d,\"licensePlateDate\":\"%s\",\"mileage\":%s,"
                + "\"intention\":1,\"dealerSalePrice\":\"%s\"}", modelId, cityId, month, km, price);
        // `toBlocking().first()` waits on the calling thread for the single answer.
        assertTrue(Api.getInstance().getPrinenixServiceApi().reuqestCreateSellCar(
                RequestBody.create(MediaType.parse("application/json"), body)).toBlocking().first().isSuccess());
    }

    /** A quick valuation of 奥迪 A4L 40 TFSI in 杭州, filed for the logged-in user; answers its id. */
    private static int quote(String month, double km) {
        // The body fixes model 10101 and area 3301. Only the month and the mileage vary, and 3 is
        // written as 3.0.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.format(
                "{\"modelid\":10101,\"areaid\":3301,\"firstregtime\":\"%s\",\"miles\":%s}", month, km));
        HttpResult<ValuationResult> answer = Api.getInstance().getPrinenixServiceApi().requestQuickValuationLogin(body).toBlocking().first();
        assertTrue(answer.isSuccess());
        return answer.getData().getId();
    }

    private static ValuationResultActivity awaitResult(MainActivity main) {
        // The home form opens the result with startActivityForResult, so the wait looks for that
        // kind of start.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        return open(main, ValuationResultActivity.class);
    }

    private static double price(String text) {
        // Only the 万 suffix is removed. Any other text makes `parseDouble` throw
        // `NumberFormatException`.
        return Double.parseDouble(text.replace("万", ""));
    }
}
