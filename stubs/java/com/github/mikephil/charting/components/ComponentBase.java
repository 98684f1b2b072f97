// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase
// (the on/off switch shared by axes, legend and description).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
