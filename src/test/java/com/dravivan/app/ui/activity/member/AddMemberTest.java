/*
 * Tests the add-member screen under Robolectric with MembersTestSupport, which runs the stub
 * server and supplies the typing, clicking, picker and toast helpers. One test fills every field,
 * checks the JSON the add request carries, and checks that the screen finishes with RESULT_OK. The
 * other test checks that a malformed phone is refused on the screen and that a corrected one is
 * sent with defaults for the fields left empty.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add a member with phone, name, gender, birthday, card number and inviter; the request
 * carries them. A bad phone number is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddMemberTest {

    /**
     * Path of the add request; each test either waits for it or checks that it stayed empty.
     */
    static final String ADD = "member/addMerchantMember";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MembersTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MembersTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void typedMemberIsSent() throws Exception {
        AddMemberActivity add = MembersTestSupport.launch(AddMemberActivity.class, null);
        View save = add.findViewById(R.id.btn_save);
        // Save is disabled until a phone is typed, and the other fields are optional.
        assertFalse(save.isEnabled());

        type(add, R.id.et_phone_value, "13812345678");
        assertTrue(save.isEnabled());
        type(add, R.id.et_name_value, "张三");
        type(add, R.id.et_card_no_value, "VIP001");
        type(add, R.id.et_inviter_value, "13900000000");

        // Gender from the picker: the second row is 男.
        click(add, R.id.rl_gender);
        MembersTestSupport.pick(1);
        assertEquals("男", MembersTestSupport.text(add, R.id.tv_gender));

        // Birthday: the picker opens on 1 January and keeps month and day only.
        click(add, R.id.rl_birthday);
        MembersTestSupport.confirmDate();
        assertEquals("01-01", MembersTestSupport.text(add, R.id.tv_birthday));

        click(save);
        // The only add request, parsed so each field can be checked by its key.
        JsonObject body = JsonParser.parseString(support.awaitRequests(ADD, 1).get(0).body).getAsJsonObject();
        assertEquals("13812345678", body.get("mobile").getAsString());
        assertEquals("张三", body.get("realName").getAsString());
        // The picked 男 is sent as 1.
        assertEquals(1, body.get("sex").getAsInt());
        assertEquals("01-01", body.get("birthDate").getAsString());
        assertEquals("VIP001", body.get("memberNum").getAsString());
        assertEquals("13900000000", body.get("introducerMobile").getAsString());

        // Finishing can come after the response, so the test waits for it before reading the
        // result code.
        MembersTestSupport.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void badPhoneIsRefused() throws Exception {
        AddMemberActivity add = MembersTestSupport.launch(AddMemberActivity.class, null);
        // Ten digits, which the screen refuses as a phone number.
        type(add, R.id.et_phone_value, "1381234567");
        type(add, R.id.et_name_value, "李四");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的手机号", MembersTestSupport.toast());
        // Idles for 500 ms, so any request the click had sent would arrive before the check.
        MembersTestSupport.idle(500);
        assertTrue(support.requests(ADD).isEmpty());
        assertFalse(add.isFinishing());

        // With no gender chosen the member is sent as 0, and an empty name as null.
        type(add, R.id.et_phone_value, "13712345678");
        type(add, R.id.et_name_value, "");
        click(add, R.id.btn_save);
        // Index 0 is the corrected request, because the refused attempt sent nothing.
        JsonObject body = JsonParser.parseString(support.awaitRequests(ADD, 1).get(0).body).getAsJsonObject();
        assertEquals(0, body.get("sex").getAsInt());
        // The key is missing rather than set to null, which matches Gson leaving null fields out
        // by default.
        assertFalse(body.has("realName"));
    }
}
