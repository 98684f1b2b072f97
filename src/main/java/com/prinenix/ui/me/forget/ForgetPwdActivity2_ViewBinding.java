/*
 * A ButterKnife binding for ForgetPwdActivity2. It fills six view fields from the decor view or a
 * given root. The three clickable views all get a debounced listener that calls the single
 * onViewClicked(View), which tells them apart by view id. unbind nulls every field and removes the
 * three listeners.
 */
package com.prinenix.ui.me.forget;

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

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  private View mTvReSendCodeView;

  private View mBtnConfirmView;

  private View mTvServiceView;

  @UiThread
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    // These three views are only looked up and cast, with no listener.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", VerificationCodeEditText.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_send_code, "field 'mTvReSendCode' and method 'onViewClicked'");
    target.mTvReSendCode = Utils.castView(view, R.id.tv_re_send_code, "field 'mTvReSendCode'", TextView.class);
    mTvReSendCodeView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id; debouncing drops a
    // second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button uses the same handler as resend; only the view id passed along decides
    // the branch.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service text is wired to the same handler, so its click also reaches the activity's
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    mTvServiceView = view;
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
    ForgetPwdActivity2 target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mEtCode = null;
    target.mTvError = null;
    target.mTvReSendCode = null;
    target.mBtnConfirm = null;
    target.mTvService = null;

    // Listeners are removed before the references are dropped so that the views no longer point
    // back into the activity.
    mTvReSendCodeView.setOnClickListener(null);
    mTvReSendCodeView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
    mTvServiceView.setOnClickListener(null);
    mTvServiceView = null;
  }
}
