/*
 * Assigns InvalidActivity.mRecyclerView from the recyclerView view of the decor view or of a given
 * source, and unbind undoes this. The constructor throws when the view is absent or has another
 * type.
 */
package com.prinenix.ui.evaluate.invalid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenix.R;

public class InvalidActivity_ViewBinding implements Unbinder {
  private InvalidActivity target;

  @UiThread
  public InvalidActivity_ViewBinding(InvalidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidActivity_ViewBinding(InvalidActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidActivity target = this.target;
    // A repeated unbind fails here instead of nulling the field of an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
