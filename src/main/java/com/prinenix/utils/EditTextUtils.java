/*
 * Ties a button's enabled state to the exact length of an EditText's text.
 */
package com.prinenix.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 手机号输入框:输满11位时按钮才可点击
     */
    public static void setEditTextPhoneStatus(EditText editText, Button button) {
        // The default overload requires exactly 11 characters.
        setEditTextPhoneStatus(editText, button, 11);
    }

    /**
     * 输入长度正好等于length时按钮才可点击,否则立即置灰
     */
    public static void setEditTextPhoneStatus(EditText editText, final Button button, final int length) {
        // Sets the state once for the current text because the watcher reacts only to later edits;
        // with length 11, a prefilled 11-character field starts enabled.
        button.setEnabled(editText.length() == length);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length must match exactly: with length 11, both 10 and 12 characters disable
                // the button.
                if (s.length() == length) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
