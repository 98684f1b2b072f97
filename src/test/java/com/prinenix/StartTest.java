/*
 * Launches the app to its main screen, then taps each of its three tabs and checks that exactly
 * the expected fragment is shown after each tap.
 */
package com.prinenix;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.home.HomeFragment;
import com.prinenix.ui.me.MeFragment;
import com.prinenix.ui.mortgage.MortgageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsToMainScreenWhoseTabsShowTheirFragments() {
        MainActivity main = launch();
        CommonTabLayout tabs = main.getTabLayout();
        assertEquals(3, tabs.getChildCount());
        Class<?>[] shown = {HomeFragment.class, MortgageFragment.class, MeFragment.class};
        // Going from the last tab down to index 0 means the first tab is checked only after the
        // other two have been shown.
        for (int i = shown.length - 1; i >= 0; i--) {
            tap(tabs.getChildAt(i));
            assertTrue(shown[i].isInstance(visibleFragment(main)));
        }
    }

    /**
     * Returns null when no fragment qualifies, which then fails the caller's isInstance check.
     */
    private static Fragment visibleFragment(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Glide adds a headless fragment of its own beside the tabs.
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                assertTrue("two tabs shown at once", visible == null);
                visible = f;
            }
        }
        return visible;
    }
}
