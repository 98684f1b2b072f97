// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: a plain View that keeps
// the settings this project makes and draws its data in onDraw (axis labels, a polyline with dots and
// value texts, the optional fill under the line). No touch, drag, zoom, animation or legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mDragEnabled = true;
    private boolean mTouchEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("0.##");

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // 数据范围
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
        float yPad = (yMax - yMin) * 0.1f;
        final float yLo = yMin - yPad;
        final float yHi = yMax + yPad;
        float xLo = xMin - mXAxis.getSpaceMin();
        float xHi = xMax + mXAxis.getSpaceMax();
        if (xLo == xHi) {
            xLo -= 0.5f;
            xHi += 0.5f;
        }

        float dp = getResources().getDisplayMetrics().density;
        float labelSize = 10f * dp;
        mPaint.setTextSize(labelSize);
        mPaint.setPathEffect(null);

        // Y 轴的刻度：从 yLo 到 yHi 等分
        int yCount = Math.max(2, mAxisLeft.getLabelCount());
        float[] yValues = new float[yCount];
        for (int i = 0; i < yCount; i++) {
            yValues[i] = yLo + (yHi - yLo) * i / (yCount - 1);
        }
        float leftOffset = 8f * dp;
        float rightOffset = 8f * dp;
        if (mAxisLeft.isEnabled()) {
            leftOffset += widestLabel(mAxisLeft, yValues) + 4f * dp;
        }
        if (mAxisRight.isEnabled()) {
            rightOffset += widestLabel(mAxisRight, yValues) + 4f * dp;
        }
        float topOffset = 8f * dp;
        float bottomOffset = 8f * dp;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottomOffset += labelSize + 4f * dp;
            } else {
                topOffset += labelSize + 4f * dp;
            }
        }
        RectF content = new RectF(getPaddingLeft() + leftOffset, getPaddingTop() + topOffset,
                getWidth() - getPaddingRight() - rightOffset, getHeight() - getPaddingBottom() - bottomOffset);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }

        // Y 轴：网格线、轴线、标签
        mPaint.setStrokeWidth(1f);
        for (int i = 0; i < yCount; i++) {
            float py = yToPixel(yValues[i], yLo, yHi, content);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(content.left, py, content.right, py, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(mAxisLeft, yValues[i]), content.left - 4f * dp, py + labelSize / 3f, mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(mAxisRight, yValues[i]), content.right + 4f * dp, py + labelSize / 3f, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }

        // X 轴：标签只放在数据范围内、粒度的整数倍上，最多 labelCount 个
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? content.bottom : content.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(content.left, axisY, content.right, axisY, mPaint);
            }
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            float first = (float) Math.ceil(xMin / step) * step;
            int steps = (int) Math.floor((xMax - first) / step) + 1;
            int maxLabels = Math.max(1, mXAxis.getLabelCount());
            if (steps > maxLabels) {
                step *= (float) Math.ceil(steps / (double) maxLabels);
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; first + i * step <= xMax + step / 1000f; i++) {
                float x = first + i * step;
                float px = xToPixel(x, xLo, xHi, content);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.rgb(220, 220, 220));
                    canvas.drawLine(px, content.top, px, content.bottom, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.DKGRAY);
                float ty = bottom ? content.bottom + 4f * dp + labelSize : content.top - 4f * dp;
                canvas.drawText(label(mXAxis, x), px, ty, mPaint);
            }
        }

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }

        // 折线
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = xToPixel(values.get(i).getX(), xLo, xHi, content);
                float py = yToPixel(values.get(i).getY(), yLo, yHi, content);
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xToPixel(values.get(values.size() - 1).getX(), xLo, xHi, content), content.bottom);
                fill.lineTo(xToPixel(values.get(0).getX(), xLo, xHi, content), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            float[] dash = set.getDashIntervals();
            if (dash != null) {
                mPaint.setPathEffect(new DashPathEffect(new float[]{dash[0] * dp, dash[1] * dp}, set.getDashPhase() * dp));
            }
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(1f);

            // 圆点和数值
            float radius = set.getCircleRadius() * dp;
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : values) {
                float px = xToPixel(e.getX(), xLo, xHi, content);
                float py = yToPixel(e.getY(), yLo, yHi, content);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, mPaint);
                }
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(mDefaultFormat.format(e.getY()), px, py - radius - 3f * dp, mPaint);
                mPaint.setTextSize(labelSize);
            }
        }

        // 描述文字（右下角）
        if (mDescription != null && mDescription.isEnabled()
                && mDescription.getText() != null && mDescription.getText().length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - 4f * dp,
                    getHeight() - getPaddingBottom() - 4f * dp, mPaint);
        }
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return mDefaultFormat.format(value);
    }

    private float widestLabel(AxisBase axis, float[] values) {
        float widest = 0f;
        for (float v : values) {
            widest = Math.max(widest, mPaint.measureText(label(axis, v)));
        }
        return widest;
    }

    private static float xToPixel(float x, float xLo, float xHi, RectF content) {
        return content.left + (x - xLo) / (xHi - xLo) * content.width();
    }

    private static float yToPixel(float y, float yLo, float yHi, RectF content) {
        return content.bottom - (y - yLo) / (yHi - yLo) * content.height();
    }
}
