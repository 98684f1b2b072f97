/*
 * Wires MeFragment to its layout with ButterKnife helpers. The constructor finds each required
 * view in source, assigns the phone text and the login button to the fragment, and gives each of
 * the nine clickable views a debouncing listener that forwards to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind may run only once,
 * and it leaves the fragment's view fields null.
 */
package com.prinenix.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

/**
 * Binds the header views of the Me tab and routes every entry to onViewClicked with the clicked
 * view.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Clickable views are held here because unbind needs them to remove the listeners; eight of the
   * nine are not fields of the fragment at all.
   */
  private View mBtnLoginView;

  private View mTvValuationRecordView;

  private View mTvSellCarRecordView;

  private View mTvMortgageRecordView;

  private View mTvEvaluateRecordView;

  private View mTvMoreView;

  private View mTvFeedbackView;

  private View mTvServiceView;

  private View mTvAboutView;

  /**
   * There is no single-argument form, so the caller must pass the fragment's root view as source.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The login button is both a field and a click target, so it is found once as a plain View and
    // then cast. The description names both uses for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    mBtnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only for clicks. Each is looked up, remembered in its field,
    // and given a listener that passes the same view to onViewClicked, where its id selects the
    // action.
    view = Utils.findRequiredView(source, R.id.tv_valuation_record, "method 'onViewClicked'");
    mTvValuationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_car_record, "method 'onViewClicked'");
    mTvSellCarRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mortgage_record, "method 'onViewClicked'");
    mTvMortgageRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_record, "method 'onViewClicked'");
    mTvEvaluateRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    mTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    mTvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    mTvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    mTvAboutView = view;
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
    MeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first so the fragment no longer points at views of a
    // destroyed layout.
    target.mTvPhone = null;
    target.mBtnLogin = null;

    // Each listener is removed before its reference is dropped, which cuts the link from the view
    // back to this binding and the fragment.
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mTvValuationRecordView.setOnClickListener(null);
    mTvValuationRecordView = null;
    mTvSellCarRecordView.setOnClickListener(null);
    mTvSellCarRecordView = null;
    mTvMortgageRecordView.setOnClickListener(null);
    mTvMortgageRecordView = null;
    mTvEvaluateRecordView.setOnClickListener(null);
    mTvEvaluateRecordView = null;
    mTvMoreView.setOnClickListener(null);
    mTvMoreView = null;
    mTvFeedbackView.setOnClickListener(null);
    mTvFeedbackView = null;
    mTvServiceView.setOnClickListener(null);
    mTvServiceView = null;
    mTvAboutView.setOnClickListener(null);
    mTvAboutView = null;
  }
}
