/*
 * Binds VinPayResultActivity's single button to its field and click handler, and removes that link
 * on unbind. The button's listener calls the no-argument onViewClicked, because the handler does
 * not need the view.
 */
package com.prinenix.ui.vin.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class VinPayResultActivity_ViewBinding implements Unbinder {
  private VinPayResultActivity target;

  /**
   * Kept so unbind can clear the button's listener.
   */
  private View view2131230794;

  @UiThread
  public VinPayResultActivity_ViewBinding(VinPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinPayResultActivity_ViewBinding(final VinPayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    view2131230794 = view;
    // Forwards debounced clicks to the activity's status request.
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
    VinPayResultActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;

    // Clears the listener so the button no longer references the activity.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
