/*
 * Binds LoginActivity's two underline views and two tab header areas by view id. Taps on either
 * area go through debouncing listeners to the same onViewClicked(View), which tells the areas
 * apart by id. unbind nulls the four fields and removes both listeners, and a second call throws.
 */
package com.prinenix.ui.me.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View rlPwdLoginView;

  private View rlCodeLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The underlines are bound as plain View, so no castView step is needed.
    target.mVPwdLoginLine = Utils.findRequiredView(source, R.id.v_pwd_login_line, "field 'mVPwdLoginLine'");
    view = Utils.findRequiredView(source, R.id.rl_pwd_login, "field 'mRlPwdLogin' and method 'onViewClicked'");
    target.mRlPwdLogin = Utils.castView(view, R.id.rl_pwd_login, "field 'mRlPwdLogin'", RelativeLayout.class);
    rlPwdLoginView = view;
    // The tapped view p0 is passed through so LoginActivity can switch on its id. The debouncing
    // listener drops a tap that follows another too closely, which keeps a quick double tap from
    // running switchTab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVCodeLoginLine = Utils.findRequiredView(source, R.id.v_code_login_line, "field 'mVCodeLoginLine'");
    view = Utils.findRequiredView(source, R.id.rl_code_login, "field 'mRlCodeLogin' and method 'onViewClicked'");
    target.mRlCodeLogin = Utils.castView(view, R.id.rl_code_login, "field 'mRlCodeLogin'", RelativeLayout.class);
    // A separate reference is kept for each tap area because both listeners must be removed in
    // unbind.
    rlCodeLoginView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVPwdLoginLine = null;
    target.mRlPwdLogin = null;
    target.mVCodeLoginLine = null;
    target.mRlCodeLogin = null;

    // The listeners are removed through the kept references, because the activity's fields were
    // nulled just above.
    rlPwdLoginView.setOnClickListener(null);
    rlPwdLoginView = null;
    rlCodeLoginView.setOnClickListener(null);
    rlCodeLoginView = null;
  }
}
