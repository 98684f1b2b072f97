// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase
// (the axis settings this project makes; LineChart reads the value formatter and the space at both
// ends of the x axis, and the label count of the x axis and the left axis).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    /** 轴两端留出的空白，单位是轴上的数值 */
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    protected int mLabelCount = 6;

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setSpaceMin(float spaceMin) {
        mSpaceMin = spaceMin;
    }

    public void setSpaceMax(float spaceMax) {
        mSpaceMax = spaceMax;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /**
     * The left axis, which the app gives this call, always has exactly count labels in LineChart.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /*
     * LineChart draws what the app sets with these: grid lines across from the left axis only, axis
     * lines for the left and x axes, and x labels on whole values. So they keep nothing.
     */

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }
}
