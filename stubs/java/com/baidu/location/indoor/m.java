// Stand-in for the Baidu location SDK's com.baidu.location.indoor.m (the step counter the engine keeps in g.m).
package com.baidu.location.indoor;

class m {

    /** 到目前为止数到的步数 */
    int steps;

    int d() {
        return steps;
    }
}
