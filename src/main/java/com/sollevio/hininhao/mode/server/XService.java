/*
 * Subclasses JCommonService without adding or overriding anything, so it runs the parent's
 * push-service behaviour unchanged.
 */
package com.sollevio.hininhao.mode.server;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
