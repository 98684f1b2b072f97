// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis
// (left and right value axes of LineChart; nothing of its own is called).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
