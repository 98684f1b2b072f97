/*
 * Attaches the views of SelectCarModelActivity by id and detaches them again. Either constructor
 * looks up the logo image, name text and list under a root view and stores them in the activity's
 * fields; unbind nulls those fields and may run only once.
 */
package com.prinenix.ui.home.valuation.brand.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class SelectCarModelActivity_ViewBinding implements Unbinder {
  private SelectCarModelActivity target;

  @UiThread
  public SelectCarModelActivity_ViewBinding(SelectCarModelActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarModelActivity_ViewBinding(SelectCarModelActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given type, and the quoted
    // text names the field in the message.
    target.mImgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'mImgBrandLogo'", ImageView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarModelActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBrandLogo = null;
    target.mTvBrandName = null;
    target.mRecyclerView = null;
  }
}
