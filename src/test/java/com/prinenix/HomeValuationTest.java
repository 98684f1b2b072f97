package com.prinenix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenix.ui.MainActivity;
import com.prinenix.ui.SplashActivity;
import com.prinenix.ui.home.HomeFragment;
import com.prinenix.ui.home.region.SelectRegionActivity;
import com.prinenix.ui.home.valuation.brand.SelectCarBrandActivity;
import com.prinenix.ui.home.valuation.brand.model.SelectCarModelActivity;
import com.prinenix.ui.home.valuation.brand.search.SearchBrandActivity;
import com.prinenix.ui.home.valuation.brand.series.SelectCarSeriesActivity;
import com.prinenix.ui.home.valuation.result.ValuationResultActivity;
import com.prinenix.ui.home.valuation.time.SelectTimeActivity;
import com.prinenix.widget.IndexLayout;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Year;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页: quick valuation, its history, sharing a result, selling the car and the sell-car records. */
public class HomeValuationTest extends AppTestBase {

    /** Each screen opened for a result -> {the screen that opened it, the request code}. */
    private final Map<Activity, Object[]> callers = new HashMap<>();

    @Test
    public void quickValuationOfTwoCarsGivesTwoPrices() {
        MainActivity main = start();
        HomeFragment home = home(main);

        // 1: the brand by the index bar and the list, then series and model
        click(home, R.id.tv_car_brand);
        SelectCarBrandActivity brands = open(main, SelectCarBrandActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.recyclerView);
        waitFor(() -> brandList.getAdapter() != null);
        touchIndex(brands.findViewById(R.id.index_layout), "B");
        assertEquals("B", text(((LinearLayoutManager) brandList.getLayoutManager()).findViewByPosition(
                ((LinearLayoutManager) brandList.getLayoutManager()).findFirstVisibleItemPosition())));
        pickRow(brands, R.id.recyclerView, "宝马");
        SelectCarSeriesActivity series = open(brands, SelectCarSeriesActivity.class);
        pickRow(series, R.id.recyclerView, "3系");
        SelectCarModelActivity models = open(series, SelectCarModelActivity.class);
        pickRow(models, R.id.recyclerView, "2020款 325Li M运动套装");
        back(models);
        back(series);
        back(brands);
        assertEquals("宝马 2020款 325Li M运动套装", text(main.findViewById(R.id.tv_car_brand)));
        pickDateAndCity(main, home, String.valueOf(Year.now().getValue() - 3), "6", "浙江", "杭州");
        ((EditText) main.findViewById(R.id.et_km)).setText("4.5");
        click(home, R.id.btn_valuation);
        ValuationResultActivity first = awaitResult(main);
        assertEquals("宝马 3系 2020款 325Li M运动套装", text(first.findViewById(R.id.tv_car_name)));
        String good = text(first.findViewById(R.id.tv_price));
        tap(first.findViewById(R.id.tv_excellent));
        String excellent = text(first.findViewById(R.id.tv_price));
        tap(first.findViewById(R.id.tv_normal));
        String normal = text(first.findViewById(R.id.tv_price));
        assertTrue(good + " " + excellent + " " + normal, price(excellent) > price(good) && price(good) > price(normal));
        LineChart chart = first.findViewById(R.id.line_chart);
        assertEquals(5, chart.getData().getDataSets().get(0).getValues().size());
        assertEquals(String.valueOf(Year.now().getValue()),
                chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));

        // 2: the model by search
        click(home, R.id.tv_car_brand);
        brands = open(main, SelectCarBrandActivity.class);
        tap(brands.findViewById(R.id.flSearch));
        SearchBrandActivity search = open(brands, SearchBrandActivity.class);
        ((EditText) search.findViewById(R.id.et_brand)).setText("雅阁");
        RecyclerView hits = search.findViewById(R.id.rv_brand);
        waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() > 0);
        pickRow(search, R.id.rv_brand, "雅阁");
        models = open(search, SelectCarModelActivity.class);
        pickRow(models, R.id.recyclerView, "2020款 260TURBO 精英版");
        back(models);
        back(search);
        back(brands);
        click(home, R.id.btn_valuation);
        ValuationResultActivity second = awaitResult(main);
        assertEquals("本田 雅阁 2020款 260TURBO 精英版", text(second.findViewById(R.id.tv_car_name)));
        assertNotEquals(good, text(second.findViewById(R.id.tv_price)));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity start() {
        backend();
        // the user lets the city screen locate the phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }

    private static HomeFragment home(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    private static void click(HomeFragment home, int id) {
        tap(home.getView().findViewById(id));
    }

    /** A tap, and the main looper runs what it set off (ButterKnife takes one tap per frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen that `from` opened for a result last. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing opened for a result from " + from.getClass().getSimpleName(), started);
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        callers.put(screen, new Object[]{from, started.requestCode});
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The finished screen hands its result back to the screen that opened it. */
    private void back(Activity screen) {
        assertTrue(screen.getClass().getSimpleName() + " still open", screen.isFinishing());
        Object[] caller = callers.get(screen);
        shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to fill, then taps the row that shows the text. */
    private static void pickRow(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && find(row.itemView, text)) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + screen.getClass().getSimpleName());
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof TextView) return ((TextView) child).getText().toString();
        }
        return null;
    }

    /** Touches the letter on the A-Z bar. */
    private static void touchIndex(IndexLayout layout, String letter) {
        View bar = layout.getIndexBar();
        float y = bar.getHeight() * (letter.charAt(0) - 'A' + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickDateAndCity(MainActivity main, HomeFragment home, String year, String month, String province, String city) {
        click(home, R.id.tv_car_time);
        SelectTimeActivity years = open(main, SelectTimeActivity.class);
        pickRow(years, R.id.recyclerView, year + "年");
        SelectTimeActivity months = open(years, SelectTimeActivity.class);
        pickRow(months, R.id.recyclerView, month + "月");
        back(months);
        back(years);
        click(home, R.id.tv_location);
        SelectRegionActivity regions = open(main, SelectRegionActivity.class);
        pickRow(regions, R.id.recyclerView, province);
        pickRow(regions, R.id.recyclerView, city);
        back(regions);
        assertEquals(city, text(main.findViewById(R.id.tv_location)));
    }

    private ValuationResultActivity awaitResult(MainActivity main) {
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        return open(main, ValuationResultActivity.class);
    }

    private static double price(String text) {
        return Double.parseDouble(text.replace("万", ""));
    }
}
