/*
 * Binds the valuation result screen's views to fields on a ValuationResultActivity and routes
 * clicks on seven of those views to its single onViewClicked method. The constructor looks up
 * every view by id, casts it to the field's type and, for clickable views, keeps a private
 * reference so the listener can be removed later. Lookups use ButterKnife's required-view helpers,
 * so a layout missing any of these ids fails at bind time with an exception naming the field or
 * method. unbind reverses the work: it clears the activity's fields and listeners and can run only
 * once per binding.
 */
package com.prinenix.ui.home.valuation.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.dashboardview.view.DashboardView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class ValuationResultActivity_ViewBinding implements Unbinder {
  private ValuationResultActivity target;

  /**
   * These fields keep each clickable view so unbind can detach its listener; they are not exposed
   * to the activity.
   */
  private View sellCarView;
private View uploadPicView;
private View excellentView;
private View goodView;
private View normalView;
private View priceDetailView;
private View carMortgageView;

  @UiThread
  public ValuationResultActivity_ViewBinding(ValuationResultActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValuationResultActivity_ViewBinding(final ValuationResultActivity target, View source) {
    // The target is stored before any lookup so unbind can later clear the same activity's fields.
    this.target = target;

    View view;
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    // The description string names both the field and the click method so a missing view reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_sell_car, "field 'mLlSellCar' and method 'onViewClicked'");
    target.mLlSellCar = Utils.castView(view, R.id.ll_sell_car, "field 'mLlSellCar'", LinearLayout.class);
    sellCarView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'mTvUploadPic' and method 'onViewClicked'");
    target.mTvUploadPic = Utils.castView(view, R.id.tv_upload_pic, "field 'mTvUploadPic'", TextView.class);
    uploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mLlCarPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_price_info, "field 'mLlCarPriceInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_excellent, "field 'mTvExcellent' and method 'onViewClicked'");
    target.mTvExcellent = Utils.castView(view, R.id.tv_excellent, "field 'mTvExcellent'", TextView.class);
    excellentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'mTvGood' and method 'onViewClicked'");
    target.mTvGood = Utils.castView(view, R.id.tv_good, "field 'mTvGood'", TextView.class);
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onViewClicked'");
    target.mTvNormal = Utils.castView(view, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onViewClicked'");
    target.mTvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHotCity = Utils.findRequiredViewAsType(source, R.id.tv_hot_city, "field 'mTvHotCity'", TextView.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    target.TvNewCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_car_price, "field 'TvNewCarPrice'", TextView.class);
    target.mTvHegePrice = Utils.findRequiredViewAsType(source, R.id.tv_hedge_price, "field 'mTvHegePrice'", TextView.class);
    target.mtvDevaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_devaluation_price, "field 'mtvDevaluationPrice'", TextView.class);
    target.mTvMonthDevaluation = Utils.findRequiredViewAsType(source, R.id.tv_month_devaluation, "field 'mTvMonthDevaluation'", TextView.class);
    target.mTvCarInfoTips1 = Utils.findRequiredViewAsType(source, R.id.tv_car_info_tips1, "field 'mTvCarInfoTips1'", TextView.class);
    target.mTvCarInfoTips2 = Utils.findRequiredViewAsType(source, R.id.tv_car_info_tips2, "field 'mTvCarInfoTips2'", TextView.class);
    target.mTvCarInfoTips3 = Utils.findRequiredViewAsType(source, R.id.tv_car_info_tips3, "field 'mTvCarInfoTips3'", TextView.class);
    target.mDashboardView = Utils.findRequiredViewAsType(source, R.id.dashboardView, "field 'mDashboardView'", DashboardView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // This view has a click handler but no matching field, so it is kept only in carMortgageView
    // for detaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_car_mortgage, "method 'onViewClicked'");
    carMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind call throw instead of
    // repeating the cleanup.
    ValuationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarName = null;
    target.mTvCarInfo = null;
    target.mLlSellCar = null;
    target.mTvUploadPic = null;
    target.mLineChart = null;
    target.mLlCarPriceInfo = null;
    target.mTvExcellent = null;
    target.mTvGood = null;
    target.mTvNormal = null;
    target.mTvPriceDetail = null;
    target.mTvHotCity = null;
    target.mTvBottomDesc = null;
    target.mTvConcern = null;
    target.TvNewCarPrice = null;
    target.mTvHegePrice = null;
    target.mtvDevaluationPrice = null;
    target.mTvMonthDevaluation = null;
    target.mTvCarInfoTips1 = null;
    target.mTvCarInfoTips2 = null;
    target.mTvCarInfoTips3 = null;
    target.mDashboardView = null;
    target.mTvPrice = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer keep it reachable.
    sellCarView.setOnClickListener(null);
    sellCarView = null;
    uploadPicView.setOnClickListener(null);
    uploadPicView = null;
    excellentView.setOnClickListener(null);
    excellentView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    carMortgageView.setOnClickListener(null);
    carMortgageView = null;
  }
}
