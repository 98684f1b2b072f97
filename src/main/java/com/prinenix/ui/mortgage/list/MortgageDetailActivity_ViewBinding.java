/*
 * Binds the detail screen's view fields by id and wires the priority button's click to
 * onViewClicked, and unbind reverses both steps. The two-argument constructor looks up each id in
 * the given source view and throws if a required view is missing or has the wrong type. The
 * one-argument form uses the activity's decor view as the source. unbind may run only once: the
 * second call throws, because target has already been cleared.
 */
package com.prinenix.ui.mortgage.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class MortgageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private MortgageDetailActivity target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor.
   */
  private View view2131230797;

  @UiThread
  public MortgageDetailActivity_ViewBinding(MortgageDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MortgageDetailActivity_ViewBinding(final MortgageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvNewCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_car_price, "field 'mTvNewCarPrice'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'mTvCarTime'", TextView.class);
    target.mTvCarKm = Utils.findRequiredViewAsType(source, R.id.tv_car_km, "field 'mTvCarKm'", TextView.class);
    target.mTvEmission = Utils.findRequiredViewAsType(source, R.id.tv_emission, "field 'mTvEmission'", TextView.class);
    target.mTvMortgagePrice = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_price, "field 'mTvMortgagePrice'", TextView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvFinanceplanName = Utils.findRequiredViewAsType(source, R.id.tv_financeplan_name, "field 'mTvFinanceplanName'", TextView.class);
    target.mTvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'mTvServiceArea'", TextView.class);
    target.mTvFeatures = Utils.findRequiredViewAsType(source, R.id.tv_features, "field 'mTvFeatures'", TextView.class);
    target.mLlFinanceplan = Utils.findRequiredViewAsType(source, R.id.ll_financeplan, "field 'mLlFinanceplan'", LinearLayout.class);
    target.mLlFinanceplanChild = Utils.findRequiredViewAsType(source, R.id.ll_financeplan_child, "field 'mLlFinanceplanChild'", LinearLayout.class);
    target.mImgExample01 = Utils.findRequiredViewAsType(source, R.id.img_example01, "field 'mImgExample01'", ImageView.class);
    target.mImgExample02 = Utils.findRequiredViewAsType(source, R.id.img_example02, "field 'mImgExample02'", ImageView.class);
    target.mImgExample03 = Utils.findRequiredViewAsType(source, R.id.img_example03, "field 'mImgExample03'", ImageView.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener. The description names both so an error message points at each.
    view = Utils.findRequiredView(source, R.id.btn_priority, "field 'mBtnPriority' and method 'onViewClicked'");
    target.mBtnPriority = Utils.castView(view, R.id.btn_priority, "field 'mBtnPriority'", Button.class);
    view2131230797 = view;
    // The debouncing listener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlPriority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'mLlPriority'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MortgageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind hits the guard above.
    this.target = null;

    target.mImgCar = null;
    target.mTvCarName = null;
    target.mTvNewCarPrice = null;
    target.mTvCity = null;
    target.mTvCarTime = null;
    target.mTvCarKm = null;
    target.mTvEmission = null;
    target.mTvMortgagePrice = null;
    target.mImgLogo = null;
    target.mTvFinanceplanName = null;
    target.mTvServiceArea = null;
    target.mTvFeatures = null;
    target.mLlFinanceplan = null;
    target.mLlFinanceplanChild = null;
    target.mImgExample01 = null;
    target.mImgExample02 = null;
    target.mImgExample03 = null;
    target.mLlPic = null;
    target.mBtnPriority = null;
    target.mLlPriority = null;

    // Detaching the listener drops the button's reference to this binding and, through it, to the
    // activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
