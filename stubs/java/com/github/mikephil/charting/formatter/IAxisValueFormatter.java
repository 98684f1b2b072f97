// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IAxisValueFormatter
// (only what this project calls: the label text of an axis value).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
