// Stand-in for the Baidu location SDK helper the engine keeps in g.Z and hands dead-reckoned fixes to once it
// is ready (com.baidu.location.indoor.j calls c() and a(BDLocation)). It is never ready, so it is handed nothing.
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

class l {

    /** 是否接手推算位置 */
    boolean c() {
        return false;
    }

    void a(BDLocation location) {
    }
}
