/*
 * Binds CodeLoginFragment's phone field and get-code button from the supplied root view, and sends
 * debounced button clicks to onViewClicked; unbind clears both fields and the listener.
 */
package com.prinenix.ui.me.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.ClearEditText;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  private CodeLoginFragment target;

  private View btnGetVerifyCodeView;

  @UiThread
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
    // The button is kept so its listener can be removed in unbind after the fragment's fields are
    // nulled.
    btnGetVerifyCodeView = view;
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
    CodeLoginFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnGetVerifyCode = null;

    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
  }
}
