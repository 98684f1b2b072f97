/*
 * Wires the region-selection screen's views to its activity. Two text views are stored in fields
 * and become click targets that forward to the activity's onViewClicked. The list and index views
 * are looked up and stored as well. The constructor does every lookup at once, so a missing view
 * id fails straight away. unbind must then run exactly once to drop the references and detach the
 * listeners.
 */
package com.prinenix.ui.home.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.IndexLayout;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  private View mTvLocationView;
  private View mTvReLocationView;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegionActivity_ViewBinding(final SelectRegionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mBtnLocation' and method 'onViewClicked'");
    target.mBtnLocation = Utils.castView(view, R.id.tv_location, "field 'mBtnLocation'", TextView.class);
    // The view is kept apart from the activity field so that unbind can still detach the listener
    // after that field is cleared.
    mTvLocationView = view;
    // The listener captures the activity, so it has to be removed in unbind for the view to stop
    // referencing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_location, "field 'mTvReLocation' and method 'onViewClicked'");
    target.mTvReLocation = Utils.castView(view, R.id.tv_re_location, "field 'mTvReLocation'", TextView.class);
    mTvReLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", IndexLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionActivity target = this.target;
    // A second unbind call ends here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLocation = null;
    target.mTvReLocation = null;
    target.mRecyclerView = null;
    target.mIndexLayout = null;

    mTvLocationView.setOnClickListener(null);
    mTvLocationView = null;
    mTvReLocationView.setOnClickListener(null);
    mTvReLocationView = null;
  }
}
