/*
 * Wires RegisterActivity3 to its layout: finds the password field and confirm button under a root
 * view, stores them in the activity, and sends confirm clicks to target.onViewClicked(); unbind
 * clears the fields and listener and may run only once.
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

public class RegisterActivity3_ViewBinding implements Unbinder {
    private RegisterActivity3 target;

    /**
     * Confirm button kept so unbind can remove its listener.
     */
    private View view2131230786;

    @UiThread
    public RegisterActivity3_ViewBinding(RegisterActivity3 target) {
        // Decor view as root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity3_ViewBinding(final RegisterActivity3 target, View source) {
        this.target = target;

        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument handler, so the clicked view isn't passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity3 target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPwd = null;
        target.mBtnConfirm = null;

        view2131230786.setOnClickListener(null);
        view2131230786 = null;
    }
}
