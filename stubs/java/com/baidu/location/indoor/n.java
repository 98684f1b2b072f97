// Stand-in for the Baidu location SDK's com.baidu.location.indoor.n: distance on the earth between two positions,
// and the position one step away.
package com.baidu.location.indoor;

public class n {

    /** 地球平均半径（米） */
    private static final double EARTH_RADIUS = 6371000.0d;

    /** 两点（纬度、经度，单位度）之间的大圆距离，单位米（haversine） */
    public static double a(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(h)));
    }

    /** 从 (lat, lon) 沿方向 direction（度，正北为 0，顺时针）走 distance 米后的位置 {纬度, 经度} */
    public static double[] b(double lat, double lon, double distance, double direction) {
        double d = distance / EARTH_RADIUS;
        double bearing = Math.toRadians(direction);
        double lat1 = Math.toRadians(lat);
        double lon1 = Math.toRadians(lon);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(d) * Math.cos(lat1),
                Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        return new double[]{Math.toDegrees(lat2), Math.toDegrees(lon2)};
    }
}
