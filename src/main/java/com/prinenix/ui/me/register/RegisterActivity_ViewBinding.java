/*
 * Wires RegisterActivity to its layout: finds the phone field and get-code button under a root
 * view, stores them in the activity, and sends debounced clicks on the button to
 * target.onViewClicked(); unbind clears them and may run only once.
 */
package com.prinenix.ui.me.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.prinenix.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Get-code button kept so unbind can remove its listener.
     */
    private View view2131230790;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Throws if R.id.et_phone is missing or is not a ClearEditText.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
        target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
        view2131230790 = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind throws instead of nulling twice.
        this.target = null;

        target.mEtPhone = null;
        target.mBtnGetVerifyCode = null;

        // Removing the listener stops the button holding a reference to the activity.
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
    }
}
