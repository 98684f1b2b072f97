/*
 * Binds the success screen's confirm button to its activity field and forwards its clicks to
 * onViewClicked, which takes no view argument. unbind clears the field, removes the listener, and
 * throws if it is called a second time.
 */
package com.prinenix.ui.home.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class SellCarSuccessActivity_ViewBinding implements Unbinder {
  private SellCarSuccessActivity target;

  private View mBtnConfirmView;

  @UiThread
  public SellCarSuccessActivity_ViewBinding(SellCarSuccessActivity target) {
    // Looks the button up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCarSuccessActivity_ViewBinding(final SellCarSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // The view is held separately so that the listener, which captures the activity, can be
    // detached in unbind after the field is cleared.
    mBtnConfirmView = view;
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
    SellCarSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;

    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
