/*
 * Connects the activity's three @BindView fields to views found under a root view, and unbind sets
 * those fields back to null.
 */
package com.prinenix.ui.home.valuation.brand.series;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class SelectCarSeriesActivity_ViewBinding implements Unbinder {
  private SelectCarSeriesActivity target;

  @UiThread
  public SelectCarSeriesActivity_ViewBinding(SelectCarSeriesActivity target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarSeriesActivity_ViewBinding(SelectCarSeriesActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name appears in that error.
    target.mImgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'mImgBrandLogo'", ImageView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarSeriesActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBrandLogo = null;
    target.mTvBrandName = null;
    target.mRecyclerView = null;
  }
}
