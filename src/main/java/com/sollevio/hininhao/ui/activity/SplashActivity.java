/*
 * Launch screen that waits one second, requests storage, phone-state and location permissions, and
 * then routes the user. With every permission granted, toMainPage starts location loading and
 * opens the main page or the login page depending on stored flags. A permanent denial sends the
 * user to the system settings page, and returning from there re-runs the request. The back key is
 * swallowed here.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.UserLocationLoadTool;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import java.util.List;

public class SplashActivity extends BaseActivity{
    @BindView(R.id.image)
    ImageView image;

    /**
     * Message 1, posted from initData, triggers the permission request after the delay.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                req();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The one-second delay keeps the splash image visible before the permission prompt
        // appears.
        mHandler.sendEmptyMessageDelayed(1,1000);
    }

    // 启动页屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    private void req(){
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.READ_EXTERNAL_STORAGE,
                            Permission.READ_PHONE_STATE, Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // If only some permissions are granted, the screen shows a toast and stays
                        // here.
                        if (isAll){
                            toMainPage();
                        }else {
                            toast("获取权限成功，部分权限未正常授予");
                        }

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent denial, so the user is sent to settings instead
                        // of being asked again.
                        if(quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面

                            startSett();
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });

    }
    private void toMainPage(){
        //开始定位
        new UserLocationLoadTool(SplashActivity.this);

        // Only a completed-profile flag leads to MainActivity. Otherwise LoginActivity opens
        // whether or not a stored person id exists.
        if (SPUtil.getBoolean("user_data_complete")){
            startActivity(MainActivity.class);
            finish();
        }else if (!TextUtils.isEmpty(SPUtil.getString("user_person_id"))){
            startActivity(LoginActivity.class);
            finish();
        }else {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    // 跳转到权限设置界面
    private void startSett(){
        toast("被永久拒绝授权，请手动授予权限");
        // This flag lets onRestart know the return came from the settings page.
        mFromSettings = true;
        XXPermissions.gotoPermissionSettings(SplashActivity.this);
    }

    private boolean mFromSettings;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before requesting again, so later restarts don't repeat the request.
        if (mFromSettings) {
            mFromSettings = false;
            req();
        }
    }
}
