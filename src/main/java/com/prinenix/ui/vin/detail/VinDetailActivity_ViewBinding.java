/*
 * Binds VinDetailActivity's five view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind sets each bound field back to null.
 */
package com.prinenix.ui.vin.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VinDetailActivity_ViewBinding implements Unbinder {
  private VinDetailActivity target;

  @UiThread
  public VinDetailActivity_ViewBinding(VinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinDetailActivity_ViewBinding(VinDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name is
    // passed along for the error raised when the view is missing or has another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinDetailActivity target = this.target;
    // A second unbind throws because the first one clears target. Clearing it also drops this
    // object's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvVin = null;
    target.mTvPrice = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
