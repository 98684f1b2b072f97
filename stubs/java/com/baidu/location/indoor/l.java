// Stand-in for the Baidu location SDK helper the engine keeps in g.Z and hands dead-reckoned fixes to once it
// is ready (com.baidu.location.indoor.j calls c() and a(BDLocation)). It records what it is handed.
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

class l {

    /** c() 的结果：是否接手 */
    boolean ready;
    /** 交给它的位置，按顺序 */
    final List<BDLocation> received = new ArrayList<>();

    boolean c() {
        return ready;
    }

    void a(BDLocation location) {
        received.add(location);
    }
}
