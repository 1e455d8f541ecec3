/*
 * Edits a signed-in person's profile and two related screens. The edit helper opens an editor,
 * lets it act, waits for it to finish and passes its result back to the profile screen. The first
 * test uses it for text fields and education, answers the address and avatar pickers directly, and
 * then opens a fresh profile screen to check that every value comes back from the server. The
 * other tests check that an emergency contact can be added and deleted while at least three
 * remain, and that a skill can be added with a level and a certificate photo and then deleted.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDataInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Opens the editor the profile started, lets it answer, and hands its answer back to the profile. */
    static void edit(UserDataInfoActivity profile, int row, Consumer<Activity> use) throws Exception {
        profile.findViewById(row).performClick();
        Intent i = shadowOf(profile).getNextStartedActivity();
        // The editor's class is read from the started intent and built with that same intent;
        // asSubclass fails if the named class is not an Activity.
        Activity editor = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        use.accept(editor);
        // The editor sets its result only as it finishes, so the test waits for that before
        // reading the result code and intent.
        Backend.await(editor::isFinishing);
        shadowOf(profile).receiveResult(i, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void eachFieldIsSavedAndShownAgain() throws Exception {
        JsonObject me = backend.signIn("13800000001", true);
        UserDataInfoActivity profile = Robolectric.buildActivity(UserDataInfoActivity.class).setup().get();
        // The profile fills in asynchronously; the test waits for the starting nickname the server
        // gives before any edit.
        Backend.await(() -> text(profile, R.id.tv_nick_name).equals("用户0001"));
        // rows[k] pairs a row to tap with the text view that shows its value, and values[k] pairs
        // the person's JSON key with the new value, so index k ties them together.
        int[][] rows = {{R.id.lin_nick_name, R.id.tv_nick_name}, {R.id.lin_sige, R.id.tv_sign}, {R.id.lin_like, R.id.tv_like}};
        String[][] values = {{"nickname", "小李"}, {"sign", "踏实肯干"}, {"likes", "篮球"}};
        for (int k = 0; k < rows.length; k++) {
            // Copied to a local so the lambda below can capture it.
            String value = values[k][1];
            edit(profile, rows[k][0], e -> {
                ((EditText) e.findViewById(R.id.et_data)).setText(value);
                e.findViewById(R.id.fl_right1).performClick();
            });
            assertEquals(value, text(profile, rows[k][1]));
            // The saved value is read back from the JSON object that signIn returned, under the
            // key for that row.
            assertEquals(value, me.get(values[k][0]).getAsString());
        }
        // Education is picked from a list rather than typed, and the first row of the editor's
        // list is taken.
        edit(profile, R.id.lin_education_level, e -> row(e.findViewById(R.id.rv_data), -1, 0).performClick());
        String edu = text(profile, R.id.tv_education_level);
        // Which label the first row carries is not fixed, so the test only checks that something
        // was stored and shown, and keeps the label for the reload check.
        assertTrue(me.has("edu") && !edu.isEmpty());

        profile.findViewById(R.id.lin_address).performClick();
        // The address picker is answered directly; lat 31.18 and lon 121.43 are expected to be
        // stored as y and x.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("select_address_name", "上海市徐汇区").putExtra("select_address_name_lat", 31.18).putExtra("select_address_name_lon", 121.43));
        Backend.await(() -> me.has("addr"));
        assertEquals(121.43, me.get("x").getAsDouble(), 1e-9);

        // Two uploads in one visit check that the second one also updates headImg instead of
        // keeping the first.
        for (String name : new String[]{"head.jpg", "head2.jpg"}) { // a second avatar in the same visit replaces the first
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            // String.valueOf turns a missing key into "null", so the first round has a value to
            // compare against even before any avatar exists.
            String before = String.valueOf(me.get("headImg"));
            profile.findViewById(R.id.img).performClick();
            shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Backend.await(() -> !String.valueOf(me.get("headImg")).equals(before));
            // The stored value must match the pattern OrderSteps.key builds for the uploaded
            // file's name.
            assertTrue(me.get("headImg").getAsString().matches(OrderSteps.key(name)));
        }

        // A new profile screen reloads everything from the server, so it shows what was saved
        // rather than what the old screen held.
        UserDataInfoActivity again = Robolectric.buildActivity(UserDataInfoActivity.class).setup().get();
        Backend.await(() -> text(again, R.id.tv_address).equals("上海市徐汇区"));
        assertEquals("小李", text(again, R.id.tv_nick_name));
        assertEquals("踏实肯干", text(again, R.id.tv_sign));
        assertEquals("篮球", text(again, R.id.tv_like));
        assertEquals(edu, text(again, R.id.tv_education_level));
    }

    /** The three contacts of onboarding are listed; a fourth is added; one may then go, but never below three. */
    @Test
    public void addedContactIsListedAndDeletingKeepsThree() {
        JsonObject me = backend.signIn("13800000001", true);
        me.addProperty("contactNames", "张三,李四,王五");
        me.addProperty("contactPhones", "13900000001,13900000002,13900000003");
        ContactPersonsActivity a = Robolectric.buildActivity(ContactPersonsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_data);
        // Four rows means the three seeded contacts plus one blank row for a new entry; deleting
        // with only three is refused with a toast.
        row(rv, 4, 0).findViewById(R.id.img_delect).performClick();
        assertEquals("至少保留3个紧急联系人", ShadowToast.getTextOfLatestToast());

        // The fourth row, index 3, is the blank entry row.
        View blank = rv.getChildAt(3);
        ((EditText) blank.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) blank.findViewById(R.id.et_mobile)).setText("13900000004");
        a.findViewById(R.id.fl_right1).performClick();
        // After saving there are five rows: the four contacts, with the new one at index 3, and a
        // new blank row.
        assertEquals("赵六", ((EditText) row(rv, 5, 3).findViewById(R.id.et_name)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.img_delect).performClick();
        // After the delete the test expects the list to be back to four rows before it reads the
        // stored strings.
        row(rv, 4, 0);
        // Deleting the first contact drops it from both strings and keeps the order of the rest.
        assertEquals("李四,王五,赵六", me.get("contactNames").getAsString());
        assertEquals("13900000002,13900000003,13900000004", me.get("contactPhones").getAsString());
    }

    /** A skill named, given a level from the dict and a certificate photo is saved, listed with its level, and deleted. */
    @Test
    public void skillAddedWithLevelAndCertificateThenDeleted() throws Exception {
        backend.signIn("13800000001", true);
        SkillCertificationActivity a = Robolectric.buildActivity(SkillCertificationActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_data);
        // With no saved skills, the only row is the blank one for adding a skill, and its name
        // starts empty.
        View add = row(rv, 1, 0);
        assertEquals("", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        add.findViewById(R.id.fl_skill_proficiency).performClick();
        // The level comes from the list that the proficiency box opens, and its second entry is
        // taken; its name is kept to compare after saving.
        View level = row(add.findViewById(R.id.rv_data), -1, 1);
        String levelName = text(level, R.id.tv_name);
        level.performClick();
        ((EditText) add.findViewById(R.id.et_name)).setText("电工");
        add.findViewById(R.id.fl_load).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cert.jpg");
        Files.write(photo.toPath(), new byte[]{7});
        // The photo picker is answered with a file in the cache directory; the upload then fills
        // the row's certificate key asynchronously.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> String.valueOf(a.list.get(0).getReqImgData()).matches(OrderSteps.key("cert.jpg")));
        String cert = a.list.get(0).getReqImgData();
        // Before saving there is still only the one row being edited.
        row(rv, 1, 0);
        a.findViewById(R.id.fl_right1).performClick();
        // Saving writes one personSkill row, which must carry the typed name and the uploaded
        // certificate key.
        Backend.await(() -> backend.server.db.table("personSkill").size() == 1);
        JsonObject skill = backend.server.db.table("personSkill").values().iterator().next();
        assertEquals("电工", skill.get("name").getAsString());
        assertEquals(cert, skill.get("cert").getAsString());

        // After saving, the list shows the saved skill first, followed by a new blank row.
        View saved = row(rv, 2, 0);
        assertEquals(levelName, text(saved, R.id.tv_skill_proficiency));
        saved.findViewById(R.id.img_delect).performClick();
        row(rv, 1, 0);
        // Deleting the saved skill removes its server row, leaving one blank row and an empty
        // table.
        assertEquals(0, backend.server.db.table("personSkill").size());
    }
}
