/*
 * Static settings for the map distance limits, location interval, server base URL, user name, map
 * zoom and thumbnail query suffixes. Url and username are each chosen from a test/formal pair.
 * Several fields are non-final, so any code can change them at runtime.
 */
package com.sollevio.hininhao.tools.data;

public class Config {
    //多少公里以内的权限
    public static int MAP_DISTANCE= 3000;
    //测试之后
    public static int MAP_DISTANCETest= 100000;


    /**
     * 3*60*1000 = 180000, which is three minutes when read as milliseconds.
     */
    public static final long MAPLOCATIONTIME= 3*60*1000;

    //假的url
    public static final String TestUrl = "http://203.0.113.20:8080/";
    //真的url
    public static  final String FormalUrl = "http://203.0.113.10:8080/";

    //url
    public static final String Url = FormalUrl;

    //地图的缩放级别
    public static int MAP_ZOOM = 13;

    //假的用户名
    public static final String TestUsername = "test";

    //真的用户名
    public static final String FormaUsername = "hnh";

    //用户id
    public static String username = FormaUsername;

    //图片和视频封面的缩略图参数
    public static String imgPath = "?imageView2/1/w/480/";
    /**
     * Appended to a video URL in the same way imgPath is appended to an image URL; both ask for a
     * width of 480.
     */
    public static String videoPath = "?vframe/jpg/offset/1/w/480/";

}
