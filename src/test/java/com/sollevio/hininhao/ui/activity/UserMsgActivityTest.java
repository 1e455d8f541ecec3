/*
 * Fills in the profile-completion form for a newly signed-in person. Two ID-card photos are picked
 * through the system picker, and reading the front one fills in the name and ID number. Three
 * emergency contacts are typed and the address is chosen on the map screen. Submitting stores the
 * person with improve set, signs them into chat and opens the main screen. The other tests trace
 * each refusal toast in the order the form checks them, and what happens when the access token or
 * the refresh token has expired on the server's clock.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jpush.im.android.api.JMessageClient;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.server.Db;
import standin.server.FileStore;

@RunWith(RobolectricTestRunner.class)
public class UserMsgActivityTest {
    @Rule
    public Backend backend = new Backend();

    private UserMsgActivity form;
    private JsonObject person;

    @Before
    public void signIn() {
        // Location and phone-state permissions are granted up front so the form and the map screen
        // do not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        person = backend.signIn("13800138000", false);
    }

    private void open() {
        form = Robolectric.buildActivity(UserMsgActivity.class).setup().get();
    }

    /** Taps the photo box and picks the file in the system picker: the test's ID-front image, or no image if null. */
    private void pick(int box, String name, String resource) throws Exception {
        File f = new File(form.getCacheDir(), name);
        if (resource == null) {
            Files.write(f.toPath(), "no image".getBytes());
        } else {
            try (InputStream in = getClass().getResourceAsStream(resource)) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        tap(box);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The picker is never built; its pending request is answered with the file's URI as the
        // picked image.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A tap, then the main looper runs (the bound buttons take one click per frame). */
    private void tap(int id) {
        form.findViewById(id).performClick();
        // Idling the main looper lets the click's posted work run before the next tap, so taps in
        // a row are not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        form.<EditText>findViewById(id).setText(text);
    }

    private void submit(String toast) {
        tap(R.id.condition_immediately_to_join_button);
        // Toasts can come after a server reply, so the test waits until the given text is the
        // latest toast rather than checking at once.
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String shown(int id) {
        return form.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void idPhotosOcrContactsAndMapAddressCompleteTheProfile() throws Exception {
        open();
        // The signed-in phone number is already filled in when the form opens.
        assertEquals("13800138000", shown(R.id.phoneEt));
        pick(R.id.uploading_id_card_1, "front.png", "/idcard_front.png");
        // Reading the front image happens asynchronously; the ID number field stays empty until it
        // returns.
        Backend.await(() -> !shown(R.id.uploading_user_id_card).isEmpty());
        assertEquals("张三", shown(R.id.uploading_user_name));
        assertEquals("11010519491231002X", shown(R.id.uploading_user_id_card));
        pick(R.id.uploading_id_card_2, "back.png", "/idcard_front.png");
        type(R.id.emergency_contact_name_1, "李四");
        type(R.id.emergency_contact_name_phone_1, "13900000001");
        type(R.id.emergency_contact_name_2, "王五");
        type(R.id.emergency_contact_name_phone_2, "13900000002");
        type(R.id.emergency_contact_name_3, "赵六");
        type(R.id.emergency_contact_name_phone_3, "13900000003");
        type(R.id.uploading_user_nick_name, "小张");

        tap(R.id.addressTv);
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        // The map screen is built from the form's request intent; it fills its list of nearby
        // places asynchronously.
        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, toMap.intent).setup().get();
        RecyclerView places = map.findViewById(R.id.list_location_recycler_view);
        Backend.await(() -> places.getChildCount() > 0);
        // Tapping a place sets the map's result and finishes it, and that result is then passed
        // back to the form by hand.
        places.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(form).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("广东省深圳市福田区福中三路", shown(R.id.addressTv));

        submit("完善资料成功!");
        person = backend.server.db.get("person", person.get("id").getAsLong());
        assertEquals("张三", person.get("name").getAsString());
        assertEquals("11010519491231002X", person.get("ic").getAsString());
        // In the ID number 11010519491231002X the birth date is 19491231 and the 17th digit is 2,
        // which is even, so the stored sex is female and the age is this year minus 1949.
        assertEquals("女", person.get("sex").getAsString()); // sex and age as the ID number holds them
        assertEquals(java.time.Year.now().getValue() - 1949, person.get("age").getAsInt());
        assertEquals("小张", person.get("nickname").getAsString());
        assertEquals("13900000001,13900000002,13900000003", person.get("contactPhones").getAsString());
        // The chosen place is stored as longitude x and latitude y, within a tolerance of 1e-4.
        assertEquals(114.0579, person.get("x").getAsDouble(), 1e-4);
        assertEquals(22.5431, person.get("y").getAsDouble(), 1e-4);
        // The stored front-photo key must resolve to a saved file.
        assertTrue(FileStore.get(person.get("icL").getAsString()) != null);
        assertTrue(person.get("improve").getAsBoolean());
        assertTrue(SPUtil.getBoolean("user_data_complete"));
        // Chat sign-in finishes after the form's success, so the test waits for it; the chat user
        // name is "hnh" followed by the person id.
        Backend.await(() -> JMessageClient.getMyInfo() != null);
        assertEquals("hnh" + person.get("id").getAsString(), JMessageClient.getMyInfo().getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachMissingOrWrongEntryIsRefused() throws Exception {
        // An empty stored phone leaves the phone field empty, so the phone checks further on can
        // fire.
        SPUtil.put("user_phone", "");
        open();
        submit("请上传身份证正面!");
        pick(R.id.uploading_id_card_1, "blank.png", null);
        // Text bytes cannot be read as an ID card, so a failure toast shows and no name or ID
        // number is filled in.
        Backend.await(() -> "身份证识别失败,请上传清晰的身份证正面照片".equals(ShadowToast.getTextOfLatestToast()));
        // The front photo could not be read, so name and ID number are missing: nothing is sent.
        submit("请上传身份证正面!");
        pick(R.id.uploading_id_card_1, "front.png", "/idcard_front.png");
        Backend.await(() -> !shown(R.id.uploading_user_id_card).isEmpty());
        submit("请上传身份证反面!");
        pick(R.id.uploading_id_card_2, "back.png", "/idcard_front.png");
        // Each step gives a field, the value to type and the toast the submit before it must show.
        // A 7-digit phone counts as entered but badly formatted, and the next step types a valid
        // one.
        Object[][] steps = {
                {R.id.emergency_contact_name_1, "李四", "请输入紧急联系人1!"},
                {R.id.emergency_contact_name_phone_1, "1390000", "请输入紧急联系人1手机号!"},
                {R.id.emergency_contact_name_phone_1, "13900000001", "紧急联系人1手机号格式不正确!"},
                {R.id.emergency_contact_name_2, "王五", "请输入紧急联系人2!"},
                {R.id.emergency_contact_name_phone_2, "1390000", "请输入紧急联系人2手机号!"},
                {R.id.emergency_contact_name_phone_2, "13900000002", "紧急联系人2手机号格式不正确!"},
                {R.id.emergency_contact_name_3, "赵六", "请输入紧急联系人3!"},
                {R.id.emergency_contact_name_phone_3, "1390000", "请输入紧急联系人3手机号!"},
                {R.id.emergency_contact_name_phone_3, "13900000003", "紧急联系人3手机号格式不正确!"},
        };
        // Each pass first submits and expects the current refusal, then types the value that
        // clears it, so the order of the steps must follow the form's order of checks.
        for (Object[] step : steps) {
            submit((String) step[2]);
            type((Integer) step[0], (String) step[1]);
        }
        submit("常住地址不能为空!");
        tap(R.id.addressTv);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select_address_name", "广东省深圳市福田区红荔路6030号"));
        submit("请输入手机号!");
        // The code button checks the phone on its own, for being empty and then for its format,
        // before any code is sent.
        tap(R.id.get_code);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(R.id.phoneEt, "1380013");
        tap(R.id.get_code);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        type(R.id.phoneEt, "13800138000");
        submit("请输入验证码!");
        // After every refusal the stored person still has improve false and the form stays open.
        assertTrue(!backend.server.db.get("person", person.get("id").getAsLong()).get("improve").getAsBoolean());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndSaved() throws Exception {
        String access = SPUtil.getString("Access_Token");
        String refresh = SPUtil.getString("Refresh_Token");
        // Moving the server clock on by the access lifetime expires the access token while the
        // refresh token is still accepted.
        backend.server.clockOffset = Db.ACCESS_TTL;
        open();
        pick(R.id.uploading_id_card_1, "front.png", "/idcard_front.png");
        // The upload triggered by the pick must refresh the tokens; the test waits until the
        // stored refresh token has changed.
        Backend.await(() -> !refresh.equals(SPUtil.getString("Refresh_Token")));
        assertNotEquals(access, SPUtil.getString("Access_Token"));
        // The new access token must belong to the same person at the server's shifted time.
        assertEquals(person.get("id").getAsLong(),
                (long) backend.server.db.personOfAccessToken(SPUtil.getString("Access_Token"), backend.server.now()));
    }

    @Test
    public void refusedRefreshOpensLogin() throws Exception {
        // Moving the clock on by the refresh lifetime gets the refresh refused, so the form
        // finishes and the login screen is started.
        backend.server.clockOffset = Db.REFRESH_TTL;
        open();
        pick(R.id.uploading_id_card_1, "front.png", "/idcard_front.png");
        Backend.await(() -> form.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
