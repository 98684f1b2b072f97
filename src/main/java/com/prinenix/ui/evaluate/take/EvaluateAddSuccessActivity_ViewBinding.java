/*
 * Looks up btn_confirm, stores it in EvaluateAddSuccessActivity.mBtnConfirm and attaches a
 * listener, and unbind later removes both the field value and the listener.
 */
package com.prinenix.ui.evaluate.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

/**
 * Binds the confirm button; its click calls the no-argument onViewClicked.
 */
public class EvaluateAddSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateAddSuccessActivity target;

  /**
   * Keeps the button apart from the activity's field, so that unbind can still reach the view
   * after the activity's field has been nulled.
   */
  private View mBtnConfirmView;

  @UiThread
  public EvaluateAddSuccessActivity_ViewBinding(EvaluateAddSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAddSuccessActivity_ViewBinding(final EvaluateAddSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handed on, so
    // a quick double tap runs the confirm action once.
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
    EvaluateAddSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;

    // The listener captured target, so leaving it on the view would keep the activity reachable
    // through the button.
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
