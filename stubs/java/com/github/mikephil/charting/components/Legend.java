// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend
// (this project only sets its form and turns it off; the stand-in chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE
    }

    public void setForm(LegendForm shape) {
    }
}
