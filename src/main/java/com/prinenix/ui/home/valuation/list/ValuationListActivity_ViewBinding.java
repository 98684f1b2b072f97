/*
 * Binds ValuationListActivity to its layout: the required recyclerView is looked up under the root
 * view and assigned to mRecyclerView, and unbind later drops that reference.
 */
package com.prinenix.ui.home.valuation.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class ValuationListActivity_ViewBinding implements Unbinder {
  private ValuationListActivity target;

  @UiThread
  public ValuationListActivity_ViewBinding(ValuationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValuationListActivity_ViewBinding(ValuationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuationListActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
