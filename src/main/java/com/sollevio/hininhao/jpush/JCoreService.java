/*
 * Subclasses the JPush common service and adds nothing; createConfigurationContext only passes the
 * configuration to the superclass.
 */
package com.sollevio.hininhao.jpush;

import android.content.Context;
import android.content.res.Configuration;

import cn.jpush.android.service.JCommonService;

public class JCoreService extends JCommonService {

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }
}
