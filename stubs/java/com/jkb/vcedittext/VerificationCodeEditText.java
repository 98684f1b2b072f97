// Stand-in for jkb VerificationCodeEditText: com.jkb.vcedittext.VerificationCodeEditText
// (an EditText for a short numeric code: at most 4 digits, each drawn centred in its own cell over
// an underline; the underline of the next cell to fill is drawn in the text colour).
package com.jkb.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeEditText extends EditText {

    /**
     * 验证码位数
     */
    private static final int FIGURES = 4;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mLineHeight = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits are drawn here cell by cell instead of as one line of text.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellWidth = width / (float) FIGURES;
        float gap = cellWidth / 8;
        String code = getText().toString();

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;

        for (int i = 0; i < FIGURES; i++) {
            float left = getPaddingLeft() + i * cellWidth;
            if (i < code.length()) {
                canvas.drawText(code, i, i + 1, left + cellWidth / 2, baseline, textPaint);
            }
            mLinePaint.setColor(i == code.length() ? getCurrentTextColor() : Color.parseColor("#FFDDDDDD"));
            canvas.drawRect(left + gap, getHeight() - getPaddingBottom() - mLineHeight,
                    left + cellWidth - gap, getHeight() - getPaddingBottom(), mLinePaint);
        }
    }
}
