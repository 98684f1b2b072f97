/*
 * Binds PriorityAuditSuccessActivity's OK button and routes its debounced clicks to onViewClicked.
 * unbind clears the activity's button field and removes the listener. A second call to unbind
 * throws.
 */
package com.prinenix.ui.mortgage.priority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class PriorityAuditSuccessActivity_ViewBinding implements Unbinder {
  private PriorityAuditSuccessActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is cleared.
   */
  private View viewBtnOk;

  @UiThread
  public PriorityAuditSuccessActivity_ViewBinding(PriorityAuditSuccessActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriorityAuditSuccessActivity_ViewBinding(final PriorityAuditSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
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
    PriorityAuditSuccessActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOk = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
