/*
 * Drives LoginActivity's phone-code sign-in against the server's LoginApi. open() types the phone
 * and asks for a code, and each test reads the issued code from LoginApi.codes. The tests cover a
 * new user sent to the terms screen with id, token and an incomplete-profile flag stored, a
 * complete profile sent to MainActivity, refused codes, and refused WeChat and Alipay sign-ins.
 * Each step waits for a toast text because replies arrive asynchronously.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";

    @Rule
    public Backend backend = new Backend();

    private LoginActivity login;

    private void type(int id, String text) {
        login.<EditText>findViewById(id).setText(text);
    }

    /**
     * Clicks, then waits until the latest toast equals the given text.
     */
    private void click(int id, String toast) {
        login.findViewById(id).performClick();
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String sentCode() {
        // The codes map holds an array per phone, and the issued code is its first element.
        return (String) LoginApi.codes.get(PHONE)[0];
    }

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.login_name, PHONE);
        click(R.id.login_get_code, "验证码发送成功!");
    }

    private String next() {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newUserSignsInWithCodeAndGoesToTerms() {
        open();
        // The code button counts down from 59s right after a send.
        assertEquals("59s", login.<TextView>findViewById(R.id.login_get_code).getText().toString());
        type(R.id.login_code, sentCode());
        click(R.id.login_button, "登陆成功!");
        assertTrue(login.isFinishing());
        assertEquals(ConditionActivity.class.getName(), next());
        long id = LoginApi.personOfPhone(backend.server, PHONE).get("id").getAsLong();
        assertEquals(id + "", SPUtil.getString("user_person_id"));
        // The stored token resolves on the server, at the current time, to the same person id.
        assertEquals((Long) id, backend.server.db.personOfAccessToken(SPUtil.getString("Access_Token"), backend.server.now()));
        assertEquals("false", SPUtil.getString("user_data_complete"));
    }

    @Test
    public void completeProfileGoesToMain() {
        // Setting improve on the person makes the profile complete, so sign-in goes to
        // MainActivity.
        LoginApi.personOfPhone(backend.server, PHONE).addProperty("improve", true);
        open();
        type(R.id.login_code, sentCode());
        click(R.id.login_button, "登陆成功!");
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(SPUtil.getBoolean("user_data_complete"));
    }

    @Test
    public void emptyWrongAndExpiredCodesAreRefused() {
        open();
        click(R.id.login_button, "验证码不能为空!");
        // Picks a code that can never match: 111111 if the issued code is 000000, otherwise
        // 000000.
        type(R.id.login_code, sentCode().equals("000000") ? "111111" : "000000");
        click(R.id.login_button, "验证码错误");
        type(R.id.login_code, sentCode());
        // Moves the server clock forward by the code lifetime, so the right code now counts as
        // expired.
        backend.server.clockOffset = LoginApi.CODE_TTL;
        click(R.id.login_button, "验证码已过期");
        assertEquals(null, next());
        // A refused sign-in leaves no token in SharedPreferences.
        assertEquals("", SPUtil.getString("Access_Token"));
    }

    @Test
    public void weChatAndAlipaySignInsAreRefused() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        login = c.get();
        // No WeChat app answers here: the served SDK sends nothing and the screen stays.
        login.findViewById(R.id.login_wx).performClick();
        assertEquals(null, next());
        // A code handed back by WeChat (WXEntryActivity) is sent on resume; the server can't exchange it.
        SPUtil.put("weixin_code", "wx-code");
        // Pausing and resuming triggers the send of the stored WeChat code.
        c.pause().resume();
        Backend.await(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // The stored code is cleared once it has been used, even though the exchange failed.
        assertEquals("", SPUtil.getString("weixin_code"));
        click(R.id.login_zfb, "授权失败");
        assertEquals(null, next());
    }
}
