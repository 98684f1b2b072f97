/*
 * Connects MortgageFragment to its root view. Each required view is found by id and cast into its
 * field, and the three text views and btn_next get a debouncing click listener that passes the
 * clicked view to onViewClicked. tv_km and et_km are bound without listeners. unbind clears
 * target, nulls every bound field and detaches the four listeners.
 */
package com.prinenix.ui.mortgage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class MortgageFragment_ViewBinding implements Unbinder {
  private MortgageFragment target;

  /**
   * These four fields keep the views that got listeners, so unbind can detach them after the
   * fragment's fields are nulled.
   */
  private View view2131231209;

  private View view2131231221;

  private View view2131231275;

  private View view2131230792;

  @UiThread
  public MortgageFragment_ViewBinding(final MortgageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'mTvCarBrand' and method 'onViewClicked'");
    target.mTvCarBrand = Utils.castView(view, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_time, "field 'mTvCarTime' and method 'onViewClicked'");
    target.mTvCarTime = Utils.castView(view, R.id.tv_car_time, "field 'mTvCarTime'", TextView.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    target.mEtKm = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'mEtKm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230792 = view;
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
    MortgageFragment target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarBrand = null;
    target.mTvCarTime = null;
    target.mTvLocation = null;
    target.mTvKm = null;
    target.mEtKm = null;
    target.mBtnNext = null;

    // Detaching each listener drops its captured reference to the fragment.
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
