// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description
// (the chart's corner text; the app sets it empty and LineChart draws none).
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }
}
