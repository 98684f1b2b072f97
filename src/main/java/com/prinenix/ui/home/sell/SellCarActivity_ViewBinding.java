/*
 * Connects the sell-car form's four text views to the activity. Each view is looked up by id, cast
 * to TextView, stored in the matching field and given a click listener that forwards to
 * onViewClicked. The constructor fails at once if any view is missing. unbind clears the four
 * fields, detaches every listener, and may run only once.
 */
package com.prinenix.ui.home.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class SellCarActivity_ViewBinding implements Unbinder {
  private SellCarActivity target;

  private View mTvCarBrandView;
  private View mTvRegionView;
  private View mTvIntentionView;
  private View mTvCommitView;

  @UiThread
  public SellCarActivity_ViewBinding(SellCarActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCarActivity_ViewBinding(final SellCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'mTvCarBrand' and method 'onViewClicked'");
    target.mTvCarBrand = Utils.castView(view, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    // Each clickable view is also held here so that unbind can remove its listener after the
    // activity field has been cleared.
    mTvCarBrandView = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'mTvRegion' and method 'onViewClicked'");
    target.mTvRegion = Utils.castView(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    mTvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention, "field 'mTvIntention' and method 'onViewClicked'");
    target.mTvIntention = Utils.castView(view, R.id.tv_intention, "field 'mTvIntention'", TextView.class);
    mTvIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    mTvCommitView = view;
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
    SellCarActivity target = this.target;
    // A second unbind call ends here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarBrand = null;
    target.mTvRegion = null;
    target.mTvIntention = null;
    target.mTvCommit = null;

    // Each listener captures the activity, so removing it stops the views from holding the
    // activity after unbinding.
    mTvCarBrandView.setOnClickListener(null);
    mTvCarBrandView = null;
    mTvRegionView.setOnClickListener(null);
    mTvRegionView = null;
    mTvIntentionView.setOnClickListener(null);
    mTvIntentionView = null;
    mTvCommitView.setOnClickListener(null);
    mTvCommitView = null;
  }
}
