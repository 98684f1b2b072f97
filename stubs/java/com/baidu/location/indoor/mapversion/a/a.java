// Stand-in for the Baidu location SDK's map matching com.baidu.location.indoor.mapversion.a.a: the walkable map
// of a floor that corrects a step. No floor map is loaded here, so no step is corrected.
package com.baidu.location.indoor.mapversion.a;

public class a {

    /** 走一步：沿 direction（度）走 stepLength 米后纠正到的位置 {纬度, 经度}；这层没有地图，返回 null */
    public static double[] a(String floor, double stepLength, double direction) {
        return null;
    }
}
