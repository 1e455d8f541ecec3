/*
 * Splits a delimited string into a list of its parts, reached through one shared instance.
 */
package com.sollevio.hininhao.tools;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 作用：拆分字符串到列表的工具类
 */
public class ArrayListTools {
    private static ArrayListTools instance = new ArrayListTools();

    public static ArrayListTools getInstance() {
        return instance;
    }
    ArrayList<String> strList;

    /**
     * The split argument is a regular expression. For example, "a,b,,c" with "," gives [a, b, "",
     * c], while "a,b," gives [a, b] because trailing empty parts are dropped. Null or empty input
     * gives an empty list. Each call replaces the strList field with a fresh list.
     */
    public ArrayList<String> string2ArrayList(String str,String split){
        strList = new ArrayList<>();
        if(TextUtils.isEmpty(str)) {
            return strList;
        }
        try {
            String[] imgs = str.split(split);
            for (int i = 0;i<imgs.length;i++){
                strList.add(imgs[i]);
            }
        }catch (Exception e){

        }
        return strList;
    }

}
