/*
 * Connects LoginInputCodeActivity to its layout: the constructor finds each annotated view,
 * assigns it to the activity's field, and attaches click listeners that forward to onViewClicked
 * for the resend, confirm and service views. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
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
import com.jkb.vcedittext.VerificationCodeEditText;

public class LoginInputCodeActivity_ViewBinding implements Unbinder {
  private LoginInputCodeActivity target;

  private View view2131231298;

  private View view2131230786;

  private View view2131231314;

  @UiThread
  public LoginInputCodeActivity_ViewBinding(LoginInputCodeActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInputCodeActivity_ViewBinding(final LoginInputCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw with the quoted field description, so layout ids and
    // fields must match.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", VerificationCodeEditText.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_send_code, "field 'mTvReSendCode' and method 'onViewClicked'");
    target.mTvReSendCode = Utils.castView(view, R.id.tv_re_send_code, "field 'mTvReSendCode'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners after the activity's
    // fields are cleared.
    view2131231298 = view;
    // ButterKnife's debouncing listener drops clicks that follow each other too quickly, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    view2131231314 = view;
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
    LoginInputCodeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mEtCode = null;
    target.mTvError = null;
    target.mTvReSendCode = null;
    target.mBtnConfirm = null;
    target.mTvService = null;

    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}
