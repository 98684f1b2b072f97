/*
 * A ButterKnife binding for AboutActivity. The constructor looks up the required tv_service view,
 * stores it in mTvService and gives it a debounced listener that calls onViewClicked. unbind
 * reverses both steps.
 */
package com.prinenix.ui.me.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View mTvServiceView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root used to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    mTvServiceView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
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
    AboutActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvService = null;

    mTvServiceView.setOnClickListener(null);
    mTvServiceView = null;
  }
}
