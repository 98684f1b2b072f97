/*
 * Connects EvaluateActivity to its layout. It finds the start button, stores it in the activity's
 * mBtnStartEvaluate field and routes its debounced clicks to onViewClicked. unbind undoes both the
 * field and the listener.
 */
package com.prinenix.ui.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * The button is kept here as well as in the activity field so that unbind can remove its
   * listener after the field has been cleared.
   */
  private View btnStartEvaluateView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With only an activity given, the lookup root is the window's decor view, so the button must
    // already be in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_start_evaluate, "field 'mBtnStartEvaluate' and method 'onViewClicked'");
    target.mBtnStartEvaluate = Utils.castView(view, R.id.btn_start_evaluate, "field 'mBtnStartEvaluate'", Button.class);
    btnStartEvaluateView = view;
    // The debouncing listener drops extra taps that arrive while a click is still pending, so one
    // tap starts one login check.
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
    EvaluateActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStartEvaluate = null;

    // Removing the listener means the button no longer holds the anonymous listener that refers to
    // the activity.
    btnStartEvaluateView.setOnClickListener(null);
    btnStartEvaluateView = null;
  }
}
