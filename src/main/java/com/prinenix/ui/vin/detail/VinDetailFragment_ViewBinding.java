/*
 * Binds VinDetailFragment's mRecyclerView to the recyclerView id under the fragment's root view,
 * and nulls it in unbind.
 */
package com.prinenix.ui.vin.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class VinDetailFragment_ViewBinding implements Unbinder {
  private VinDetailFragment target;

  @UiThread
  public VinDetailFragment_ViewBinding(VinDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinDetailFragment target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
