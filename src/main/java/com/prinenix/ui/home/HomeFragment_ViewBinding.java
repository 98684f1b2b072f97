/*
 * Butter Knife binding for the home fragment: it stores the fragment's widgets in its fields and
 * routes nine clickable views to the one onViewClicked method, which must tell them apart by view
 * id. Each clickable view is also kept in a field of this binding, so unbind can both null the
 * fragment's fields and detach every listener. The constructor must run before the fragment uses
 * its fields, and unbind may run only once.
 */
package com.prinenix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.prinenix.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These fields hold the clicked views only so that unbind can remove their listeners; the names
   * stand as they are.
   */
  private View view2131558709;

  private View view2131558670;

  private View view2131558707;

  private View view2131558832;

  private View view2131558834;

  private View view2131558833;

  private View view2131558836;

  private View view2131558837;

  private View view2131558835;

  /**
   * The source is the view tree searched for every id; each findRequired call throws if its id is
   * missing, and the quoted text names the field or method for that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'mTvCarBrand' and method 'onViewClicked'");
    target.mTvCarBrand = Utils.castView(view, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    view2131558709 = view;
    // Each listener captures the final target, and all of them forward the tapped view to the same
    // handler; DebouncingOnClickListener filters repeated rapid taps before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_time, "field 'mTvCarTime' and method 'onViewClicked'");
    target.mTvCarTime = Utils.castView(view, R.id.tv_car_time, "field 'mTvCarTime'", TextView.class);
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and need no kept reference.
    target.mEtKm = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'mEtKm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view2131558707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valuation, "field 'mBtnValuation' and method 'onViewClicked'");
    target.mBtnValuation = Utils.castView(view, R.id.btn_valuation, "field 'mBtnValuation'", Button.class);
    view2131558832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'mLlHomeTop'", LinearLayout.class);
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    // The fl_ views are bound only for their click and get no field in the fragment, so only this
    // binding's kept reference stays.
    view = Utils.findRequiredView(source, R.id.fl_accident, "method 'onViewClicked'");
    view2131558834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_evaluate, "method 'onViewClicked'");
    view2131558833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_maintenance, "method 'onViewClicked'");
    view2131558836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vin, "method 'onViewClicked'");
    view2131558837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_violation, "method 'onViewClicked'");
    view2131558835 = view;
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
    HomeFragment target = this.target;
    // The target is cleared first, so a second unbind fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvCarBrand = null;
    target.mTvCarTime = null;
    target.mEtKm = null;
    target.mTvLocation = null;
    target.mBtnValuation = null;
    target.mLlHomeTop = null;
    target.mTvKm = null;

    // Each anonymous listener still holds the fragment, so removing the listeners stops the views
    // from keeping it reachable after unbind.
    view2131558709.setOnClickListener(null);
    view2131558709 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558707.setOnClickListener(null);
    view2131558707 = null;
    view2131558832.setOnClickListener(null);
    view2131558832 = null;
    view2131558834.setOnClickListener(null);
    view2131558834 = null;
    view2131558833.setOnClickListener(null);
    view2131558833 = null;
    view2131558836.setOnClickListener(null);
    view2131558836 = null;
    view2131558837.setOnClickListener(null);
    view2131558837 = null;
    view2131558835.setOnClickListener(null);
    view2131558835 = null;
  }
}
