/*
 * Connects the two buttons of ApplySuccessActivity to its fields and click handler, and releases
 * them again. The constructor looks up each view, casts it, stores it on the target and installs a
 * debounced listener. unbind reverses these steps and may be called only once.
 */
package com.prinenix.ui.mortgage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  private View mBtnPrecedenceApprovalView;
  private View mBtnReturnHomeView;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // With no explicit source view, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error if the view is missing, because findRequiredView
    // fails instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_precedence_approval, "field 'mBtnPrecedenceApproval' and method 'onViewClicked'");
    target.mBtnPrecedenceApproval = Utils.castView(view, R.id.btn_precedence_approval, "field 'mBtnPrecedenceApproval'", Button.class);
    mBtnPrecedenceApprovalView = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'mBtnReturnHome' and method 'onViewClicked'");
    target.mBtnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'mBtnReturnHome'", Button.class);
    mBtnReturnHomeView = view;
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
    ApplySuccessActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPrecedenceApproval = null;
    target.mBtnReturnHome = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which capture the
    // activity.
    mBtnPrecedenceApprovalView.setOnClickListener(null);
    mBtnPrecedenceApprovalView = null;
    mBtnReturnHomeView.setOnClickListener(null);
    mBtnReturnHomeView = null;
  }
}
