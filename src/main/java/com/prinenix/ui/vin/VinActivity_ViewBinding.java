/*
 * Binds VinActivity's five view fields to their layout views and routes clicks on the query button
 * and the tips row to onViewClicked. The one-argument constructor searches the activity's decor
 * view. unbind may run only once; it clears the fields and detaches both click listeners.
 */
package com.prinenix.ui.vin;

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

public class VinActivity_ViewBinding implements Unbinder {
  private VinActivity target;

  /**
   * Kept only so unbind can detach the query button's listener; view2131231034 does the same for
   * the tips row.
   */
  private View view2131230798;

  private View view2131231034;

  @UiThread
  public VinActivity_ViewBinding(VinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinActivity_ViewBinding(final VinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that message.
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mTvVinCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_count, "field 'mTvVinCount'", TextView.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    view2131230798 = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap on the query button calls onViewClicked once.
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
    VinActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVin = null;
    target.mTvVinCount = null;
    target.mTvErrorTips = null;
    target.mBtnQuery = null;
    target.mLlVinTips = null;

    // Clearing the listeners drops the anonymous listeners, each of which holds the activity.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
