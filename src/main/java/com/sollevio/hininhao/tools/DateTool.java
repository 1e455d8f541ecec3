/*
 * Fixes the start of the given day in Beijing time. getTermString then compares the sun's
 * longitude at that start and at the next day's start, and returns a term name when the two fall
 * in different 15-degree sectors.
 */
package com.sollevio.hininhao.tools;

/**
 * 二十四节气：new DateTool(毫秒).getTermString()在节气当天（北京时间）返回节气名，否则返回空串。
 * 太阳视黄经按低精度公式计算（误差约0.01度，即十几分钟）。
 */
public class DateTool {
    //从春分（黄经0度）起每15度一个节气
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒",
            "大寒", "立春", "雨水", "惊蛰"};
    private static final long DAY = 86400000L;
    private static final long BEIJING_OFFSET = 8 * 3600000L;

    private final long mDayStart;

    public DateTool(long millis) {
        //当天北京时间零点
        mDayStart = Math.floorDiv(millis + BEIJING_OFFSET, DAY) * DAY - BEIJING_OFFSET;
    }

    public String getTermString() {
        double start = sunLongitude(mDayStart);
        double end = sunLongitude(mDayStart + DAY);
        // Handles the wrap at 0 degrees. A move from 359.9 to 0.3 becomes 359.9 to 360.3, sector
        // 24 differs from sector 23, and 24 % 24 picks the first term.
        if (end < start) {
            end += 360;
        }
        int next = (int) Math.floor(end / 15);
        if (next != (int) Math.floor(start / 15)) {
            return TERMS[next % 24];
        }
        return "";
    }

    //太阳视黄经（度）
    private static double sunLongitude(long millis) {
        // Converts milliseconds to a Julian day through the Unix epoch's Julian date, then to
        // Julian centuries since J2000, which is the time variable the polynomial terms use.
        double t = (millis / (double) DAY + 2440587.5 - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lon = (l0 + c - 0.00569 - 0.00478 * Math.sin(omega)) % 360;
        return lon < 0 ? lon + 360 : lon;
    }
}
