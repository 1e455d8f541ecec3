/*
 * Static helpers that normalize text from responses. Null input, the text "null" or empty input
 * becomes a default, tag-like spans are stripped, and numbers are parsed with a zero fallback.
 */
package com.sollevio.hininhao.tools;

/**
 * 解析util类
 */
public class StringUtils {
    public static final String clearStr(String paramString)
    {
        // "" + null gives "null", so this check catches a null reference before equals is called
        // on it. Example: "<b>a b</b>\c" becomes "ab/c".
        if (("" + paramString).equals("null")||paramString.equals("")) {
            return "";
        }
        return ("" + paramString).replaceAll("<[.[^>]]*>", "").replaceAll("\\\\", "/").replaceAll(" ", "");
    }

    public static final String clearTimeStr(String paramString)
    {
        if (("" + paramString).equals("null")||paramString.equals("")) {
            return "";
        }
        if (paramString.length()>12){
            paramString = paramString.substring(0, paramString.length()-3);
        }
        return paramString;
    }

    public static final String initNum(String paramString)
    {
        if (("" + paramString).equals("null")||paramString.equals("")) {
            return "0";
        }
        return ("" + paramString).replaceAll("<[.[^>]]*>", "").replaceAll("\\\\", "/").replaceAll(" ", "");
    }

    public static final double toNum(String paramString)
    {
        double num = 0;
        try {
            num = Double.parseDouble(paramString);
        }catch(Exception e){
            e.printStackTrace();
        }
        LogUtil.i("字符转数字",paramString+";"+num);
        return num;
    }
}
