package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class j implements o.a {
    final g a_3;

    j(g indoorEngine) {
        this.a_3 = indoorEngine;
    }

    /**
     * Locks this callback object only, so two calls cannot interleave their updates of M, L and R.
     */
    @Override
    public synchronized void a(double lat, double lon) {
        // These flags and N are set on every call, including calls that are dropped later.
        this.a_3.a_3 = true;
        this.a_3.b_3 = true;
        this.a_3.N = 0.4d;
        // Runs only when a position is already stored in M or L; with both at or below 0.1 the
        // update is ignored.
        if (this.a_3.L > 0.1d || this.a_3.M > 0.1d) {
            boolean drAvailable = false;
            double longitude = lon;
            double[] p = null;
            // Prefer the map-corrected position; fall back to the plain estimate
            if (this.a_3.af && this.a_3.ag) {
                p = com.baidu.location.indoor.mapversion.a.a.a(this.a_3.z, lat, lon);
                if (p != null) {
                    drAvailable = true;
                }
            }
            // Falls back when map correction is off or returned null.
            if (!this.a_3.af || !this.a_3.ag || !drAvailable) {
                p = this.a_3.a(this.a_3.M, this.a_3.L, lat, lon);
            }
            // The second argument is stored in ah and O and later set as the direction; the output
            // longitude always comes from p.
            this.a_3.ah.add(Float.valueOf((float) lon));
            this.a_3.O = lon;
            try {
                double ox = this.a_3.M;
                double oy = this.a_3.L;
                if (this.a_3.ad != null) {
                    ox = this.a_3.ad.getLatitude();
                    oy = this.a_3.ad.getLongitude();
                }
                // Rejects a fix with a coordinate below 1.0, or farther than 10000 by n.a from
                // ad's position, or from the last accepted fix when ad is null.
                if (p[0] < 1.0d || p[1] < 1.0d || n.a(p[0], p[1], ox, oy) > 10000.0d) {
                    return;
                }
                BDLocation loc = new BDLocation();
                loc.setLocType(161);
                loc.setLatitude(p[0]);
                loc.setLongitude(p[1]);
                loc.setRadius(15.0f);
                if (this.a_3.Y) {
                    loc.setRadius(8.0f);
                }
                loc.setDirection((float) longitude);
                loc.setTime(this.a_3.d_3.format(new Date()));
                // The accepted fix becomes the reference for the next call.
                this.a_3.M = p[0];
                this.a_3.L = p[1];
                if (this.a_3.z != null) {
                    loc.setFloor(this.a_3.z);
                }
                if (this.a_3.A != null) {
                    loc.setBuildingID(this.a_3.A);
                }
                if (this.a_3.C != null) {
                    loc.setBuildingName(this.a_3.C);
                }
                loc.setParkAvailable(this.a_3.F);
                if (this.a_3.E != null) {
                    loc.setNetworkLocationType(this.a_3.E);
                } else {
                    loc.setNetworkLocationType(this.a_3.Y ? "ble" : "wf");
                }
                if (this.a_3.r) {
                    loc.setIndoorLocMode(true);
                    this.a_3.w++;
                    // Checked before the add, so R holds at most 51 entries and then restarts at
                    // 1.
                    if (this.a_3.R.size() > 50) {
                        this.a_3.R.clear();
                    }
                    this.a_3.R.add(this.a_3.new g_2(this.a_3.m.d(), lat, lon));
                    // Only while w stays below 60, and only when m.d() is a multiple of three,
                    // e.g. 3, 6, 9.
                    if (this.a_3.w < 60 && this.a_3.m.d() % 3 == 0) {
                        this.a_3.x++;
                        loc.setNetworkLocationType("dr");
                        BDLocation locnow = new BDLocation(loc);
                        locnow.setNetworkLocationType("dr2");
                        // Dispatches with 21 when Z is absent or Z.c() is false, hands off to Z
                        // when U exceeds 2, and otherwise dispatches with 29.
                        if (this.a_3.Z == null || (this.a_3.Z != null && !this.a_3.Z.c())) {
                            g.access$8600(this.a_3, locnow, 21);
                        } else if (this.a_3.U > 2) {
                            this.a_3.Z.a(locnow);
                        } else {
                            g.access$8600(this.a_3, locnow, 29);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure drops this update with no result.
                return;
            }
        }
    }
}
