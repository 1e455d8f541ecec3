/*
 * Pattern checks for an 11-digit mobile number starting with 1 and then a digit from 3 to 9, for
 * an 18-character ID number, and for a bank card number. A null input always returns false.
 */
package com.sollevio.hininhao.mode.tool;

import java.util.regex.Pattern;

/**
 * 格式校验：手机号、18位身份证号、银行卡号
 */
public class RegexUtil {
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * Only the layout is matched: the day may be 01–31 whatever the month, and the last character
     * may be any digit or X.
     */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$";

    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard18(String input) {
        return input != null && Pattern.matches(REGEX_ID_CARD18, input);
    }

    /**
     * 16到19位数字，并通过Luhn校验
     */
    public static boolean isBankCard(String input) {
        if (input == null || !Pattern.matches("^\\d{16,19}$", input)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < input.length(); i++) {
            // The loop walks from the rightmost digit. Every second digit from the right is
            // doubled, and 9 is subtracted when the result is above 9, so 7 becomes 14 and then 5.
            int digit = input.charAt(input.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
