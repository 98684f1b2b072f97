/*
 * Looks up each widget of the evaluation report screen inside a root view and stores it in the
 * matching field of the activity, throwing as soon as a required id is missing or holds the wrong
 * widget type. Eight views (the show-all text and the appearance, engine nacelle, structure,
 * inner, remark, mortgage and sell-car rows) also get a debouncing click listener that forwards to
 * the activity's onViewClicked. Those eight views are kept in private fields so that unbind can
 * later detach their listeners. The binding must be created after the activity's layout is
 * inflated, and unbind may run only once, because a second call throws.
 */
package com.prinenix.ui.evaluate.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.github.mikephil.charting.charts.LineChart;

public class EvaluateReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private EvaluateReportActivity target;

  /**
   * Each of the eight ...View fields holds a view that got a click listener, kept only so unbind
   * can remove that listener, since unbind nulls the matching activity field before it reaches the
   * listeners.
   */
  private View tvShowAllView;

  private View llAppearanceView;

  private View llEngineNacelleView;

  private View llStructureView;

  private View llInnerView;

  private View llRemarkView;

  private View llCarMortgageView;

  private View llSellCarView;

  @UiThread
  public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found; if this runs before the layout is set, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateReportActivity_ViewBinding(final EvaluateReportActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener
    // registration.
    View view;
    // Each required lookup throws IllegalStateException quoting the given field description if the
    // id is absent, and findRequiredViewAsType also throws if the view is not of the requested
    // class.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPrinenix = Utils.findRequiredViewAsType(source, R.id.tv_prinenix, "field 'mTvPrinenix'", TextView.class);
    target.mTvIndicativePrice = Utils.findRequiredViewAsType(source, R.id.tv_indicative_price, "field 'mTvIndicativePrice'", TextView.class);
    target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    target.mTvPurchasingPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchasing_price, "field 'mTvPurchasingPrice'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'mTvLicence'", TextView.class);
    target.mTvRegArea = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'mTvRegArea'", TextView.class);
    target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engine_no, "field 'mTvEngineNo'", TextView.class);
    target.mTvFactoryDate = Utils.findRequiredViewAsType(source, R.id.tv_factory_date, "field 'mTvFactoryDate'", TextView.class);
    target.mTvRegDate = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'mTvRegDate'", TextView.class);
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'mTvDisplacement'", TextView.class);
    target.mTvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'mTvKw'", TextView.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TextView.class);
    target.mTvIsMortgage = Utils.findRequiredViewAsType(source, R.id.tv_is_mortgage, "field 'mTvIsMortgage'", TextView.class);
    target.mTvTransferNumber = Utils.findRequiredViewAsType(source, R.id.tv_transferNumber, "field 'mTvTransferNumber'", TextView.class);
    // Clickable views take three steps: a plain lookup, a cast into the activity field, and
    // keeping the uncast view in a private field for later listener removal; the description names
    // both the field and the method so an error message points at either.
    view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'mTvShowAll' and method 'onViewClicked'");
    target.mTvShowAll = Utils.castView(view, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    tvShowAllView = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posts after the
    // previous click has run, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the clicked view, so the activity
        // must tell the sources apart itself, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // The more-info container is bound for direct use by the activity but gets no click listener.
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    target.mTvCarMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_car_maintenance, "field 'mTvCarMaintenance'", TextView.class);
    target.mTvCarMaintenanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_maintenance_detail, "field 'mTvCarMaintenanceDetail'", TextView.class);
    target.mImgAppearanceStatus = Utils.findRequiredViewAsType(source, R.id.img_appearance_status, "field 'mImgAppearanceStatus'", ImageView.class);
    target.mImgAppearance = Utils.findRequiredViewAsType(source, R.id.img_appearance, "field 'mImgAppearance'", ImageView.class);
    target.mTvAppearance = Utils.findRequiredViewAsType(source, R.id.tv_appearance, "field 'mTvAppearance'", TextView.class);
    // Only the appearance container row is clickable; its status icon, image and text bound just
    // above are plain fields.
    view = Utils.findRequiredView(source, R.id.ll_appearance, "field 'mLlAppearance' and method 'onViewClicked'");
    target.mLlAppearance = Utils.castView(view, R.id.ll_appearance, "field 'mLlAppearance'", LinearLayout.class);
    llAppearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgEngineNacelleStatus = Utils.findRequiredViewAsType(source, R.id.img_engine_nacelle_status, "field 'mImgEngineNacelleStatus'", ImageView.class);
    target.mImgEngineNacelle = Utils.findRequiredViewAsType(source, R.id.img_engine_nacelle, "field 'mImgEngineNacelle'", ImageView.class);
    target.mTvEngineNacelle = Utils.findRequiredViewAsType(source, R.id.tv_engine_nacelle, "field 'mTvEngineNacelle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_engine_nacelle, "field 'mLlEngineNacelle' and method 'onViewClicked'");
    target.mLlEngineNacelle = Utils.castView(view, R.id.ll_engine_nacelle, "field 'mLlEngineNacelle'", LinearLayout.class);
    llEngineNacelleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgStructureStatus = Utils.findRequiredViewAsType(source, R.id.img_structure_status, "field 'mImgStructureStatus'", ImageView.class);
    target.mImgStructure = Utils.findRequiredViewAsType(source, R.id.img_structure, "field 'mImgStructure'", ImageView.class);
    target.mTvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'mTvStructure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_structure, "field 'mLlStructure' and method 'onViewClicked'");
    target.mLlStructure = Utils.castView(view, R.id.ll_structure, "field 'mLlStructure'", LinearLayout.class);
    llStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgInnerStatus = Utils.findRequiredViewAsType(source, R.id.img_inner_status, "field 'mImgInnerStatus'", ImageView.class);
    target.mImgInner = Utils.findRequiredViewAsType(source, R.id.img_inner, "field 'mImgInner'", ImageView.class);
    target.mTvInner = Utils.findRequiredViewAsType(source, R.id.tv_inner, "field 'mTvInner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inner, "field 'mLlInner' and method 'onViewClicked'");
    target.mLlInner = Utils.castView(view, R.id.ll_inner, "field 'mLlInner'", LinearLayout.class);
    llInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRemark = Utils.findRequiredViewAsType(source, R.id.img_remark, "field 'mImgRemark'", ImageView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark' and method 'onViewClicked'");
    target.mLlRemark = Utils.castView(view, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LineChart is the MPAndroidChart widget; this lookup throws if the element with id line_chart
    // is not that class.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mTvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'mTvReportTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_mortgage, "field 'mLlCarMortgage' and method 'onViewClicked'");
    target.mLlCarMortgage = Utils.castView(view, R.id.ll_car_mortgage, "field 'mLlCarMortgage'", LinearLayout.class);
    llCarMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_car, "field 'mLlSellCar' and method 'onViewClicked'");
    target.mLlSellCar = Utils.castView(view, R.id.ll_sell_car, "field 'mLlSellCar'", LinearLayout.class);
    llSellCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The accident text views are bound last; if any lookup fails, fields assigned earlier stay
    // set but the constructor throws, so no binding object is returned.
    target.mTvAccident01 = Utils.findRequiredViewAsType(source, R.id.tv_accident01, "field 'mTvAccident01'", TextView.class);
    target.mTvAccident02 = Utils.findRequiredViewAsType(source, R.id.tv_accident02, "field 'mTvAccident02'", TextView.class);
    target.mTvAccident03 = Utils.findRequiredViewAsType(source, R.id.tv_accident03, "field 'mTvAccident03'", TextView.class);
    target.mTvAccident04 = Utils.findRequiredViewAsType(source, R.id.tv_accident04, "field 'mTvAccident04'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateReportActivity target = this.target;
    // Copying target into a local lets the method null the field right away, so a second unbind
    // hits this check and throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no views from its old hierarchy.
    target.mTvCarName = null;
    target.mTvOrderNumber = null;
    target.mTvPrinenix = null;
    target.mTvIndicativePrice = null;
    target.mTvSalePrice = null;
    target.mTvPurchasingPrice = null;
    target.mTvCarType = null;
    target.mTvVin = null;
    target.mTvLicence = null;
    target.mTvRegArea = null;
    target.mTvEngineNo = null;
    target.mTvFactoryDate = null;
    target.mTvRegDate = null;
    target.mTvKm = null;
    target.mTvColor = null;
    target.mTvDisplacement = null;
    target.mTvKw = null;
    target.mTvUseType = null;
    target.mTvIsMortgage = null;
    target.mTvTransferNumber = null;
    target.mTvShowAll = null;
    target.mLlMoreInfo = null;
    target.mTvCarMaintenance = null;
    target.mTvCarMaintenanceDetail = null;
    target.mImgAppearanceStatus = null;
    target.mImgAppearance = null;
    target.mTvAppearance = null;
    target.mLlAppearance = null;
    target.mImgEngineNacelleStatus = null;
    target.mImgEngineNacelle = null;
    target.mTvEngineNacelle = null;
    target.mLlEngineNacelle = null;
    target.mImgStructureStatus = null;
    target.mImgStructure = null;
    target.mTvStructure = null;
    target.mLlStructure = null;
    target.mImgInnerStatus = null;
    target.mImgInner = null;
    target.mTvInner = null;
    target.mLlInner = null;
    target.mImgRemark = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mLineChart = null;
    target.mTvReportTime = null;
    target.mLlCarMortgage = null;
    target.mLlSellCar = null;
    target.mTvAccident01 = null;
    target.mTvAccident02 = null;
    target.mTvAccident03 = null;
    target.mTvAccident04 = null;

    // Removing each listener drops the anonymous listener, which still references the activity
    // through the captured target; the private fields are needed here because the activity fields
    // were just nulled.
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
    llAppearanceView.setOnClickListener(null);
    llAppearanceView = null;
    llEngineNacelleView.setOnClickListener(null);
    llEngineNacelleView = null;
    llStructureView.setOnClickListener(null);
    llStructureView = null;
    llInnerView.setOnClickListener(null);
    llInnerView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llCarMortgageView.setOnClickListener(null);
    llCarMortgageView = null;
    llSellCarView.setOnClickListener(null);
    llSellCarView = null;
  }
}
