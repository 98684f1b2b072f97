/*
 * Wires RegisterActivity2 to its layout: it finds each view under a root view and stores it in the
 * activity's field. Clicks on the resend text, confirm button, agreement toggle and service text
 * go to target.onViewClicked(View). The four clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls the activity's view fields and may run only once; a second
 * call throws.
 */
package com.prinenix.ui.me.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.jkb.vcedittext.VerificationCodeEditText;

public class RegisterActivity2_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there as the already-unbound guard.
     */
    private RegisterActivity2 target;

    /**
     * Set in binding order: resend text, confirm button, agreement toggle, service text.
     */
    private View view2131231298;
    private View view2131230786;
    private View view2131231092;
    private View view2131231314;

    @UiThread
    public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has
        // another type; the quoted text names the field in that error.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", VerificationCodeEditText.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        View view;
        // Found and cast in two steps because the same View is also kept and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_re_send_code, "field 'mTvReSendCode' and method 'onViewClicked'");
        target.mTvReSendCode = Utils.castView(view, R.id.tv_re_send_code, "field 'mTvReSendCode'", TextView.class);
        view2131231298 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can switch on its id.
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
        view = Utils.findRequiredView(source, R.id.rb_service, "field 'mRbService' and method 'onViewClicked'");
        target.mRbService = Utils.castView(view, R.id.rb_service, "field 'mRbService'", RadioButton.class);
        view2131231092 = view;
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
        RegisterActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.mTvTips = null;
        target.mEtCode = null;
        target.mTvError = null;
        target.mTvReSendCode = null;
        target.mBtnConfirm = null;
        target.mRbService = null;
        target.mTvService = null;

        // Listeners are removed because each holds target, which would keep the activity reachable
        // from the views.
        view2131231298.setOnClickListener(null);
        view2131231298 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131231092.setOnClickListener(null);
        view2131231092 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
    }
}
