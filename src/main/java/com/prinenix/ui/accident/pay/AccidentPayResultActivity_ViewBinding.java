/*
 * Binds the result screen's single button into AccidentPayResultActivity and routes its clicks to
 * onViewClicked; unbind() reverses this and may be called once.
 */
package com.prinenix.ui.accident.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class AccidentPayResultActivity_ViewBinding implements Unbinder {
  private AccidentPayResultActivity target;

  /**
   * Kept so unbind() can remove the click listener after the field is cleared.
   */
  private View mBtnOpenView;

  @UiThread
  public AccidentPayResultActivity_ViewBinding(AccidentPayResultActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentPayResultActivity_ViewBinding(final AccidentPayResultActivity target, View source
  ) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    mBtnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentPayResultActivity target = this.target;
    // A second unbind() fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;

    mBtnOpenView.setOnClickListener(null);
    mBtnOpenView = null;
  }
}
