/*
 * Checks j against a g prepared by engine(), which sets only M and L. Each test constructs j with
 * that g and calls a with 0.7 and an angle. It then reads M, L, a_3, R and the dispatched entries
 * of the same g.
 */
package com.baidu.location.indoor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules of j, the dead-reckoning step callback of the indoor location engine. */
public class JTest {

    private static g engine(double lat, double lon) {
        g engine = new g();
        engine.M = lat;
        engine.L = lon;
        return engine;
    }

    @Test
    public void stepsAreDroppedWithoutAPositionOrWithACoordinateUnderOne() {
        // Two separate g objects are used, one with both coordinates at 0 and one with both at
        // 0.5; in each case M must come out unchanged after the call.
        g none = engine(0, 0);
        new j(none).a(0.7, 90);
        assertEquals(0.0, none.M, 0);
        assertTrue(none.a_3);

        g small = engine(0.5, 0.5);
        new j(small).a(0.7, 90);
        assertEquals(0.5, small.M, 0);
    }

    @Test
    public void anAcceptedFixBecomesTheNextReferenceAndBleNarrowsTheRadius() {
        g engine = engine(39.9, 116.4);
        // r, Y and m.steps = 3 are set before the first call. The checks expect L to grow, M to
        // stay at 39.9 within 1e-6, and the first dispatched radius to be 8.
        engine.r = true;
        engine.Y = true;
        engine.m.steps = 3;
        new j(engine).a(0.7, 90);
        assertTrue(engine.L > 116.4);
        assertEquals(39.9, engine.M, 1e-6);
        assertEquals(8.0f, engine.dispatched.get(0).location.getRadius(), 0);

        // The second call starts from the coordinates the first call left. n.a between the first
        // longitude and the new position must come to 0.7, the first argument of a, within 0.001.
        double firstLongitude = engine.L;
        new j(engine).a(0.7, 90);
        assertEquals(0.7, n.a(39.9, firstLongitude, engine.M, engine.L), 1e-3);
    }

    @Test
    public void inIndoorModeEveryThirdStepIsDispatchedAsDr2() {
        g engine = engine(39.9, 116.4);
        engine.r = true;
        j callback = new j(engine);
        // A single j serves six calls, with steps raised from 1 to 6 and an angle of 0. The checks
        // expect 2 dispatched entries, each dr2 with code 21 and radius 15, and 6 entries in R.
        for (int step = 1; step <= 6; step++) {
            engine.m.steps = step;
            callback.a(0.7, 0);
        }
        assertEquals(2, engine.dispatched.size());
        for (g.Dispatched d : engine.dispatched) {
            assertEquals("dr2", d.location.getNetworkLocationType());
            assertEquals(21, d.code);
            assertEquals(15.0f, d.location.getRadius(), 0);
        }
        assertEquals(6, engine.R.size());
    }
}
