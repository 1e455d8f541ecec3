package com.nanchen.wavesidebar;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Stand-in for WaveSideBar (com.nanchen.wavesidebar), which no registry serves: the upper-case
 * first letter of a name, through pinyin4j for a Chinese character, "#" when there is none.
 */
public class FirstLetterUtil {
    public static String getFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
