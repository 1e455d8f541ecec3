package com.sollevio.hininhao.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 继承JPushMessageReceiver扩展
 */
public class JPushReceiver extends JPushMessageReceiver {


}
