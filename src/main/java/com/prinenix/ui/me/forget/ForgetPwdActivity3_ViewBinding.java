/*
 * Binds ForgetPwdActivity3's password field and confirm button by view id through ButterKnife, and
 * sends button clicks through a debouncing listener to onViewClicked; unbind undoes the wiring.
 */
package com.prinenix.ui.me.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.ClearEditText;

public class ForgetPwdActivity3_ViewBinding implements Unbinder {
  private ForgetPwdActivity3 target;

  private View btnConfirmView;

  @UiThread
  public ForgetPwdActivity3_ViewBinding(ForgetPwdActivity3 target) {
    // This form searches the activity window's decor view, so the layout must already be set or
    // findRequiredView cannot find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity3_ViewBinding(final ForgetPwdActivity3 target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // The button is kept here so unbind can still remove its listener after the activity's field
    // has been nulled.
    btnConfirmView = view;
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
    ForgetPwdActivity3 target = this.target;
    // unbind can succeed only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mBtnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
