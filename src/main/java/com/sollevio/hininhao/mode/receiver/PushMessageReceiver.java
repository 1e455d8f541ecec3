/*
 * Subclasses JPushMessageReceiver without overriding anything, so the SDK's default handling
 * applies.
 */
package com.sollevio.hininhao.mode.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver {
}
