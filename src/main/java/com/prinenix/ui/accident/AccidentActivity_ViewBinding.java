/*
 * Connects AccidentActivity's fields to the views of its layout and sends clicks on the region row
 * and the query button to onViewClicked. Each view is found by id under the source view, which
 * defaults to the window's decor view; a missing or wrongly typed view raises an exception naming
 * the field from its description string. The two clickable views are also kept here so that unbind
 * can remove their listeners, after which unbind clears every field and refuses to run twice.
 */
package com.prinenix.ui.accident;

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

public class AccidentActivity_ViewBinding implements Unbinder {
  private AccidentActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View flCarRegionView;

  private View btnQueryView;

  @UiThread
  public AccidentActivity_ViewBinding(AccidentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentActivity_ViewBinding(final AccidentActivity target, View source) {
    this.target = target;

    View view;
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mTvVinCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_count, "field 'mTvVinCount'", TextView.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    target.mEtEngineNum = Utils.findRequiredViewAsType(source, R.id.et_engine_num, "field 'mEtEngineNum'", EditText.class);
    target.mTvCarRegion = Utils.findRequiredViewAsType(source, R.id.tv_car_region, "field 'mTvCarRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_car_region, "field 'mFlCarRegion' and method 'onViewClicked'");
    target.mFlCarRegion = Utils.castView(view, R.id.fl_car_region, "field 'mFlCarRegion'", FrameLayout.class);
    flCarRegionView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    // Same debounced routing as the region row; onViewClicked tells the two views apart by id.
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
    AccidentActivity target = this.target;
    // A second unbind fails at once because target was already cleared.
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

    // Listeners are removed so these views no longer call into the unbound activity.
    flCarRegionView.setOnClickListener(null);
    flCarRegionView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
