/*
 * Exposes one eagerly created shared instance whose loadFile method takes a context and file path
 * and does nothing.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;

public class UpLoadFileTools {
    private static UpLoadFileTools instance = new UpLoadFileTools();
    public static UpLoadFileTools getInstance() {
        return instance;
    }

    public void loadFile(Context mContext,String filePath){}
}
