// Stand-in for the Baidu location SDK's map matching com.baidu.location.indoor.mapversion.a.a: per floor, a map of
// walkable points. Each step is dead-reckoned from the map's own position on that floor and then corrected to the
// nearest walkable point.
package com.baidu.location.indoor.mapversion.a;

import com.baidu.location.indoor.n;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {

    /** 楼层 → 可走的点 {纬度, 经度} */
    private static final Map<String, List<double[]>> sMaps = new HashMap<>();
    /** 楼层 → 推算位置（未纠正） */
    private static final Map<String, double[]> sPositions = new HashMap<>();

    /** 装入一层楼的地图，推算从第一个点开始；walkable 为 null 或空时卸下这层的地图 */
    public static synchronized void a(String floor, List<double[]> walkable) {
        if (walkable == null || walkable.isEmpty()) {
            sMaps.remove(floor);
            sPositions.remove(floor);
            return;
        }
        sMaps.put(floor, walkable);
        sPositions.put(floor, walkable.get(0).clone());
    }

    /**
     * 走一步：沿 direction（度）推算 stepLength 米，返回离推算位置最近的可走点 {纬度, 经度}；这层没有地图时返回 null。
     */
    public static synchronized double[] a(String floor, double stepLength, double direction) {
        List<double[]> walkable = sMaps.get(floor);
        if (walkable == null) {
            return null;
        }
        double[] pos = sPositions.get(floor);
        pos = n.b(pos[0], pos[1], stepLength, direction);
        sPositions.put(floor, pos);
        double[] nearest = walkable.get(0);
        double best = n.a(pos[0], pos[1], nearest[0], nearest[1]);
        for (double[] point : walkable) {
            double d = n.a(pos[0], pos[1], point[0], point[1]);
            if (d < best) {
                best = d;
                nearest = point;
            }
        }
        return new double[]{nearest[0], nearest[1]};
    }
}
