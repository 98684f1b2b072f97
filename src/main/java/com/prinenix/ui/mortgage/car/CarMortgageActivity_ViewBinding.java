/*
 * Connects the recycler view and the apply button of CarMortgageActivity, and removes those links
 * in unbind. Only the button gets a click listener. The header views are found by hand in the
 * activity.
 */
package com.prinenix.ui.mortgage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class CarMortgageActivity_ViewBinding implements Unbinder {
  private CarMortgageActivity target;

  private View mBtnApplyView;

  @UiThread
  public CarMortgageActivity_ViewBinding(CarMortgageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarMortgageActivity_ViewBinding(final CarMortgageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step, and fails with the quoted
    // description if the id is absent.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    mBtnApplyView = view;
    // onViewClicked takes no arguments, so the clicked view is dropped. Repeated taps are
    // debounced.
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
    CarMortgageActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnApply = null;

    // The button's listener is cleared so it no longer refers back to the activity.
    mBtnApplyView.setOnClickListener(null);
    mBtnApplyView = null;
  }
}
