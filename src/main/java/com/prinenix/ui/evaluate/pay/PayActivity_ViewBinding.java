/*
 * Connects PayActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the activity, and routes clicks on the WeChat
 * row, the Alipay row and the pay button to onViewClicked. The three clickable views are also kept
 * here so unbind can detach their listeners and drop every reference in one call.
 */
package com.prinenix.ui.evaluate.pay;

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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the next two fields serve the
   * same purpose for the other clickable views.
   */
  private View view2131231035;

  private View view2131231004;

  private View view2131230795;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent from the layout, so every id bound here must
    // exist in activity_pay.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    view2131231035 = view;
    // The debouncing listener drops taps that arrive before the previous one has been processed,
    // then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'mImgAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'mLlAli' and method 'onViewClicked'");
    target.mLlAli = Utils.castView(view, R.id.ll_ali, "field 'mLlAli'", LinearLayout.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    view2131230795 = view;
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
    PayActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mImgWechat = null;
    target.mLlWechat = null;
    target.mImgAli = null;
    target.mLlAli = null;
    target.mBtnPay = null;

    // Clearing the listeners releases the anonymous listeners' hold on target.
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
