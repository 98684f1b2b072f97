// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase
// (the on/off switch of axes and legend; the app turns off only the legend and the right axis,
// which LineChart never draws, so the switch keeps nothing).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
