/*
 * Shows a vehicle appraisal report. onInitReady requests the report using the id passed in the
 * intent; a non-null result is stored in mReport and rendered by initData, which fills the text
 * fields, pass/fail icons, accident markers and price trend chart through changeStatus and
 * initChart. Clicks on section rows fold their text in and out via showMore, and the sell and
 * mortgage rows read mReport to start other screens. The action bar share button opens a bottom
 * dialog whose choice calls share, which expands every section, renders ll_parent into a bitmap
 * through loadBitmapFromView and hands it to WXShareManager once the target package is found
 * installed.
 */
package com.prinenix.ui.evaluate.report;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Report;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.WXShareManager;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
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

public class EvaluateReportActivity extends StateActivity {


    @BindView(R.id.line_chart)
    LineChart mLineChart;

    @BindView(R.id.tv_car_name)
    TextView mTvCarName;

    /**
     * Null until the report request succeeds with a non-null report; the sell-car click returns
     * early while it is still null.
     */
    private Report mReport;

    /**
     * Created lazily in onInitReady through newModel and kept for the activity's life.
     */
    private EvaluateReportModel mEvaluateReportModel;
    @BindView(R.id.tv_indicative_price)
    TextView mTvIndicativePrice;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.tv_purchasing_price)
    TextView mTvPurchasingPrice;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_licence)
    TextView mTvLicence;
    @BindView(R.id.tv_reg_area)
    TextView mTvRegArea;
    @BindView(R.id.tv_engine_no)
    TextView mTvEngineNo;
    @BindView(R.id.tv_factory_date)
    TextView mTvFactoryDate;
    @BindView(R.id.tv_reg_date)
    TextView mTvRegDate;
    @BindView(R.id.tv_km)
    TextView mTvKm;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_kw)
    TextView mTvKw;
    @BindView(R.id.tv_use_type)
    TextView mTvUseType;
    @BindView(R.id.tv_is_mortgage)
    TextView mTvIsMortgage;
    @BindView(R.id.tv_transferNumber)
    TextView mTvTransferNumber;
    @BindView(R.id.tv_car_maintenance)
    TextView mTvCarMaintenance;
    @BindView(R.id.ll_appearance)
    LinearLayout mLlAppearance;
    @BindView(R.id.ll_engine_nacelle)
    LinearLayout mLlEngineNacelle;
    @BindView(R.id.ll_structure)
    LinearLayout mLlStructure;
    @BindView(R.id.ll_inner)
    LinearLayout mLlInner;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_appearance)
    TextView mTvAppearance;
    @BindView(R.id.tv_engine_nacelle)
    TextView mTvEngineNacelle;
    @BindView(R.id.tv_structure)
    TextView mTvStructure;
    @BindView(R.id.tv_inner)
    TextView mTvInner;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.img_appearance)
    ImageView mImgAppearance;
    @BindView(R.id.img_engine_nacelle)
    ImageView mImgEngineNacelle;
    @BindView(R.id.img_structure)
    ImageView mImgStructure;
    @BindView(R.id.img_remark)
    ImageView mImgRemark;
    @BindView(R.id.img_inner)
    ImageView mImgInner;
    @BindView(R.id.img_appearance_status)
    ImageView mImgAppearanceStatus;
    @BindView(R.id.img_engine_nacelle_status)
    ImageView mImgEngineNacelleStatus;
    @BindView(R.id.img_structure_status)
    ImageView mImgStructureStatus;
    @BindView(R.id.img_inner_status)
    ImageView mImgInnerStatus;
    @BindView(R.id.tv_car_maintenance_detail)
    TextView mTvCarMaintenanceDetail;
    @BindView(R.id.tv_report_time)
    TextView mTvReportTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_accident01)
    TextView mTvAccident01;
    @BindView(R.id.tv_accident02)
    TextView mTvAccident02;
    @BindView(R.id.tv_accident03)
    TextView mTvAccident03;
    @BindView(R.id.tv_accident04)
    TextView mTvAccident04;
    @BindView(R.id.ll_sell_car)
    LinearLayout mLlSellCar;
    @BindView(R.id.ll_car_mortgage)
    LinearLayout mLlCarMortgage;
    @BindView(R.id.tv_prinenix)
    TextView mTvPrinenix;
    @BindView(R.id.tv_show_all)
    TextView mTvShowAll;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_report;
    }

    @Override
    public String getToolBarTitle() {
        return "鉴定报告";
    }

    /**
     * The progress state shown here is replaced by content on a non-null success or by the empty
     * state on failure; a null success leaves the progress state in place.
     */
    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

        String evaluateId = getIntent().getStringExtra(KeyConstants.KEY_EVALUATE_ID);
        showProgress();
        if (mEvaluateReportModel == null) {
            mEvaluateReportModel = newModel(EvaluateReportModel.class);
        }
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is observing.
        mEvaluateReportModel.getReportData(evaluateId).observe(this, new OnLiveObserver<Report>() {
            @Override
            public void onSuccess(Report report) {
                if (report != null) {
                    // mReport is stored before rendering so the click handlers and share flow can
                    // read the same report that initData draws.
                    mReport = report;
                    showContent();
                    initData(mReport);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showEmpty(msg);
            }
        });

        // Registered independently of the load, so the share button is present even before or
        // without report data.
        getActionBarManager().setRightBtn(R.drawable.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    /**
     * Writes every field of the report into its bound view, chooses the condition text and section
     * icons, builds the chart and finally marks accident types; the accident step comes last, so
     * its early return skips nothing else.
     */
    public void initData(Report report) {
        mTvCarName.setText(report.getCarType());
        // Prices are shown as returned, with the unit 万 appended; for example, a sale price of
        // "12.5" becomes "12.5万".
        mTvIndicativePrice.setText(report.getIndicativePrice() + "万");
        mTvSalePrice.setText(report.getSalePrice() + "万");
        mTvPurchasingPrice.setText(report.getPurchasingPrice() + "万");
        mTvCarType.setText(report.getCarType());
        mTvVin.setText(report.getVin());
        mTvLicence.setText(report.getLicence());
        mTvRegArea.setText(report.getRegArea());
        mTvEngineNo.setText(report.getEngineNo());
        mTvFactoryDate.setText(report.getFactoryDate());
        mTvRegDate.setText(report.getRegDate());
        mTvKm.setText(report.getKm());
        mTvColor.setText(report.getColor());
        mTvDisplacement.setText(report.getDisplacement());
        mTvKw.setText(report.getKw());
        mTvUseType.setText(report.getUseType());
        // An empty or missing flag leaves the view's layout text in place; otherwise only the
        // exact string "true" shows 是, and any other value shows 否.
        if (!TextUtils.isEmpty(report.getIsMortgage())) {
            mTvIsMortgage.setText(report.getIsMortgage().equals("true") ? "是" : "否");
        }
        mTvTransferNumber.setText(report.getTransferNumber() + "次");
        // Both strings start empty, so a condition code outside 1 to 4 clears both views instead
        // of leaving layout text.
        String carMaintenance = "";
        String carMaintenanceDetail = "";
        if (report.getCarMaintenance() == 1) {
            carMaintenance = "车况一般";
            carMaintenanceDetail = "小刮小蹭的事常有, 今后要多注意了!";
        } else if (report.getCarMaintenance() == 2) {
            carMaintenance = "车况良好";
            carMaintenanceDetail = "保养得还不错, 继续保持吧!";
        } else if (report.getCarMaintenance() == 3) {
            carMaintenance = "车况优秀";
            carMaintenanceDetail = "超级棒, 保养好的车辆最保值呢!";
        } else if (report.getCarMaintenance() == 4) {
            carMaintenance = "车况较差";
            carMaintenanceDetail = "车况不达标容易引发事故, 抓紧时间检修一下吧!";
        }
        mTvCarMaintenance.setText(carMaintenance);
        mTvCarMaintenanceDetail.setText(carMaintenanceDetail);

        mTvAppearance.setText(report.getAppearance());
        mTvEngineNacelle.setText(report.getEngineNacelle());
        mTvStructure.setText(report.getStructure());
        mTvInner.setText(report.getCarInner());
        mTvRemark.setText(report.getRemark());

        mTvReportTime.setText("报告出具时间: " + report.getAssessTime());
        mTvOrderNumber.setText("NO." + report.getOrderNumber());

        // Each inspection flag picks the pass icon for 0 and the fail icon for any other value;
        // see changeStatus.
        changeStatus(report.getClwg(), mImgAppearanceStatus);
        changeStatus(report.getFdjc(), mImgEngineNacelleStatus);
        changeStatus(report.getCsjg(), mImgStructureStatus);
        changeStatus(report.getCsns(), mImgInnerStatus);

        initChart(report.getPriceTrend());

        String accidentType = report.getAccidentType();

        // An empty accidentType leaves all four accident views at their layout defaults, and "1"
        // does the same through the early return.
        if (!TextUtils.isEmpty(accidentType)) {
            if (accidentType.equals("1")) {
                return;
            } else if (accidentType.contains(",")) {
                String[] codes = accidentType.split(",");
                for (String code : codes) {
                    if (code.equals("19")) {
                        // The drawable goes in the top slot and replaces the view's existing
                        // compound drawables.
                        mTvAccident01.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_01_fail, 0, 0);
                        mTvAccident01.setText("事故车");
                    }
                    if (code.equals("7")) {
                        mTvAccident02.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_02_fail, 0, 0);
                        mTvAccident02.setText("水泡车");
                    }
                    if (code.equals("8")) {
                        mTvAccident03.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_03_fail, 0, 0);
                        mTvAccident03.setText("调表车");
                    }
                    if (code.equals("9")) {
                        mTvAccident04.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_04_fail, 0, 0);
                        mTvAccident04.setText("火烧车");
                    }
                }
            } else {
                // Without a comma the whole string is compared against the same four codes, so at
                // most one view changes.
                if (accidentType.equals("19")) {
                    mTvAccident01.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_01_fail, 0, 0);
                    mTvAccident01.setText("事故车");
                }
                if (accidentType.equals("7")) {
                    mTvAccident02.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_02_fail, 0, 0);
                    mTvAccident02.setText("水泡车");
                }
                if (accidentType.equals("8")) {
                    mTvAccident03.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_03_fail, 0, 0);
                    mTvAccident03.setText("调表车");
                }
                if (accidentType.equals("9")) {
                    mTvAccident04.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_report_04_fail, 0, 0);
                    mTvAccident04.setText("火烧车");
                }
            }
        }
    }

    /**
     * Uses the pass icon only for status 0; negative values and all other non-zero values get the
     * fail icon.
     */
    public void changeStatus(int status, ImageView imageView) {
        if (status == 0) {
            imageView.setImageResource(R.drawable.ic_report_pass);
        } else {
            imageView.setImageResource(R.drawable.ic_reprot_fail);
        }
    }

    /**
     * A single handler serves all eight bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_show_all, R.id.ll_appearance, R.id.ll_engine_nacelle, R.id.ll_structure, R.id.ll_inner,
            R.id.ll_remark, R.id.ll_sell_car, R.id.ll_car_mortgage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_all:
                // Opening the extra info also hides the show-all label itself.
                if (mLlMoreInfo.getVisibility() == View.GONE) {
                    mLlMoreInfo.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                } else {
                    mLlMoreInfo.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_appearance:
                showMore(mTvAppearance, mImgAppearance);
                break;

            case R.id.ll_engine_nacelle:
                showMore(mTvEngineNacelle, mImgEngineNacelle);
                break;

            case R.id.ll_structure:
                showMore(mTvStructure, mImgStructure);
                break;

            case R.id.ll_inner:
                showMore(mTvInner, mImgInner);
                break;

            case R.id.ll_remark:
                showMore(mTvRemark, mImgRemark);
                break;

            case R.id.ll_sell_car://卖车
            {
                // Returns without navigating until a report has loaded.
                if (mReport == null) {
                    return;
                }
                String vehicleBrand = mReport.getBrand();
                int vehicleBrandId = mReport.getBrandId();
                String vehicleSerial = mReport.getSerial();
                int vehicleSerialId = mReport.getSerialId();
                String vehicleType = mReport.getModel();
                int vehicleTypeId = mReport.getModelId();
                // Mileage stays 0 when km is empty or not a valid number, so navigation still
                // proceeds; "3.5" parses to 3.5.
                double mile = 0;
                if (!TextUtils.isEmpty(mReport.getKm())) {
                    try {
                        mile = Double.parseDouble(mReport.getKm());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String purchaseTime = mReport.getRegDate();
                String price = mReport.getSalePrice();
                // The empty string and the two -1 values sit in fixed argument positions of
                // Actions.startSellCarActivity and are passed unchanged.
                Actions.startSellCarActivity(
                        getActivity(), vehicleBrand, vehicleBrandId, vehicleSerial, vehicleSerialId, vehicleType, vehicleTypeId,
                        "", -1, -1, mile, purchaseTime, price);
                break;
            }

            case R.id.ll_car_mortgage://车辆抵押
            {
                // Parsed the same way as on the sell path, defaulting to 0.0 on empty or
                // unparsable input.
                double km = 0.0;
                if (!TextUtils.isEmpty(mReport.getKm())) {
                    try {
                        km = Double.parseDouble(mReport.getKm());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // km + "" formats the parsed double, so a km of "35000" reaches VehicleInfo as
                // "35000.0" while the raw double is passed separately to the activity below.
                ValuationResult.VehicleInfo vehicleInfo = new ValuationResult.VehicleInfo(mReport.getImg(), mReport.getCarType()
                        , mReport.getSalePrice(), mReport.getArea(), mReport.getRegDate(),
                        km + "", mReport.getStandard(), "", "", "");
                int regionId = mReport.getAreaId();
                int modelId = mReport.getModelId();
                String regDate = mReport.getRegDate();
                Actions.startCarMortgageActivity(getActivity(), vehicleInfo, regionId, modelId, regDate, km);
                break;
            }

        }
    }


    /**
     * Holds the extra report details; tv_show_all and share both make it visible.
     */
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;

    /**
     * Flips one foldable section: visible text is hidden with the down arrow, and hidden or gone
     * text is shown with the up arrow, so the arrow always matches the new state.
     */
    public void showMore(TextView tv, ImageView img) {
        if (tv.getVisibility() == View.VISIBLE) {
            tv.setVisibility(View.GONE);
            img.setImageResource(R.drawable.ic_report_down);

        } else {
            tv.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.ic_report_up);

        }
    }

    /**
     * Each trend item becomes one point whose x is its list index and whose y is its value parsed
     * as a float; the axis formatter below maps that index back to the item's key. A value that is
     * not a valid float makes Float.parseFloat throw.
     */
    public void initChart(final List<Report.PriceTrendBean> futurePrice) {

        List<Entry> entries = new ArrayList<Entry>();
        // For three items with values "10.2", "9.8" and "9.1", the points are (0,10.2), (1,9.8)
        // and (2,9.1).
        for (int i = 0; i < futurePrice.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(futurePrice.get(i).getValue())));
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        LineData lineData = new LineData(dataSet);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        // Touch and drag are off, so the chart is display-only and the fixed axis range is never
        // panned.
        mLineChart.setDragEnabled(false);
        mLineChart.setTouchEnabled(false);

        dataSet.setColor(Color.parseColor("#0078FF"));
        dataSet.setCircleColor(Color.parseColor("#0078FF"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        // Draws the line as 10-pixel dashes separated by 10-pixel gaps, starting with no phase
        // offset.
        dataSet.enableDashedLine(10f, 10f, 0f);

        Description des = new Description();
        des.setText("");
        mLineChart.setDescription(des);

        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        // The data set label is empty and both the legend and the description are blanked, so only
        // the line and axes show.
        legend.setEnabled(false);

        //渲染数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label is requested per trend item, and granularity 1 keeps labels on whole indices
        // so the formatter's int cast lands on an existing item.
        xAxis.setLabelCount(futurePrice.size());
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float axis value is truncated to an index, and the label is the key's text
                // before its first dash, so a key of "12-03" shows "12". A key without a dash
                // makes indexOf return -1 and substring throw.
                String dateKey = futurePrice.get((int) value).getKey();
                return dateKey.substring(0, dateKey.indexOf("-"));
            }
        });


        // A tenth of a unit of padding at each end keeps the first and last points off the chart
        // edges.
        xAxis.setSpaceMax(0.1f);
        xAxis.setSpaceMin(0.1f);
        xAxis.setDrawGridLines(false);

        YAxis yAxisLeft = mLineChart.getAxisLeft();
        // Forces exactly six evenly spaced labels on the left axis.
        yAxisLeft.setLabelCount(6, true);

        YAxis yAxisRight = mLineChart.getAxisRight();
        // Only the left axis carries values; the right axis is turned off entirely.
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawAxisLine(false);

        // setData has already run above, so this branch runs whenever the trend produced a data
        // set and adds the drawable fill under the line.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            dataSet.setDrawFilled(true);
            dataSet.setFormLineWidth(1f);
            dataSet.setFormSize(15.f);
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_line_chart));

        }
    }

    /**
     * Builds a bottom-anchored dialog that spans the full screen width; each share option runs
     * share before dismissing, and cancel only dismisses.
     */
    public void showShareDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(rootView);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Width is set on the inflated root's params after setContentView, which assigned them, so
        // the sheet fills the screen width.
        params.width = getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

        rootView.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false selects WXShareManager.ShareType.FRIENDS in shareToWeChat, and true
                // selects FRIENDSCIRCLE.
                share(false);
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.tv_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(true);
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Prepares the page for a full capture by showing the extra info, hiding the show-all label
     * and opening every folded section, then draws it and shares. The expanded state stays on
     * screen after sharing.
     */
    public void share(boolean isFriendCircle) {
        mLlMoreInfo.setVisibility(View.VISIBLE);
        mTvShowAll.setVisibility(View.GONE);
        // showMore flips a section, so it runs only for the sections still closed; a section the
        // user already opened stays open for the capture.
        if (mTvAppearance.getVisibility() != View.VISIBLE) showMore(mTvAppearance, mImgAppearance);
        if (mTvEngineNacelle.getVisibility() != View.VISIBLE) showMore(mTvEngineNacelle, mImgEngineNacelle);
        if (mTvStructure.getVisibility() != View.VISIBLE) showMore(mTvStructure, mImgStructure);
        if (mTvInner.getVisibility() != View.VISIBLE) showMore(mTvInner, mImgInner);
        if (mTvRemark.getVisibility() != View.VISIBLE) showMore(mTvRemark, mImgRemark);
        // The capture runs right after the visibility changes in the same call, so
        // loadBitmapFromView measures and lays out ll_parent again before drawing it.
        // Toasts and returns if no bitmap is produced.
        Bitmap bitmap = loadBitmapFromView(findViewById(R.id.ll_parent));
        if (bitmap == null) {
            ToastUtils.show("分享生成图片失败,请重试");
            return;
        }
        // Checked after the image is built, so a missing app still costs the capture but stops
        // before WXShareManager is called.
        if (!checkInstallation(this, "com.tencent.mm")) {
            ToastUtils.show("未安装微信");
            return;
        }
        shareToWeChat(isFriendCircle, bitmap);
    }

    /**
     * Asks the package manager for the package's info and treats NameNotFoundException as not
     * installed; any other exception propagates.
     */
    private boolean checkInstallation(Context context, String packageName) {
        try {
            // 检查是否有安装包名为pkg的应用程序
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The listener reacts only to success, so a failed or cancelled share shows no message.
     */
    public void shareToWeChat(boolean isFriendCircle, Bitmap bitmap) {

        WXShareManager wxShareManager = WXShareManager.get();
        WXShareManager.ShareResultListener listener = new WXShareManager.ShareResultListener() {
            @Override
            public void onShareResult(boolean success) {
                if (success) {
                    ToastUtils.show("分享成功");
                }
            }
        };

        // Only the bitmap carries content; the text arguments are empty strings and the second
        // argument is null, and the share type follows isFriendCircle.
        wxShareManager.shareImage("", null,
                "", "", isFriendCircle ? WXShareManager.ShareType.FRIENDSCIRCLE : WXShareManager.ShareType.FRIENDS
                , listener, bitmap);
    }


    private Bitmap loadBitmapFromView(View view) {
        // Measured at its current width and laid out at the height its content takes now, so
        // content shown just before is in the image. The view must already have a width.
        // Bitmap.createBitmap rejects a zero width or height.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + view.getMeasuredHeight());
        // The bitmap spans the view's full laid-out height, so its memory grows with the report's
        // length: at 4 bytes per pixel, 1080 by 4000 pixels takes 17,280,000 bytes.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is filled white first; areas the view
        // leaves transparent then show white in the shared image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }
}
