/*
 * Key names under which values are saved and read through SPUtil, as IntentInforActivityTools does
 * with USER_PERSON_ID. Changing any string here makes data already stored under the old key
 * unreachable by the new one.
 */
package com.sollevio.hininhao.mode.tool.sp;

public class SPUtilConfig {
    public static final String REFRESH_TOKEN = "Refresh_Token";
    public static final String ACCESS_TOKEN = "Access_Token";
    public static final String USER_DATA_COMPLETE = "user_data_complete";
    public static final String USER_PERSON_ID ="user_person_id";
    public static final String USER_LOCATION_CITY_CODE ="user_location_city_code";
    public static final String COMPLETE_USER_DATA = "complete_user_data";    //用户资料完善阶段
    public static final String USER_PHONE = "user_phone";    //用户手机
    public static final String JPUSH_REGISTRATION_ID = "Registra1tionAPPID";

    /**
     * These three keys are not final, so code can reassign them. Any later read or write then uses
     * the new key.
     */
    public static String LOCATION_PROVIDER = "Location_provider";    //记录当前位置的类型，wifi,gps
    public static String LOCATION_CITY = "Location_city";//记录当前位置的城市
    public static String LOCATION_DISTRICT = "Location_district";    //记录当前位置的地点

    public static final String WEIXIN_CODE = "weixin_code";    //微信的登陆code

    public static final String MESSAGELIST = "message_list";
    public static final String DASHANGLIST = "dasang_list";
    public static final String USERICON = "usericon";
}
