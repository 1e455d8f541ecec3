/*
 * Computes the great-circle distance between two points given as longitude then latitude in
 * degrees, using the haversine form on a sphere of radius 6378137 m; the Double arguments are
 * unboxed, so none may be null.
 */
package com.sollevio.hininhao.tools;

/**
 * 两个经纬度之间的距离
 */
public class MapUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 按球面距离计算，1000米以内显示“xxxm”，否则显示“x.xkm”
     */
    public static String distanceStr(Double lon1, Double lat1, Double lon2, Double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        double meters = s * EARTH_RADIUS;
        if (meters < 1000) {
            // The cast truncates, so 999.9 m gives "999m"; from 1000 m on it switches to one
            // decimal, so 12345 m gives "12.3km".
            return (int) meters + "m";
        }
        return String.format("%.1fkm", meters / 1000);
    }
}
