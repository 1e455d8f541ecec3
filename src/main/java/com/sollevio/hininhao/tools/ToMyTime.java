/*
 * Time conversion helpers. They format epoch seconds or milliseconds with a SimpleDateFormat
 * pattern, turn a millisecond duration into an hours-minutes-seconds label, parse a string into a
 * Date or epoch milliseconds, and describe how long ago a date was. The relative description
 * checks the unit constants below from largest to smallest.
 */
package com.sollevio.hininhao.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToMyTime {
    // 定义常量
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month is fixed at 31 days and a year at 12 of those, 372 days, so month and year counts
     * are approximate.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 返回某种格式的时间（传入秒）
     */
    public String InputStringTime(long Time,String timeType) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeType);
        // The input is in seconds, so it is scaled to the milliseconds Date expects. This is an
        // instance method, unlike the rest.
        Date d = new Date(Time * 1000);
        String date = sdf.format(d);
        return date;
    }

    /**
     * 时间转换(xx时xx分xx秒)
     **/
    public static String to_Time(float time) {
        String time_string;
        // Example: 3725000 ms gives 1 h, 2 min and 5 s, formatted "01时02分05秒". With 125000 ms the
        // hour part is "00" and is dropped, giving "02分05秒".
        long i = (long) (time / 1000 / 3600);// 时
        long i2 = (long) (time / 1000 % 3600 / 60);// 分
        long i3 = (long) (time / 1000 % 3600 % 60);// 秒
        String str, str2, str3;
        if (i < 10) {
            str = "0" + i;
        } else {
            str = "" + i;
        }
        if (i2 < 10) {
            str2 = "0" + i2;
        } else {
            str2 = "" + i2;
        }
        if (i3 < 10) {
            str3 = "0" + i3;
        } else {
            str3 = "" + i3;
        }
        if (str.equals("00")){
            time_string = str2 + "分" + str3 + "秒";
        }else {
            time_string = str + "时" + str2 + "分" + str3 + "秒";
        }
        return time_string;
    }

    /**
     * 将字符串转为时间戳
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 将字符串转为时间date
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    /**
     * 将date类型的时间转换为long类型
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 返回某种格式的时间（传入毫秒）
     */
    public static String InputStringSystemTime(long Time,String timeType) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeType);
        Date d = new Date(Time);
        String date = sdf.format(d);
        return date;
    }

    /**
     * 返回文字描述的日期
     * dateStr：传入的时间，格式为yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeFormatText(String dateStr) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Any failure, including a parse error or null input, is caught and yields an empty
            // string rather than null.
            Date date = simpleDateFormat.parse(dateStr);
            return getTimeFormatText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // A date in the future gives a negative diff, which fails every check and falls to the
        // last label. The checks use >, so exactly 60000 ms also falls through. Example: 5400000
        // ms is over an hour, and 5400000 / 3600000 = 1 gives "1小时前".
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }
}
