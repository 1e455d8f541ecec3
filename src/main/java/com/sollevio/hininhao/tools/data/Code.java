/*
 * Integer codes in three groups: content categories, paid pin types (置顶) and deletion types
 * (删除动态). Every code is built from num and nums, and the groups reuse the same numbers (PAY_ORDER,
 * DELECT_DASHANG and O_ORDER_ORDER are all 1), so a code means something only within its own
 * group. isLicense4G is mutable shared state that any class can read or change.
 */
package com.sollevio.hininhao.tools.data;

public class Code {

    //0.代表非4G连接1：代表4G连接
    public static int isLicense4G = 0;

    /**
     * num is the step for every code. With num at 1, O_NEWS_VIDEO = 8*num = 8.
     */
    public static final int num=1;

    /**
     * nums continues the category sequence after the eighth code: O_NEWS_LABOUR = nums+1 = 9 up to
     * O_DASHANG = nums+4 = 12. This joins without gap or overlap only while nums equals 8*num.
     */
    public static final int nums=8;

    //可下单
    public static final int O_ORDER_ORDER=num;
    //救援
    public static final int O_ORDER_HELP=2*num;
    //行情
    public static final int O_TREND=3*num;
    //平台违规
    public static final int O_VIOLARION_PINGTAI=4*num;
    //国家违规
    public static final int O_VIOLARION_GUOJIA=5*num;
    //个人违规
    public static final int O_VIOLARION_GEREN=6*num;
    //随笔
    public static final int O_NEWS_ESSAY=7*num;
    //短视频
    public static final int O_NEWS_VIDEO=8*num;
    //长视频
    public static final int O_NEWS_LABOUR=nums+1;
    //视频解说
    public static final int O_NEWS_HOT_VIDEO=nums+2;
    //广告
    public static final int O_ADVERTISEMENT=nums+3;
    //赞赏
    public static final int O_DASHANG=nums+4;

    /**
     * 设置置顶类型
     */
    //订单收费置顶
    public static final int PAY_ORDER = num;
    //打赏收费置顶
    public static final int PAY_DASHANG = 2*num;


    /**
     * 删除动态
     */
    //打赏收费删除
    public static final int DELECT_DASHANG = num;
    //关注删除
    public static final int DELECT_GUANZHU = 2*num;
    //点赞删除
    public static final int DELECT_DIANZHAN = 3*num;
    //评论删除
    public static final int DELECT_PINGLUN = 4*num;
    //收藏删除
    public static final int DELECT_SHOUCHANG = 5*num;
    //访客删除
    public static final int DELECT_FANGKE = 6*num;


}
