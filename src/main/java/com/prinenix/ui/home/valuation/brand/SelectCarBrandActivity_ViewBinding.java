/*
 * Finds this screen's views by id, stores them on the activity's fields and routes clicks on the
 * search box to onViewClicked. unbind clears these fields again and removes the click listener.
 */
package com.prinenix.ui.home.valuation.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.IndexLayout;

public class SelectCarBrandActivity_ViewBinding implements Unbinder {
  private SelectCarBrandActivity target;

  private View flSearchView;

  @UiThread
  public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarBrandActivity_ViewBinding(final SelectCarBrandActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the layout has no view with
    // this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", IndexLayout.class);
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.flSearch, "field 'mFlSearch'", FrameLayout.class);
    // Kept so unbind can later remove this view's click listener.
    flSearchView = view;
    // The debouncing listener drops clicks that follow another one too closely, so a fast double
    // tap opens the search screen only once.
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
    SelectCarBrandActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexLayout = null;
    target.mFlSearch = null;

    flSearchView.setOnClickListener(null);
    flSearchView = null;
  }
}
