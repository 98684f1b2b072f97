/*
 * Wires MaintenanceActivity's annotated fields and click handler to views found by id. The
 * constructor looks up each view, assigns it to the activity, and attaches click listeners to the
 * query button and the tips row, both routing to onViewClicked. The two listened views are kept in
 * fields so unbind can detach their listeners. unbind is valid once per binding.
 */
package com.prinenix.ui.maintenance;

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

import com.prinenix.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  private View view2131230798;

  private View view2131231034;

  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // When only the activity is given, its decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the id is missing from the layout or
    // has the wrong type, so the layout and these fields must stay in step.
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mTvVinCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_count, "field 'mTvVinCount'", TextView.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    view2131230798 = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so
    // rapid taps on query do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vin_tips, "field 'mLlVinTips' and method 'onViewClicked'");
    target.mLlVinTips = Utils.castView(view, R.id.ll_vin_tips, "field 'mLlVinTips'", LinearLayout.class);
    view2131231034 = view;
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
    MaintenanceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVin = null;
    target.mTvVinCount = null;
    target.mTvErrorTips = null;
    target.mBtnQuery = null;
    target.mLlVinTips = null;

    // Detaching the listeners and dropping the view and activity references keeps the views from
    // holding the activity once unbound.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
