/*
 * Attaches the views of SearchBrandActivity by id, connects the cancel and clear-history texts to
 * its onViewClicked, and undoes both on unbind. The two clickable views are also kept in fields of
 * this object, so unbind can remove their listeners after the activity's own fields are nulled.
 * unbind may run only once; a second call throws.
 */
package com.prinenix.ui.home.valuation.brand.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class SearchBrandActivity_ViewBinding implements Unbinder {
  private SearchBrandActivity target;

  /**
   * Held only so unbind can detach the click listeners, because the activity's fields are nulled
   * before that step.
   */
  private View tvCancelView;
  private View tvHistoryClearView;

  @UiThread
  public SearchBrandActivity_ViewBinding(SearchBrandActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBrandActivity_ViewBinding(final SearchBrandActivity target, View source) {
    this.target = target;

    View view;
    target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'mEtBrand'", EditText.class);
    // findRequiredView followed by castView is used where one view feeds both a field and a click
    // handler, so the view is looked up only once.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'mTvHistoryClear' and method 'onViewClicked'");
    target.mTvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'mTvHistoryClear'", TextView.class);
    tvHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBrandActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBrand = null;
    target.mTvCancel = null;
    target.mTvHistoryClear = null;
    target.mRvHistory = null;
    target.mLlHistory = null;
    target.mRvBrand = null;

    // Removing the listeners stops clicks from reaching the activity after it is unbound.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvHistoryClearView.setOnClickListener(null);
    tvHistoryClearView = null;
  }
}
