/*
 * Drives the enterprise message reminder screen and its staff editor under Robolectric, against a
 * stub server that StaffTestSupport sets up in a fresh temporary folder for every test. Each test
 * first caches the reminder setting or registers canned answers for the endpoints the screen will
 * call, then launches an activity and polls until the views reflect those answers. The reminder
 * screen lists the staff the server returns, hands them to the editor in the "key_array" extra,
 * and turns the reminder off through the shop settings update. The editor pre-ticks the staff it
 * was given, toggles ticks on row clicks, and sends the ticked ids in the query string. Without a
 * cached setting the screen shows an error toast and sends nothing.
 */
package com.dravivan.app.ui.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.staff.StaffTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDrawable;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enterprise message reminders (on/off) and the staff who get them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class EnterpriseMessageRemindTest {

    /**
     * Created before and deleted after each test, so files written by one test's support never
     * reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Rebuilt in startSupport for every test and stopped in stopSupport, so answers and recorded
     * requests belong to one test only.
     */
    private StaffTestSupport app;

    @Before
    public void startSupport() throws Exception {
        app = new StaffTestSupport(folder);
    }

    @After
    public void stopSupport() {
        // Runs even when the test fails, so the support started for one test never outlives it.
        app.stop();
    }

    /**
     * Three staff answered by the staff list endpoint in the editor tests; s2 is the one passed in
     * as already chosen, and s1 is the one ticked in its place.
     */
    private static final String STAFF = "[{\"staffId\":\"s1\",\"fullName\":\"王芳\",\"roleName\":\"收银员\"},"
            + "{\"staffId\":\"s2\",\"fullName\":\"李雷\",\"roleName\":\"店长\"},{\"staffId\":\"s3\",\"fullName\":\"韩梅梅\",\"roleName\":\"服务员\"}]";

    @Test
    public void remindersShowTheirStaffAndTurnOff() throws Exception {
        // The screen reads this setting from the cache, not from the server; the last two tests
        // show what happens when it is missing.
        StaffTestSupport.cacheSetting("{\"settingCode\":2014,\"settingName\":\"企业消息提醒\",\"openStatus\":\"OPEN\"}");
        // Registered before launch because the activity asks for the staff list while it starts.
        app.answer("merchants/enterprises/notify/staffList", "[{\"staffId\":\"s2\",\"fullName\":\"李雷\",\"roleName\":\"店长\"}]");
        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":2014,\"openStatus\":\"CLOSE\"}]");

        EnterpriseMessageRemindActivity activity = app.launch(EnterpriseMessageRemindActivity.class, new Intent());
        final RecyclerView people = activity.findViewById(R.id.rv_people);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_content).getVisibility());
        // The list fills only after the stub answer is handled, so the test polls for one row
        // instead of asserting right after launch.
        app.await(() -> people.getAdapter().getItemCount() == 1);
        View row = StaffTestSupport.row(people, 0);
        assertEquals("李雷", StaffTestSupport.text(row, R.id.tv_name));
        // On this screen the selection marker stays hidden; the ticks belong to the editor.
        assertEquals(View.GONE, row.findViewById(R.id.iv_selected).getVisibility());

        StaffTestSupport.click(activity, R.id.btn_edit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditMessageRemindPeopleActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the staff currently notified so it can start with them ticked.
        ArrayList<StaffInfoEntity> shown = edit.getParcelableArrayListExtra("key_array");
        assertEquals("s2", shown.get(0).getStaffId());

        CommonSettingView remind = activity.findViewById(R.id.csv_remind);
        // The click sends the update; the switch is read only after the reply has been handled.
        remind.getCustomSwitch().performClick();
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":2014"));
        assertTrue(update.body, update.body.contains("\"openStatus\":\"CLOSE\""));
        final View content = activity.findViewById(R.id.rl_content);
        // The content hides once the CLOSE reply is handled, not on the click itself, hence the
        // wait.
        app.await(() -> content.getVisibility() == View.GONE);
        assertFalse(remind.isSwitchOpen());
    }

    @Test
    public void theEditScreenSendsTheTickedStaff() throws Exception {
        app.answer("merchants/staff/list", STAFF);
        app.answer("merchants/enterprises/notify/updateStaff", "true");
        // Built the way the reminder screen passes it: a list holding only s2, so s2 starts
        // ticked.
        ArrayList<StaffInfoEntity> current = new ArrayList<>();
        StaffInfoEntity s2 = new StaffInfoEntity();
        s2.setStaffId("s2");
        current.add(s2);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("key_array", current);

        final EditMessageRemindPeopleActivity edit = app.launch(EditMessageRemindPeopleActivity.class, new Intent().putExtras(extras));
        final RecyclerView people = edit.findViewById(R.id.rv_people);
        app.await(() -> people.getAdapter().getItemCount() == 3);
        // Row 1 (s2) shows the ticked icon and row 0 (s1) the unticked one, compared by drawable
        // resource id.
        assertEquals(R.mipmap.icon_duaoxuan, iconOf(StaffTestSupport.row(people, 1)));
        assertEquals(R.mipmap.icon_duoxuan_uncheck, iconOf(StaffTestSupport.row(people, 0)));

        // Each click toggles its row: s1 becomes ticked and s2 unticked, leaving only s1 chosen.
        StaffTestSupport.row(people, 0).performClick();
        StaffTestSupport.row(people, 1).performClick();
        // Lets the adapter rebind the clicked rows before their icons are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_duaoxuan, iconOf(StaffTestSupport.row(people, 0)));
        assertEquals(R.mipmap.icon_duoxuan_uncheck, iconOf(StaffTestSupport.row(people, 1)));

        StaffTestSupport.click(edit, R.id.btn_save);
        // With only s1 ticked, the query is exactly "staffIds=s1"; the editor finishes only after
        // the server answers true.
        assertEquals("staffIds=s1", app.awaitRequest("merchants/enterprises/notify/updateStaff", 1).query);
        app.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void anUnsavedChangeKeepsTheEditScreenOpen() throws Exception {
        app.answer("merchants/staff/list", STAFF);
        // The server answers false, so the save does not count and the screen must stay open.
        app.answer("merchants/enterprises/notify/updateStaff", "false");
        // No extras: nothing starts ticked.
        final EditMessageRemindPeopleActivity edit = app.launch(EditMessageRemindPeopleActivity.class, new Intent());
        final RecyclerView people = edit.findViewById(R.id.rv_people);
        app.await(() -> people.getAdapter().getItemCount() == 3);

        // Nothing ticked is sent as no list at all.
        StaffTestSupport.click(edit, R.id.btn_save);
        StubServer.Request update = app.awaitRequest("merchants/enterprises/notify/updateStaff", 1);
        // A null query means the staffIds parameter was left out entirely, not sent empty.
        assertEquals(null, update.query);
        // A screen that stays open has no event to wait for, so the main looper is pumped twenty
        // times over about 200 ms to give a finish the chance to happen before asserting it did
        // not.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(edit.isFinishing());
    }

    @Test
    public void withoutTheCachedSettingTheScreenSaysSo() throws Exception {
        EnterpriseMessageRemindActivity activity = app.launch(EnterpriseMessageRemindActivity.class, new Intent());
        assertEquals("店铺配置信息异常", StaffTestSupport.toast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void withoutTheCachedSettingTheSwitchSendsNothing() throws Exception {
        EnterpriseMessageRemindActivity activity = app.launch(EnterpriseMessageRemindActivity.class, new Intent());
        ((CommonSettingView) activity.findViewById(R.id.csv_remind)).getCustomSwitch().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("店铺配置信息异常", StaffTestSupport.toast());
        // The switch click only repeats the toast; no update request is recorded.
        assertTrue(app.requests("shop/setting/updateShopSettings").isEmpty());
    }

    /**
     * Reads the resource the row's selection icon was created from, through Robolectric's
     * ShadowDrawable, so ticked and unticked rows are told apart by resource id.
     */
    private static int iconOf(View row) {
        ImageView icon = row.findViewById(R.id.iv_selected);
        return ((ShadowDrawable) shadowOf(icon.getDrawable())).getCreatedFromResId();
    }
}
