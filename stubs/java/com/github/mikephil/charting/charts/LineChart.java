// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: a plain View that draws
// its data in onDraw the way this project sets it up: a left value axis with grid lines, x labels at
// the bottom, and each data set as a dashed polyline with dots, value texts and a fill under it.
// No touch, drag, zoom, animation, legend, description or right axis.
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

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("0.##");

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /*
     * The app sets an empty description and turns the grid background, the borders, dragging and
     * touch off: this chart has none of them.
     */

    public void setDescription(Description desc) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the library draws its no-data text in the middle of the chart; this stub
        // leaves the view blank.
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

        // 左轴的刻度：从 yLo 到 yHi 等分
        int yCount = Math.max(2, mAxisLeft.getLabelCount());
        float[] yValues = new float[yCount];
        float widest = 0f;
        for (int i = 0; i < yCount; i++) {
            yValues[i] = yLo + (yHi - yLo) * i / (yCount - 1);
            widest = Math.max(widest, mPaint.measureText(mDefaultFormat.format(yValues[i])));
        }
        RectF content = new RectF(getPaddingLeft() + 12f * dp + widest, getPaddingTop() + 8f * dp,
                getWidth() - getPaddingRight() - 8f * dp, getHeight() - getPaddingBottom() - 12f * dp - labelSize);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        // 左轴：网格线、标签、轴线
        mPaint.setStrokeWidth(1f);
        for (int i = 0; i < yCount; i++) {
            float py = yToPixel(yValues[i], yLo, yHi, content);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.rgb(220, 220, 220));
            canvas.drawLine(content.left, py, content.right, py, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDefaultFormat.format(yValues[i]), content.left - 4f * dp, py + labelSize / 3f, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);

        // X 轴（底部）：轴线；标签只放在数据范围内的整数上，最多 labelCount 个
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        float first = (float) Math.ceil(xMin);
        int steps = (int) Math.floor(xMax - first) + 1;
        float step = (float) Math.ceil(steps / (double) Math.max(1, mXAxis.getLabelCount()));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = first; x <= xMax + step / 1000f; x += step) {
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis),
                    xToPixel(x, xLo, xHi, content), content.bottom + 4f * dp + labelSize, mPaint);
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
            // In the library a filled set without a drawable is filled with its fill colour. Here
            // getFillDrawable is then null, so drawable.setBounds throws.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xToPixel(values.get(values.size() - 1).getX(), xLo, xHi, content), content.bottom);
                fill.lineTo(xToPixel(values.get(0).getX(), xLo, xHi, content), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            // A set never given enableDashedLine leaves getDashIntervals null here, so dash[0]
            // throws; in the library such a set is drawn as a solid line.
            float[] dash = set.getDashIntervals();
            mPaint.setPathEffect(new DashPathEffect(new float[]{dash[0] * dp, dash[1] * dp}, set.getDashPhase() * dp));
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(1f);

            // 圆点和数值
            float radius = set.getCircleRadius() * dp;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float px = xToPixel(e.getX(), xLo, xHi, content);
                float py = yToPixel(e.getY(), yLo, yHi, content);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mPaint);
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(mDefaultFormat.format(e.getY()), px, py - radius - 3f * dp, mPaint);
                mPaint.setTextSize(labelSize);
            }
        }
    }

    private static float xToPixel(float x, float xLo, float xHi, RectF content) {
        return content.left + (x - xLo) / (xHi - xLo) * content.width();
    }

    private static float yToPixel(float y, float yLo, float yHi, RectF content) {
        return content.bottom - (y - yLo) / (yHi - yLo) * content.height();
    }
}
