// Stand-in for weigan LoopView: com.weigan.loopview.OnItemSelectedListener
// (told the index of the item that the wheel settled on after the user turned it).
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
