/*
 * The constructor ignores its Context, and start only calls the static init, whose body is empty.
 */
package com.sollevio.hininhao.mode.tool;

import android.content.Context;

public class UserLocationLoadTool {

    public UserLocationLoadTool(Context context) {
    }

    public static void init(){
    }

    public  void start(){
        init();
    }
}
