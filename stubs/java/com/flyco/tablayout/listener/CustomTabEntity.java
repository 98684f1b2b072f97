// Stand-in for FlycoTabLayout: com.flyco.tablayout.listener.CustomTabEntity
// (one tab of a CommonTabLayout: its title and its selected / unselected icons).
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
