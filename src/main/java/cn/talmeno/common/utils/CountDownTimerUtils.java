/*
 * Drives a resend button. Each tick disables the TextView and shows the whole seconds left, and
 * the finish restores the resend text and enables the button again.
 */
package cn.talmeno.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 重新发送验证码的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为"重新发送"
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView == null) {
            return;
        }
        mTextView.setEnabled(false);
        // Integer division drops the fraction, so 59,800 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        if (mTextView == null) {
            return;
        }
        mTextView.setText("重新发送");
        mTextView.setEnabled(true);
    }

    /**
     * 页面销毁时调用，释放TextView，之后的回调不再修改它
     */
    public void onDestory() {
        // The timer keeps running; its later callbacks see null and return early.
        mTextView = null;
    }
}
