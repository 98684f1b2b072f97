/*
 * Binds MaintenancePayResultActivity's open button and forwards its clicks to onViewClicked, which
 * takes no view argument; unbind clears the field and the listener.
 */
package com.prinenix.ui.maintenance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class MaintenancePayResultActivity_ViewBinding implements Unbinder {
  private MaintenancePayResultActivity target;

  private View btnOpenView;

  @UiThread
  public MaintenancePayResultActivity_ViewBinding(MaintenancePayResultActivity target) {
    // The decor view of the activity's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePayResultActivity_ViewBinding(final MaintenancePayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is required: lookup fails if the layout lacks btn_open or if that view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenancePayResultActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;

    // Removing the listener stops later clicks from reaching the activity.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
