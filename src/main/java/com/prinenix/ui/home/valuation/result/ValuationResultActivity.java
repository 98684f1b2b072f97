/*
 * Shows a used-car valuation result: a car summary, a price and depreciation panel for three
 * condition grades, a future-price line chart, and actions to sell, mortgage, upload photos or
 * share a screenshot. onInitReady takes the result from the intent or fetches it by ID, and only
 * then calls initData. initData fills the car fields from intent extras or from the result's
 * vehicle info, then hands the result to initCarInfo and initChart. The grade tabs in
 * onViewClicked redraw the same panel from mValuationResult, so that field must be set before any
 * tab is tapped. Sell and mortgage pass the car fields on after a login check and record an
 * intention through a lazily created IntentionModel; sharing renders the root layout to a bitmap
 * and sends it to WeChat.
 */
package com.prinenix.ui.home.valuation.result;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.manager.AppActivityManager;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.City;
import com.prinenix.bean.Province;
import com.prinenix.bean.UserInfo;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;
import com.prinenix.manager.WXShareManager;
import com.prinenix.ui.IntentionModel;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.dashboardview.view.DashboardView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one valuation result, built on StateActivity's content, progress and empty states and
 * its child title bar.
 */
public class ValuationResultActivity extends StateActivity {


    /**
     * ButterKnife-bound views. The three grade tabs (good, normal, excellent) and the panel views
     * below them are rewritten together whenever a grade is chosen.
     */
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_excellent)
    TextView mTvExcellent;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.tv_hot_city)
    TextView mTvHotCity; // 热点城市
    @BindView(R.id.tv_concern)
    TextView mTvConcern; //关注度
    @BindView(R.id.ll_car_price_info)
    LinearLayout mLlCarPriceInfo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_upload_pic)
    TextView mTvUploadPic;
    @BindView(R.id.ll_sell_car)
    LinearLayout mLlSellCar;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.tv_car_info_tips1)
    TextView mTvCarInfoTips1; //tips1
    @BindView(R.id.tv_car_info_tips2)
    TextView mTvCarInfoTips2;//tips2
    @BindView(R.id.tv_car_info_tips3)
    TextView mTvCarInfoTips3;//tips3
    @BindView(R.id.tv_new_car_price)
    TextView TvNewCarPrice; //新车价
    @BindView(R.id.tv_hedge_price)
    TextView mTvHegePrice; //裸车剩余价值
    @BindView(R.id.tv_devaluation_price)
    TextView mtvDevaluationPrice; //累计贬值
    @BindView(R.id.tv_month_devaluation)
    TextView mTvMonthDevaluation; //月均贬值
    @BindView(R.id.dashboardView)
    DashboardView mDashboardView;//贬值率
    @BindView(R.id.tv_bottom_desc)
    TextView mTvBottomDesc; //底部描述

    /**
     * Created only when the result has to be fetched by ID; it stays null when the result arrives
     * in the intent.
     */
    private ValuationResultModel mValuationResultModel;
    /**
     * The result every display and action method reads. It is set either from the intent or in the
     * fetch callback, always before initData runs.
     */
    private ValuationResult mValuationResult;
    /**
     * Mileage passed to the mortgage and sell-car screens. It is -1 when the extra is missing and
     * the result has no vehicle info to fill it from.
     */
    private double mMiles;
    /**
     * The selected car and its place. These fields come from intent extras, or are rebuilt from
     * the result's vehicle info in initData, and are read only by the mortgage and sell-car
     * actions.
     */
    private CarModel mSelectCarModel;
    private Brand mBrand;
    private Province mProvince;
    private String mFirstregtime;
    private City mCity;
    private CarSeries mCarSeries;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_valutaion_result;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "估值结果";
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mValuationResult = (ValuationResult) getIntent().getSerializableExtra(KeyConstants.KEY_VALUATIONRESULT);
        if (mValuationResult == null) {
            //根据估值id查询 估值详情
            String resultId = getIntent().getStringExtra(KeyConstants.KEY_VALUATIONRESULT_ID);
            if (TextUtils.isEmpty(resultId)) {
                showEmpty("估值ID错误");
                return;
            }
            showProgress();
            mValuationResultModel = newModel(ValuationResultModel.class);
            mValuationResultModel
                    .requestValuationDetailById(resultId)
                    .observe(this, new OnLiveObserver<ValuationResult>() {
                        @Override
                        public void onSuccess(ValuationResult result) {
                            showContent();
                            mValuationResult = result;
                            initData();
                        }

                        @Override
                        public void onFail(int ret, String error) {
                            // The server's error text becomes the empty-state message; the views
                            // stay unfilled.
                            showEmpty(error);
                        }
                    });
        } else {
            showContent();
            initData();
        }
    }


    /**
     * Must run only after mValuationResult is set. It resolves the car fields, draws the summary
     * and chart, and only then adds the share button, so sharing cannot start before content
     * exists.
     */
    public void initData() {
        // These extras are optional. When the screen is opened by ID alone they are absent, and
        // the mortgage and sell-car actions take the car from the fetched result instead.
        mSelectCarModel = (CarModel) getIntent().getSerializableExtra(KeyConstants.KEY_CAR_MODEL);
        mBrand = (Brand) getIntent().getSerializableExtra(KeyConstants.KEY_BRAND);
        mCarSeries = (CarSeries) getIntent().getSerializableExtra(KeyConstants.KEY_CAR_SERIES);
        mCity = (City) getIntent().getSerializableExtra(KeyConstants.KEY_CITY);
        mProvince = (Province) getIntent().getSerializableExtra(KeyConstants.KEY_PROVINCE);
        mFirstregtime = getIntent().getStringExtra(KeyConstants.KEY_FIRSTREGTIME);
        // -1 marks a missing mileage, since the extra is read with that default.
        mMiles = getIntent().getDoubleExtra(KeyConstants.KEY_MILES, -1d);
        ValuationResult.VehicleInfo vehicleInfo = mValuationResult.getVehicleInfo();
        // The fallback runs only when no model extra came in. It then overwrites all car fields
        // with objects built from the vehicle info, even if some other extras were present. The
        // province gets only an ID. Mileage is parsed from its string, so a text such as "3.5"
        // gives 3.5.
        if (mSelectCarModel == null && vehicleInfo != null) {
            mSelectCarModel = new CarModel();
            mSelectCarModel.setId(vehicleInfo.getModelId());
            mSelectCarModel.setName(vehicleInfo.getModel());
            mSelectCarModel.setFullname(vehicleInfo.getFullName());
            mBrand = new Brand();
            mBrand.setId(vehicleInfo.getBrandId());
            mBrand.setName(vehicleInfo.getBrand());
            mCarSeries = new CarSeries();
            mCarSeries.setId(vehicleInfo.getSeriesId());
            mCarSeries.setName(vehicleInfo.getSeries());
            mCity = new City();
            mCity.setId(vehicleInfo.getAreaId());
            mCity.setCityName(vehicleInfo.getCity());
            mProvince = new Province();
            mProvince.setId(vehicleInfo.getProvinceId());
            mFirstregtime = vehicleInfo.getLicensePlateDate();
            mMiles = Double.parseDouble(vehicleInfo.getMileage());
        }
        initCarInfo(mValuationResult);
        // Assumes the result's future-price list is present; initChart indexes it directly.
        initChart(mValuationResult.getFuturePrice());
        // Registered on every initData call; the button opens the bottom share sheet.
        getActionBarManager().setChildRightBtn(R.drawable.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * 初始化车的信息
     *
     * @param valuationResult
     */
    public void initCarInfo(ValuationResult valuationResult) {
        if (mValuationResult == null) {
            return;
        }

        if (valuationResult.getVehicleInfo() == null) {
            return;
        }
        ValuationResult.VehicleInfo vehicleInfo = valuationResult.getVehicleInfo();
        mTvCarName.setText(vehicleInfo.getFullName());
        // Summary line of four fields separated by " | ": registration date, mileage with the 万公里
        // unit, city, and emission standard.
        mTvCarInfo.setText(String.format("%s  |  %s万公里  |  %s  |  %s", vehicleInfo.getLicensePlateDate(), vehicleInfo.getMileage(), vehicleInfo.getCity(), vehicleInfo.getStandard()));


        ValuationResult.Evaluation evaluation = valuationResult.getEvaluation();
        if (evaluation != null) {
            if (evaluation.getGood() != null) {
                ValuationResult.EvaluationObj good = evaluation.getGood();
                // The headline price is the good grade's retail price with the 万 unit appended, so
                // a price of 12.5 shows as "12.5万".
                mTvPrice.setText(good.getRetail().getPrice() + "万");
            }
        }
        ValuationResult.EvaluationExtend evaluationExtend = valuationResult.getEvaluationExtend();
        if (evaluationExtend != null) {
            mTvHotCity.setText(evaluationExtend.getHotCity());
            mTvConcern.setText(evaluationExtend.getConcernRate() + "%");
            // Marks the good tab as selected, to match the good-grade data filled below.
            setCarInfoColor(mTvGood);
            ValuationResult.EvaluationExtend.ExcellentBean good = evaluationExtend.getGood();
            TvNewCarPrice.setText(good.getGuidingPrice());
            mTvHegePrice.setText(good.getSurplusValue());
            mtvDevaluationPrice.setText(good.getDepreciation());
            mTvMonthDevaluation.setText(good.getPerMonthDepreciation());

            // Only the first three descriptions are shown. With fewer than three, the remaining
            // tips stay empty; the grade tabs below clear them.
            for (int i = 0; i < good.getDescription().size(); i++) {
                String desc = good.getDescription().get(i);
                if (i == 0) {
                    mTvCarInfoTips1.setText(desc);
                } else if (i == 1) {
                    mTvCarInfoTips2.setText(desc);
                } else if (i == 2) {
                    mTvCarInfoTips3.setText(desc);
                }
            }
            //设置贬值率
            try {
                String guidingPrice = good.getGuidingPrice();//新车价格
                String depreciation = good.getDepreciation();//累计贬值
                guidingPrice = guidingPrice.replace("万", "");
                depreciation = depreciation.replace("万", "");
                float guidingPriceNum = Float.parseFloat(guidingPrice);
                float depreciationNum = Float.parseFloat(depreciation);
                float devaluationFloat = (depreciationNum * 10000) / (guidingPriceNum * 10000) * 100;//贬值率
                int devaluation = (int) devaluationFloat;
                // The dial runs from 0 to 100, matching a percentage.
                mDashboardView.setMaxNum(100f);
                //第一次加载的时候,从0~devaluation
                mDashboardView.startFristAnimation(devaluation);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    //折线图
    public void initChart(final List<ValuationResult.FuturePrice> futurePrice) {
        List<Entry> valsComp = new ArrayList<Entry>();
        Entry c;
        for (int i = 0; i < futurePrice.size(); i++) {
            c = new Entry(i, Float.parseFloat(futurePrice.get(i).getValue()));
            valsComp.add(c);
        }
        // The empty label, together with the hidden legend and empty description below, leaves the
        // chart with no text besides the axes and point values.
        LineDataSet setComp = new LineDataSet(valsComp, "");
        LineData data = new LineData(setComp);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setTouchEnabled(false);

        setComp.setColor(Color.parseColor("#0078FF"));
        setComp.setCircleColor(Color.parseColor("#0078FF"));
        setComp.setLineWidth(1f);
        setComp.setCircleRadius(3f);
        setComp.setDrawCircleHole(false);
        setComp.setValueTextSize(10f);
        // Dashed line with 10px dashes, 10px gaps and no phase offset.
        setComp.enableDashedLine(10, 10, 0);

        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setEnabled(false);

        mLineChart.setData(data);
        mLineChart.invalidate();

        //X轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Pads both ends of the x-axis by 0.3 of a step, so the first and last points and their
        // labels are not clipped at the chart edges.
        xAxis.setSpaceMax(0.3f);
        xAxis.setSpaceMin(0.3f);
        // A granularity of 1 keeps axis labels on whole indices, which the formatter casts back to
        // list positions.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label is the part of the entry's key before the first hyphen. For example,
                // key "Y1-07" shows "Y1".
                ValuationResult.FuturePrice price = futurePrice.get((int) value);
                String key = price.getKey();
                return key.substring(0, key.indexOf("-"));
            }
        });
        xAxis.setDrawGridLines(false);

        //Y轴
        mLineChart.getAxisLeft().setLabelCount(6, true);
        YAxis yAxis = mLineChart.getAxisRight(); //获取右边的轴线
        //设置图表右边的y轴禁用
        yAxis.setEnabled(false);
        yAxis.setDrawAxisLine(false);
        // True once setData above has run with the one data set. The area fill, drawn from the
        // shape_line_chart drawable, is then applied to that same data set object.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            setComp.setDrawFilled(true); //设置显示区域背景色
            setComp.setFormLineWidth(1f);
            setComp.setFormSize(15.f);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_line_chart); //区域背景色的样式
            setComp.setFillDrawable(drawable);
        }
    }

    /**
     * Handles the grade tabs, price detail, photo upload, mortgage and sell-car taps. Each grade
     * case repeats the same steps for its own grade: panel background, tab color, retail price,
     * the four value texts, three tips and the dial.
     */
    @OnClick({R.id.tv_good, R.id.tv_excellent, R.id.tv_normal, R.id.tv_upload_pic, R.id.ll_sell_car, R.id.tv_price_detail, R.id.ll_car_mortgage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good:
                mLlCarPriceInfo.setBackgroundResource(R.drawable.bg_valutaion_good);
                setCarInfoColor(mTvGood);
                ValuationResult.Evaluation goodEvaluation = mValuationResult.getEvaluation();
                if (goodEvaluation != null) {
                    if (goodEvaluation.getGood() != null) {
                        ValuationResult.EvaluationObj good = goodEvaluation.getGood();
                        mTvPrice.setText(good.getRetail().getPrice() + "万");
                    }
                }
                ValuationResult.EvaluationExtend goodEvaluationExtend = mValuationResult.getEvaluationExtend();

                if (goodEvaluationExtend != null) {
                    ValuationResult.EvaluationExtend.ExcellentBean good = goodEvaluationExtend.getGood();
                    TvNewCarPrice.setText(good.getGuidingPrice());
                    mTvHegePrice.setText(good.getSurplusValue());
                    mtvDevaluationPrice.setText(good.getDepreciation());
                    mTvMonthDevaluation.setText(good.getPerMonthDepreciation());

                    // Always writes all three tips, using "" where the grade has fewer
                    // descriptions. This clears text left over from a grade that had more.
                    for (int i = 0; i < 3; i++) {
                        String desc = i < good.getDescription().size() ? good.getDescription().get(i) : "";
                        if (i == 0) {
                            mTvCarInfoTips1.setText(desc);
                        } else if (i == 1) {
                            mTvCarInfoTips2.setText(desc);
                        } else if (i == 2) {
                            mTvCarInfoTips3.setText(desc);
                        }
                    }

                    //贬值率
                    try {
                        String guidingPrice = good.getGuidingPrice();//新车价格
                        String depreciation = good.getDepreciation();//累计贬值
                        guidingPrice = guidingPrice.replace("万", "");
                        depreciation = depreciation.replace("万", "");
                        float guidingPriceNum = Float.parseFloat(guidingPrice);
                        float depreciationNum = Float.parseFloat(depreciation);
                        float devaluationFloat = (depreciationNum * 10000) / (guidingPriceNum * 10000) * 100;//贬值率
                        int devaluation = (int) devaluationFloat;
                        mDashboardView.setMaxNum(100f);
                        mDashboardView.setPercent(devaluation);
                    } catch (Exception e) {

                    }

                }
                break;
            // Excellent grade: the same steps as the good case, but the tab color is set before
            // the background.
            case R.id.tv_excellent:
                setCarInfoColor(mTvExcellent);
                mLlCarPriceInfo.setBackgroundResource(R.drawable.bg_valutaion_excellent);
                ValuationResult.Evaluation evaluation = mValuationResult.getEvaluation();
                if (evaluation != null) {
                    if (evaluation.getExcellent() != null) {
                        ValuationResult.EvaluationObj excellent = evaluation.getExcellent();
                        mTvPrice.setText(excellent.getRetail().getPrice() + "万");
                    }
                }
                ValuationResult.EvaluationExtend evaluationExtend = mValuationResult.getEvaluationExtend();

                if (evaluationExtend != null) {
                    // The extended data for every grade uses the same bean type, so each case
                    // reads the same four fields.
                    ValuationResult.EvaluationExtend.ExcellentBean excellent = evaluationExtend.getExcellent();
                    TvNewCarPrice.setText(excellent.getGuidingPrice());
                    mTvHegePrice.setText(excellent.getSurplusValue());
                    mtvDevaluationPrice.setText(excellent.getDepreciation());
                    mTvMonthDevaluation.setText(excellent.getPerMonthDepreciation());

                    for (int i = 0; i < 3; i++) {
                        String desc = i < excellent.getDescription().size() ? excellent.getDescription().get(i) : "";
                        if (i == 0) {
                            mTvCarInfoTips1.setText(desc);
                        } else if (i == 1) {
                            mTvCarInfoTips2.setText(desc);
                        } else if (i == 2) {
                            mTvCarInfoTips3.setText(desc);
                        }
                    }
                    //贬值率
                    try {
                        String guidingPrice = excellent.getGuidingPrice();//新车价格
                        String depreciation = excellent.getDepreciation();//累计贬值
                        guidingPrice = guidingPrice.replace("万", "");
                        depreciation = depreciation.replace("万", "");
                        float guidingPriceNum = Float.parseFloat(guidingPrice);
                        float depreciationNum = Float.parseFloat(depreciation);
                        float devaluationFloat = (depreciationNum * 10000) / (guidingPriceNum * 10000) * 100;//贬值率
                        int devaluation = (int) devaluationFloat;
                        mDashboardView.setMaxNum(100f);
                        mDashboardView.setPercent(devaluation);
                    } catch (Exception e) {

                    }
                }
                break;
            // Normal grade, built the same way from the evaluation's normal entries.
            case R.id.tv_normal:
                mLlCarPriceInfo.setBackgroundResource(R.drawable.bg_valutaion_normal);
                setCarInfoColor(mTvNormal);
                ValuationResult.Evaluation normalEvaluation = mValuationResult.getEvaluation();
                if (normalEvaluation != null) {
                    if (normalEvaluation.getNormal() != null) {
                        ValuationResult.EvaluationObj normal = normalEvaluation.getNormal();
                        mTvPrice.setText(normal.getRetail().getPrice() + "万");
                    }
                }
                ValuationResult.EvaluationExtend normalEvaluationExtend = mValuationResult.getEvaluationExtend();

                if (normalEvaluationExtend != null) {
                    ValuationResult.EvaluationExtend.ExcellentBean normal = normalEvaluationExtend.getNormal();
                    TvNewCarPrice.setText(normal.getGuidingPrice());
                    mTvHegePrice.setText(normal.getSurplusValue());
                    mtvDevaluationPrice.setText(normal.getDepreciation());
                    mTvMonthDevaluation.setText(normal.getPerMonthDepreciation());

                    for (int i = 0; i < 3; i++) {
                        String desc = i < normal.getDescription().size() ? normal.getDescription().get(i) : "";
                        if (i == 0) {
                            mTvCarInfoTips1.setText(desc);
                        } else if (i == 1) {
                            mTvCarInfoTips2.setText(desc);
                        } else if (i == 2) {
                            mTvCarInfoTips3.setText(desc);
                        }
                    }

                    //贬值率
                    try {
                        String guidingPrice = normal.getGuidingPrice();//新车价格
                        String depreciation = normal.getDepreciation();//累计贬值
                        guidingPrice = guidingPrice.replace("万", "");
                        depreciation = depreciation.replace("万", "");
                        float guidingPriceNum = Float.parseFloat(guidingPrice);
                        float depreciationNum = Float.parseFloat(depreciation);
                        float devaluationFloat = (depreciationNum * 10000) / (guidingPriceNum * 10000) * 100;//贬值率
                        int devaluation = (int) devaluationFloat;
                        mDashboardView.setMaxNum(100f);
                        mDashboardView.setPercent(devaluation);
                    } catch (Exception e) {

                    }

                }
                break;
            case R.id.tv_price_detail:
                showPriceDetailDialog();
                break;
            // Photo upload opens its screen only after a successful login check; a failed check
            // shows the returned error as a toast.
            case R.id.tv_upload_pic:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo user) {
                        Actions.startTakeMainActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int ret, String error) {
                        ToastUtils.show(error);
                    }
                });
                break;
            case R.id.ll_car_mortgage:
                //车抵押
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo user) {
                        //提交意向
                        submitIntention(mValuationResult.getId(), "我要兑换");
                        // Uses the city and model set in initData, from the extras or the result.
                        Actions.startCarMortgageActivity(getActivity(), mValuationResult.getVehicleInfo(), mCity.getId(), mSelectCarModel.getId(), mFirstregtime, mMiles);
                    }

                    @Override
                    public void onLoginFail(int ret, String error) {
                        ToastUtils.show(error);
                    }
                });

                break;
            case R.id.ll_sell_car:
                //高价卖车
                submitIntention(mValuationResult.getId(), "高价卖车");
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo user) {
                        if (mValuationResult != null) {
                            // Needs the car set in initData and an excellent evaluation. The
                            // price sent is always the excellent-grade retail price, whichever
                            // grade tab is selected.
                            Actions.startSellCarActivity(getActivity(), mBrand.getName(), mBrand.getId(),
                                    mCarSeries.getName(), mCarSeries.getId(),
                                    mSelectCarModel.getFullname(), mSelectCarModel.getId(), mCity.getCityName(),
                                    mCity.getId(), mProvince.getId(), mMiles, mFirstregtime, mValuationResult.getEvaluation().getExcellent().getRetail().getPrice() + "");

                        }
                    }

                    @Override
                    public void onLoginFail(int ret, String error) {
                        ToastUtils.show(error);
                    }
                });
                break;
        }
    }

    /**
     * Resets all three grade tabs to the default text color and then highlights the given one.
     * Exactly one tab is highlighted after each call.
     */
    public void setCarInfoColor(TextView tv) {
        mTvExcellent.setTextColor(Color.parseColor("#414141"));
        mTvGood.setTextColor(Color.parseColor("#414141"));
        mTvNormal.setTextColor(Color.parseColor("#414141"));
        tv.setTextColor(Color.parseColor("#3992FF"));
    }

    /**
     * Shows a static price-detail dialog on the activity that AppActivityManager reports as
     * current. The custom view is set on the window after show(), which replaces the alert layout
     * that show() installs. The close button dismisses the dialog.
     */
    private void showPriceDetailDialog() {
        Activity activity = AppActivityManager.getAppManager().currentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog); //先得到构造器
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_price_detail, null);
        Button btnClose = (Button) view.findViewById(R.id.btn_close);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Bottom sheet stretched to the full screen width, with three buttons. tv_wechat shares to a
     * chat (false), tv_wechat_friend shares to the friends circle (true), and cancel only closes
     * the sheet. Each share button closes the sheet after starting the share.
     */
    public void showShareDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        contentView.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false);
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Takes a screenshot of the ll_parent layout and shares it. It stops with a toast if the
     * bitmap is null or if WeChat is not installed, so shareToWeChat gets a bitmap only when
     * WeChat is present.
     */
    public void share(boolean isFriendCircle) {
        View v = findViewById(R.id.ll_parent);
        Bitmap bitmap = loadBitmapFromView(v);
        if (bitmap == null) {
            ToastUtils.show("分享生成图片失败,请重试");
            return;
        }
        boolean weChat = checkInstallation(this, "com.tencent.mm");
        if (!weChat) {
            ToastUtils.show("未安装微信");
            return;
        }
        shareToWeChat(isFriendCircle, bitmap);
    }

    /**
     * Checks whether a package is installed by asking for its info. NameNotFoundException means it
     * is missing and gives false; any other outcome gives true.
     */
    private boolean checkInstallation(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Sends the bitmap as an image with empty text fields. The share type is chosen by the flag:
     * the friends circle or a single chat. Only a successful result gives feedback; a failed or
     * cancelled share shows nothing.
     */
    public void shareToWeChat(boolean isFriendCircle, final Bitmap bitmap) {
        WXShareManager wxShareManager = WXShareManager.get();
        WXShareManager.ShareResultListener shareResultListener = new WXShareManager.ShareResultListener() {
            @Override
            public void onShareResult(boolean result) {
                if (result) {
                    ToastUtils.show("分享成功");
                }
            }
        };
        if (isFriendCircle) {
            wxShareManager.shareImage("", null, "", "", WXShareManager.ShareType.FRIENDSCIRCLE, shareResultListener, bitmap);
        } else {
            wxShareManager.shareImage("", null, "", "", WXShareManager.ShareType.FRIENDS, shareResultListener, bitmap);
        }

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap the size of the view. The canvas is filled white
     * first so transparent areas come out white in the shared image. The view is laid out at its
     * current bounds before draw.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * One observer shared by all intention submissions; their responses are received and not used.
     */
    private OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult result) {

        }
    };


    /**
     * 提交意向
     */
    private IntentionModel mIntentionModel;

    /**
     * Creates the IntentionModel on first use and reuses it afterwards. Each call starts a new
     * request, observed on this activity's lifecycle with the shared observer, so calling it twice
     * sends two submissions.
     */
    private void submitIntention(int valuationId, String intention) {
        if (mIntentionModel == null) {
            mIntentionModel = newModel(IntentionModel.class);
        }
        mIntentionModel.requestSubmitIntention(this, valuationId, intention).observe(this, mOnHttpResultObserver);
    }
}
