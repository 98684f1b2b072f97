// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis
// (LineChart always draws it at the bottom, the position the app sets).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
    }
}
