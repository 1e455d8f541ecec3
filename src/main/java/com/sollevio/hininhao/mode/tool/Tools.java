/*
 * Blocks actions until a stored profile-complete flag is set, and prompts the user to fill in
 * their profile when it is not.
 */
package com.sollevio.hininhao.mode.tool;

import android.app.Activity;
import android.content.Intent;

import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.activity.UserMsgActivity;

public class Tools {

    //信息不完整时提示完善资料
    public static boolean isDataCompleted(Activity mContext) {
        // Returns true at once when the flag is set. Otherwise it shows a confirm dialog and
        // returns false without waiting for an answer. Confirming opens UserMsgActivity with
        // complete_user_data set to true.
        boolean user_data_complete = SPUtil.getBoolean("user_data_complete");
        if (!user_data_complete) {
            XpopupTool.confirm(mContext, "资料尚未完善,是否立即完善资料", () -> {
                Intent intent = new Intent(mContext,
                        UserMsgActivity.class);
                intent.putExtra("complete_user_data", true);
                mContext.startActivity(intent);
            });
            return false;
        }
        return true;
    }

}
