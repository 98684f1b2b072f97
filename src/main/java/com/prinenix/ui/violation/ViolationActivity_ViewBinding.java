/*
 * Connects ViolationActivity's annotated fields to views found under a root view, and sends clicks
 * on the region container and the query button to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. The two clickable views are kept in fields so that unbind
 * can remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.prinenix.ui.violation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class ViolationActivity_ViewBinding implements Unbinder {
  private ViolationActivity target;

  /**
   * Kept only so unbind can detach the region container's click listener; the next field does the
   * same for the query button.
   */
  private View view2131230873;

  private View view2131230798;

  @UiThread
  public ViolationActivity_ViewBinding(ViolationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationActivity_ViewBinding(final ViolationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, so layout ids and
    // field types must match.
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mTvVinCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_count, "field 'mTvVinCount'", TextView.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    target.mEtEngineNum = Utils.findRequiredViewAsType(source, R.id.et_engine_num, "field 'mEtEngineNum'", EditText.class);
    target.mTvCarRegion = Utils.findRequiredViewAsType(source, R.id.tv_car_region, "field 'mTvCarRegion'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.fl_car_region, "field 'mFlCarRegion' and method 'onViewClicked'");
    target.mFlCarRegion = Utils.castView(view, R.id.fl_car_region, "field 'mFlCarRegion'", FrameLayout.class);
    view2131230873 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVin = null;
    target.mTvVinCount = null;
    target.mTvErrorTips = null;
    target.mEtEngineNum = null;
    target.mTvCarRegion = null;
    target.mFlCarRegion = null;
    target.mEtCarNumber = null;
    target.mBtnQuery = null;

    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
