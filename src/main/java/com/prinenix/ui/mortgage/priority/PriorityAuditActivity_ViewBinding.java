/*
 * Connects PriorityAuditActivity's view fields to the layout and routes their clicks. The
 * constructor looks up each required view by id and casts it into the matching activity field. It
 * keeps its own reference to each view and sets a debouncing listener that passes the tapped view
 * to onViewClicked. unbind reverses this once by clearing the activity's fields and removing every
 * listener, and a second call throws.
 */
package com.prinenix.ui.mortgage.priority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class PriorityAuditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PriorityAuditActivity target;
  /**
   * These references are kept apart from the activity's fields so unbind can remove listeners
   * after those fields are nulled.
   */
  private View viewImg01;
  private View viewIb01;
  private View viewImg02;
  private View viewIb02;
  private View viewImg03;
  private View viewIb03;
  private View viewTvCommit;

  @UiThread
  public PriorityAuditActivity_ViewBinding(PriorityAuditActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriorityAuditActivity_ViewBinding(final PriorityAuditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from the layout, and the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.img_01, "field 'mImg01' and method 'onViewClicked'");
    target.mImg01 = Utils.castView(view, R.id.img_01, "field 'mImg01'", ImageView.class);
    viewImg01 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_01, "field 'mIb01' and method 'onViewClicked'");
    target.mIb01 = Utils.castView(view, R.id.ib_01, "field 'mIb01'", ImageButton.class);
    viewIb01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_02, "field 'mImg02' and method 'onViewClicked'");
    target.mImg02 = Utils.castView(view, R.id.img_02, "field 'mImg02'", ImageView.class);
    viewImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_02, "field 'mIb02' and method 'onViewClicked'");
    target.mIb02 = Utils.castView(view, R.id.ib_02, "field 'mIb02'", ImageButton.class);
    viewIb02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_03, "field 'mImg03' and method 'onViewClicked'");
    target.mImg03 = Utils.castView(view, R.id.img_03, "field 'mImg03'", ImageView.class);
    viewImg03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_03, "field 'mIb03' and method 'onViewClicked'");
    target.mIb03 = Utils.castView(view, R.id.ib_03, "field 'mIb03'", ImageButton.class);
    viewIb03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view goes to the same onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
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
    PriorityAuditActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg01 = null;
    target.mIb01 = null;
    target.mImg02 = null;
    target.mIb02 = null;
    target.mImg03 = null;
    target.mIb03 = null;
    target.mTvCommit = null;

    // Removing listeners stops clicks from reaching the activity after unbind.
    viewImg01.setOnClickListener(null);
    viewImg01 = null;
    viewIb01.setOnClickListener(null);
    viewIb01 = null;
    viewImg02.setOnClickListener(null);
    viewImg02 = null;
    viewIb02.setOnClickListener(null);
    viewIb02 = null;
    viewImg03.setOnClickListener(null);
    viewImg03 = null;
    viewIb03.setOnClickListener(null);
    viewIb03 = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
