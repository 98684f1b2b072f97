/*
 * Converts each step callback, a step length and a direction, into an indoor fix of type 161, and
 * writes the accepted point back into the g instance's M and L. All state it reads or changes
 * lives on engine. The synchronized lock guards only calls made through this listener.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class j implements o.a {
    final g engine;

    j(g indoorEngine) {
        this.engine = indoorEngine;
    }

    @Override
    public synchronized void a(double stepLength, double direction) {
        this.engine.a_3 = true;
        this.engine.b_3 = true;
        this.engine.N = 0.4d;
        // Nothing past the flag updates runs until L or M exceeds 0.1, so a (0, 0) start yields no
        // fix.
        if (this.engine.L > 0.1d || this.engine.M > 0.1d) {
            boolean drAvailable = false;
            double[] p = null;
            // Prefer the map-corrected position; fall back to the plain estimate
            if (this.engine.af && this.engine.ag) {
                p = com.baidu.location.indoor.mapversion.a.a.a(this.engine.z, stepLength, direction);
                if (p != null) {
                    drAvailable = true;
                }
            }
            if (!this.engine.af || !this.engine.ag || !drAvailable) {
                p = this.engine.a(this.engine.M, this.engine.L, stepLength, direction);
            }
            // The direction is stored in ah and O and later set on the fix; the fix's position
            // always comes from p.
            this.engine.ah.add(Float.valueOf((float) direction));
            this.engine.O = direction;
            try {
                double ox = this.engine.M;
                double oy = this.engine.L;
                // The distance check measures from ad when it is set, and otherwise from the last
                // accepted point.
                if (this.engine.ad != null) {
                    ox = this.engine.ad.getLatitude();
                    oy = this.engine.ad.getLongitude();
                }
                // A point is dropped, with M and L left unchanged, if either coordinate is under
                // 1.0 or its n.a value against the reference exceeds 10000. A null p throws here,
                // and the catch below returns silently.
                if (p[0] < 1.0d || p[1] < 1.0d || n.a(p[0], p[1], ox, oy) > 10000.0d) {
                    return;
                }
                BDLocation loc = new BDLocation();
                loc.setLocType(161);
                loc.setLatitude(p[0]);
                loc.setLongitude(p[1]);
                loc.setRadius(15.0f);
                if (this.engine.Y) {
                    loc.setRadius(8.0f);
                }
                loc.setDirection((float) direction);
                loc.setTime(this.engine.d_3.format(new Date()));
                this.engine.M = p[0];
                this.engine.L = p[1];
                if (this.engine.z != null) {
                    loc.setFloor(this.engine.z);
                }
                if (this.engine.A != null) {
                    loc.setBuildingID(this.engine.A);
                }
                if (this.engine.C != null) {
                    loc.setBuildingName(this.engine.C);
                }
                loc.setParkAvailable(this.engine.F);
                if (this.engine.E != null) {
                    loc.setNetworkLocationType(this.engine.E);
                } else {
                    loc.setNetworkLocationType(this.engine.Y ? "ble" : "wf");
                }
                if (this.engine.r) {
                    loc.setIndoorLocMode(true);
                    this.engine.w++;
                    // Clearing before the add caps R at 51 entries: at size 51 it empties, then
                    // holds 1.
                    if (this.engine.R.size() > 50) {
                        this.engine.R.clear();
                    }
                    this.engine.R.add(this.engine.new g_2(this.engine.m.d(), stepLength, direction));
                    // A copy tagged dr2 is dispatched only while w is below 60 and m.d() is a
                    // multiple of 3 (3, 6, 9...). loc itself is not passed on anywhere.
                    if (this.engine.w < 60 && this.engine.m.d() % 3 == 0) {
                        this.engine.x++;
                        loc.setNetworkLocationType("dr");
                        BDLocation locnow = new BDLocation(loc);
                        locnow.setNetworkLocationType("dr2");
                        // If Z is missing, or Z.c() is false, the copy is sent with code 21.
                        // Otherwise Z takes it when U exceeds 2, and code 29 is used when it does
                        // not.
                        if (this.engine.Z == null || (this.engine.Z != null && !this.engine.Z.c())) {
                            g.access$8600(this.engine, locnow, 21);
                        } else if (this.engine.U > 2) {
                            this.engine.Z.a(locnow);
                        } else {
                            g.access$8600(this.engine, locnow, 29);
                        }
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }
}
