/*
 * Binds PwdLoginFragment's phone and password fields and its forgot-password and login views from
 * the given root, routing both clicks to onViewClicked through debouncing listeners. unbind sets
 * the fragment's fields to null and removes the listeners, and it throws if called a second time.
 */
package com.prinenix.ui.me.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.ClearEditText;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  private PwdLoginFragment target;

  private View view2131231255;

  private View view2131230791;

  @UiThread
  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    // Kept so unbind can detach the listener; mEtPhone and mEtPwd have no listener and are not
    // stored here.
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131230791 = view;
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
    PwdLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at once.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mTvForgetPwd = null;
    target.mBtnLogin = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
