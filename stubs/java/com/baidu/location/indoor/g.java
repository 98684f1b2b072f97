// Stand-in for the Baidu location SDK's indoor engine com.baidu.location.indoor.g: the fields that
// com.baidu.location.indoor.j reads and writes, its dead-reckoning step a(...), its step record g_2, and
// access$8600, through which j dispatches a location with a code. Here dispatching only records
// (location, code) in the list dispatched, in order.
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class g {

    /** j 每次收到一步都置 true */
    boolean a_3;
    boolean b_3;
    double N;
    /** 上次接受的位置：M 纬度，L 经度（度）；两者都不大于 0.1 时还没有位置，j 不处理 */
    double M;
    double L;
    /** 地图匹配：af 开关，ag 地图可用；两者都为 true 时先用 mapversion.a.a 纠正 */
    boolean af;
    boolean ag;
    /** 楼层 */
    String z;
    /** 收到的方向，按顺序 */
    final List<Float> ah = new ArrayList<>();
    /** 最近一次收到的方向 */
    double O;
    /** 参考位置；有它时，新位置离它超过 10000 米就丢弃 */
    BDLocation ad;
    /** 蓝牙定位（半径 8 米、类型 "ble"），否则 Wi-Fi（半径 15 米、类型 "wf"） */
    boolean Y;
    final SimpleDateFormat d_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /** 建筑 ID、建筑名称 */
    String A;
    String C;
    /** 可停车 */
    boolean F;
    /** 定位类型；为 null 时按 Y 取 "ble" 或 "wf" */
    String E;
    /** 室内定位模式 */
    boolean r;
    /** 室内模式下接受的位置数 */
    int w;
    /** 推算位置（"dr"）的个数 */
    int x;
    /** 室内模式下记录的步 */
    final List<g_2> R = new ArrayList<>();
    /** 计步器 */
    final m m = new m();
    /** 接手推算位置的助手；可为 null */
    l Z;
    /** 大于 2 时（且 Z.c() 为 true）推算位置交给 Z */
    int U;
    /** access$8600 派发过的位置和代码，按顺序 */
    final List<Dispatched> dispatched = new ArrayList<>();

    /** 航位推算：从 (lat, lon) 沿 direction（度）走 stepLength 米后的位置 {纬度, 经度} */
    double[] a(double lat, double lon, double stepLength, double direction) {
        return n.b(lat, lon, stepLength, direction);
    }

    /** 派发一个位置及其代码（21、29 等）；替身只记录 */
    static void access$8600(g engine, BDLocation location, int code) {
        engine.dispatched.add(new Dispatched(location, code));
    }

    /** 一步的记录（当时的步数、步长、方向）；R 只用来数步，所以内容不留 */
    class g_2 {
        g_2(int step, double stepLength, double direction) {
        }
    }

    /** access$8600 的一次派发 */
    static class Dispatched {
        final BDLocation location;
        final int code;

        Dispatched(BDLocation location, int code) {
            this.location = location;
            this.code = code;
        }
    }
}
