/*
 * Account checks. isMobile delegates to RegexUtil.isMobileExact, so a null input is rejected.
 */
package com.sollevio.hininhao.tools;

import com.sollevio.hininhao.mode.tool.RegexUtil;

/**
 * 账号校验
 */
public class AccountValidatorUtil {

    public static boolean isMobile(String mobile) {
        return RegexUtil.isMobileExact(mobile);
    }
}
