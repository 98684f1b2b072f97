// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet
// (the entries of one line and how LineChart draws them; only the setters this project calls).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {

    private List<Entry> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    /** 线宽、圆点半径、字号、虚线段长，单位 dp */
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private float mValueTextSize = 17f;
    private float[] mDashIntervals;
    private float mDashPhase;
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /**
     * Any width is kept as given, in dp, and converted when drawn; the library clamps it to 0.2 to
     * 10 dp and stores pixels, so its getLineWidth returns pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Any radius is kept here, in dp; the library ignores radii below 1 and stores pixels.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** 圆点画成实心的，即应用设的“无孔” */
    public void setDrawCircleHole(boolean enabled) {
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashIntervals = new float[]{lineLength, spaceLength};
        mDashPhase = phase;
    }

    /** 虚线的 {线段长, 间隔长}；实线时为 null */
    public float[] getDashIntervals() {
        return mDashIntervals;
    }

    public float getDashPhase() {
        return mDashPhase;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** 图例中线条的宽度；这个替身不画图例 */
    public void setFormLineWidth(float formLineWidth) {
    }

    /** 图例中图形的大小；这个替身不画图例 */
    public void setFormSize(float formSize) {
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }
}
