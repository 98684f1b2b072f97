/*
 * Binds the pay screen's views into AccidentPayActivity's fields and sends clicks on the WeChat
 * row, Alipay row and pay button to onViewClicked. The constructor looks each view up by id under
 * a root view, so it must run after the layout is inflated. unbind() clears the fields and
 * listeners and may be called once.
 */
package com.prinenix.ui.accident.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class AccidentPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses it to detect a second call.
   */
  private AccidentPayActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the target's
   * fields are cleared.
   */
  private View mLlWechatView;
  private View mLlAliView;
  private View mBtnPayView;

  @UiThread
  public AccidentPayActivity_ViewBinding(AccidentPayActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentPayActivity_ViewBinding(final AccidentPayActivity target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
    // findRequiredView fails with an error naming this field and method when the layout lacks the
    // id, instead of returning null.
    View view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    mLlWechatView = view;
    // ButterKnife's debouncing listener ignores a further click arriving before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay image gets no listener; taps on it reach onViewClicked through its row, ll_ali.
    target.mImgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'mImgAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'mLlAli' and method 'onViewClicked'");
    target.mLlAli = Utils.castView(view, R.id.ll_ali, "field 'mLlAli'", LinearLayout.class);
    mLlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    mBtnPayView = view;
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
    AccidentPayActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mImgWechat = null;
    target.mLlWechat = null;
    target.mImgAli = null;
    target.mLlAli = null;
    target.mBtnPay = null;

    // Removing each listener drops the listener's reference to the activity, so the views no
    // longer keep it alive.
    mLlWechatView.setOnClickListener(null);
    mLlWechatView = null;
    mLlAliView.setOnClickListener(null);
    mLlAliView = null;
    mBtnPayView.setOnClickListener(null);
    mBtnPayView = null;
  }
}
