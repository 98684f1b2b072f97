// Stand-in for the Baidu location SDK's com.baidu.location.indoor.o (the pedestrian dead-reckoning sensor); only its
// step callback o.a, which com.baidu.location.indoor.j implements.
package com.baidu.location.indoor;

class o {

    interface a {
        /** 走了一步：步长（米）与方向（度，正北为 0，顺时针） */
        void a(double stepLength, double direction);
    }
}
