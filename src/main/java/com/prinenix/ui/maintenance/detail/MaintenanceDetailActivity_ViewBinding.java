/*
 * Binds MaintenanceDetailActivity to its layout. The constructor looks up four TextViews, for
 * brand, VIN, displacement and gearbox, and one RecyclerView under the root view and assigns each
 * to the matching activity field. unbind clears all five fields after the binding's own target
 * reference is dropped.
 */
package com.prinenix.ui.maintenance.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
  private MaintenanceDetailActivity target;

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or has the wrong type, so
    // a layout change fails at bind time rather than later.
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'mTvDisplacement'", TextView.class);
    target.mTvGearbox = Utils.findRequiredViewAsType(source, R.id.tv_gearbox, "field 'mTvGearbox'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceDetailActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBrand = null;
    target.mTvVin = null;
    target.mTvDisplacement = null;
    target.mTvGearbox = null;
    target.mRecyclerView = null;
  }
}
