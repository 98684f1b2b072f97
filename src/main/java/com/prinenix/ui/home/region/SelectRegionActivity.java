/*
 * Lets the user pick a city and returns it to the caller. Provinces load through SelectRegionModel
 * into a sectioned list with a letter index bar; tapping a province swaps the RecyclerView to a
 * reused city adapter, and tapping a city sets the city and its province as the result and
 * finishes. mSelectProvince records which list is shown and drives both back handling and whether
 * the index bar reacts. Alongside this, after the location permission is granted, the newest last
 * known location is turned into a city name by Geocoder, and tapping that name looks it up among
 * the loaded provinces' cities by prefix.
 */
package com.prinenix.ui.home.region;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.http.rx.TransformUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.City;
import com.prinenix.bean.CitySection;
import com.prinenix.bean.Province;
import com.prinenix.bean.RegionSection;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.IndexBar;
import com.prinenix.widget.IndexLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Description: 选择城市
 * 省份按首字母分组, 字母快速查找
 * 点击省份显示它的城市, 点击城市返回 (resultCode 3, "CITY" + "PROVINCE")
 * 当前定位城市 (系统最后已知位置 + Geocoder), 点击选择, 重新定位
 */
public class SelectRegionActivity extends StateActivity {

    /**
     * It shows the locating state or its result, and tapping it selects the located city.
     */
    @BindView(R.id.tv_location)
    TextView mBtnLocation;
    @BindView(R.id.tv_re_location)
    TextView mTvReLocation;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.index_layout)
    IndexLayout mIndexLayout;

    /**
     * This stays null until the first successful load, which is why the index listener checks it.
     */
    public LinearLayoutManager mManager = null;
    private SelectRegionAdapter mSelectRegionAdapter;
    private SelectCityAdapter mSelectCityAdapter;
    private SelectRegionModel mSelectRegionModel;

    /**
     * The province whose cities are listed; null while the provinces are listed.
     */
    private Province mSelectProvince;

    /**
     * The located city name; null when locating failed or is running.
     */
    private String mLocationCityName;
    /**
     * It is kept so that a new locating run and onDestroy can cancel the lookup still running.
     */
    private Subscription mLocationSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_region;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The toolbar back button goes back from the cities to the provinces too.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The observer can fire more than once; initData builds the adapter only on the first
        // success and later only swaps its data.
        mSelectRegionModel = newModel(SelectRegionModel.class);
        mSelectRegionModel.getRegions().observe(this, new OnLiveObserver<List<RegionSection>>() {
            @Override
            public void onFail(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(List<RegionSection> regions) {
                initData(regions);
            }
        });

        // Locating starts together with the region load and does not wait for it; a result is only
        // matched against the list when the user taps it.
        startLocation();
    }

    /**
     * 处理省份数据
     */
    private void initData(List<RegionSection> regions) {
        showContent();

        if (mSelectRegionAdapter == null) {
            // The layout manager is kept in mManager because the index listener scrolls through
            // it.
            mManager = new LinearLayoutManager(getActivity().getApplicationContext());
            mSelectRegionAdapter = new SelectRegionAdapter(regions);
            mSelectRegionAdapter.openLoadAnimation();
            mRecyclerView.setLayoutManager(mManager);
            mRecyclerView.setAdapter(mSelectRegionAdapter);
            mSelectRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Header rows carry no province and are ignored.
                    RegionSection rs = mSelectRegionAdapter.getData().get(position);
                    if (rs != null && rs.t != null) {
                        showCities(rs.t);
                    }
                }
            });
        }
        // This also runs on the first load, where it sets the same list the adapter was built
        // with.
        mSelectRegionAdapter.setNewData(regions);

        // The listener is set again on each load and is ignored while cities are shown; a letter
        // such as "B" scrolls to the position the model's index maps it to, with offset 0 so that
        // row sits at the top.
        mIndexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String index) {
                if (mSelectProvince == null && mManager != null && mSelectRegionModel != null
                        && mSelectRegionModel.getIndex() != null && mSelectRegionModel.getIndex().containsKey(index)) {
                    int position = mSelectRegionModel.getIndex().get(index);
                    mManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * 显示省份的城市
     */
    private void showCities(Province province) {
        mSelectProvince = province;
        List<CitySection> sections = new ArrayList<>();
        // The province header comes first, at position 0; tapping it fails the cs.t check and does
        // nothing.
        sections.add(new CitySection(true, province.getName()));
        if (province.getCities() != null) {
            for (City city : province.getCities()) {
                sections.add(new CitySection(city));
            }
        }
        // One city adapter and listener serve every province; the listener reads mSelectProvince
        // at tap time, so it always pairs the city with the province being shown.
        if (mSelectCityAdapter == null) {
            mSelectCityAdapter = new SelectCityAdapter(sections);
            mSelectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CitySection cs = mSelectCityAdapter.getData().get(position);
                    if (cs != null && cs.t != null) {
                        selectCity(cs.t, mSelectProvince);
                    }
                }
            });
        }
        mSelectCityAdapter.setNewData(sections);
        // The province adapter and its data stay untouched while the cities are shown, so
        // showProvinces restores them with no reload.
        mRecyclerView.setAdapter(mSelectCityAdapter);
        mIndexLayout.getIndexBar().setVisibility(View.GONE);
    }

    /**
     * 返回省份列表
     */
    private void showProvinces() {
        mSelectProvince = null;
        mRecyclerView.setAdapter(mSelectRegionAdapter);
        mIndexLayout.getIndexBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // From a city list, back returns to the provinces instead of closing the activity.
        if (mSelectProvince != null) {
            showProvinces();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 返回选择的城市
     */
    private void selectCity(City city, Province province) {
        Intent intent = new Intent();
        // Both objects travel as extras, so City and Province must be Parcelable or Serializable
        // for these putExtra overloads to accept them.
        intent.putExtra(KeyConstants.KEY_CITY, city);
        intent.putExtra(KeyConstants.KEY_PROVINCE, province);
        setResult(KeyConstants.RESULT_CODE_CITY, intent);
        finish();
    }

    /**
     * 定位: needs the location permission; the city is looked up off the main thread.
     */
    private void startLocation() {
        // It is cleared first, so a tap on the location text while locating is running is ignored.
        mLocationCityName = null;
        mBtnLocation.setText(R.string.region_locating);
        AndPermission.with(this)
                .runtime()
                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        requestLocationCity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showLocationCity(null);
                    }
                }).start();
    }

    private void requestLocationCity() {
        // Cancelling the earlier run keeps a slower old lookup from overwriting the newer result.
        if (mLocationSubscription != null) {
            mLocationSubscription.unsubscribe();
        }
        // An exception thrown by getLocationCityName reaches onError and shows the failure text;
        // the schedulers come from TransformUtils.defaultSchedulers.
        mLocationSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getLocationCityName();
            }
        }).compose(TransformUtils.<String>defaultSchedulers())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLocationCity(null);
                    }

                    @Override
                    public void onNext(String cityName) {
                        showLocationCity(cityName);
                    }
                });
    }

    /**
     * The city of the newest last known location, or "" when there is none.
     */
    @SuppressLint("MissingPermission")
    private String getLocationCityName() throws Exception {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked, and the fix with the largest getTime wins: one at 5000
        // ms replaces one at 3000 ms.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // Without a Geocoder backend, a position cannot become a city name, so this counts as no
        // result.
        if (location == null || !Geocoder.isPresent()) {
            return "";
        }
        // Names are asked for in the Chinese locale, and at most one address is requested.
        List<Address> addresses = new Geocoder(getApplicationContext(), Locale.CHINA)
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        Address address = addresses.get(0);
        // The locality is preferred, and the sub-admin area is used when the locality is absent.
        String cityName = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        return cityName == null ? "" : cityName;
    }

    private void showLocationCity(String cityName) {
        // Null (permission denied or an error) and "" (no location or no address) both show the
        // failure text and clear the stored name.
        if (TextUtils.isEmpty(cityName)) {
            mLocationCityName = null;
            mBtnLocation.setText(R.string.region_locate_fail);
        } else {
            mLocationCityName = cityName;
            mBtnLocation.setText(cityName);
        }
    }

    /**
     * 选择定位城市, when it is a city of the list ("杭州" matches "杭州市").
     */
    private void selectLocationCity() {
        // Before the provinces have loaded there is nothing to match, so the tap does nothing.
        if (mSelectRegionAdapter == null) {
            return;
        }
        for (RegionSection rs : mSelectRegionAdapter.getData()) {
            // Header sections carry no province, and a province may have no city list.
            if (rs.t == null || rs.t.getCities() == null) {
                continue;
            }
            for (City city : rs.t.getCities()) {
                String name = city.getCityName();
                // The prefix test works in both directions, so "杭州" matches "杭州市" and the other
                // way round; the first match in list order is chosen. mLocationCityName is
                // non-null here because onViewClicked checks it.
                if (!TextUtils.isEmpty(name)
                        && (mLocationCityName.startsWith(name) || name.startsWith(mLocationCityName))) {
                    selectCity(city, rs.t);
                    return;
                }
            }
        }
        ToastUtils.show(getString(R.string.region_locate_not_in_list));
    }

    @OnClick({R.id.tv_location, R.id.tv_re_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // While locating runs or after it fails, the name is null and the tap is ignored.
                if (mLocationCityName != null) {
                    selectLocationCity();
                }
                break;
            case R.id.tv_re_location:
                startLocation();
                break;
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_select_region);
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late lookup from updating views after the activity is destroyed.
        if (mLocationSubscription != null) {
            mLocationSubscription.unsubscribe();
        }
    }
}
