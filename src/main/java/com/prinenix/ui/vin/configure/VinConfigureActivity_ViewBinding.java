/*
 * Binds VinConfigureActivity's six view fields and sends clicks on the query button to the
 * no-argument onViewClicked. The one-argument constructor uses the activity's decor view as the
 * search root. unbind may run only once; it clears every field and the button's listener.
 */
package com.prinenix.ui.vin.configure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.WrapLayout;

public class VinConfigureActivity_ViewBinding implements Unbinder {
  private VinConfigureActivity target;

  /**
   * Held only so unbind can remove the query button's listener.
   */
  private View view2131230798;

  @UiThread
  public VinConfigureActivity_ViewBinding(VinConfigureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinConfigureActivity_ViewBinding(final VinConfigureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that message.
    target.mWlyHas = Utils.findRequiredViewAsType(source, R.id.wly_has, "field 'mWlyHas'", WrapLayout.class);
    target.mLlDiffParent = Utils.findRequiredViewAsType(source, R.id.ll_diff_parent, "field 'mLlDiffParent'", LinearLayout.class);
    target.mLlCarModel = Utils.findRequiredViewAsType(source, R.id.ll_car_model, "field 'mLlCarModel'", LinearLayout.class);
    target.mFlDiff = Utils.findRequiredViewAsType(source, R.id.fl_diff, "field 'mFlDiff'", LinearLayout.class);
    target.mFlHas = Utils.findRequiredViewAsType(source, R.id.fl_has, "field 'mFlHas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    view2131230798 = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap calls onViewClicked and submits only once.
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
    VinConfigureActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWlyHas = null;
    target.mLlDiffParent = null;
    target.mLlCarModel = null;
    target.mFlDiff = null;
    target.mFlHas = null;
    target.mBtnQuery = null;

    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
