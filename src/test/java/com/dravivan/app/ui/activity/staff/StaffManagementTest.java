/*
 * Robolectric tests of StaffManagementActivity's list and of AddOrCompileStaffActivity, which the
 * list opens for a result. staffIntent passes the operation type and the staff entity together in
 * one bundle. Type 0 opens an empty form; type 1 opens an edit form with the account locked and,
 * for most staff, a delete button. The entity decides the enabled state of save, the body sent and
 * the delete prompt shown. Requests go to the server StaffTestSupport starts, and each test
 * asserts on the method, path or body it recorded.
 */
package com.dravivan.app.ui.activity.staff;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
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
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The staff list, adding a staff member (account, name, phone, role), editing and deleting
 * one, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class StaffManagementTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StaffTestSupport app;

    @Before
    public void startSupport() throws Exception {
        app = new StaffTestSupport(folder);
    }

    @After
    public void stopSupport() {
        app.stop();
    }

    /**
     * Two staff members for the list; the second, s2, has openCashier set to true.
     */
    private static final String STAFF = "[{\"staffId\":\"s1\",\"fullName\":\"王芳\",\"mobile\":\"13900000001\",\"roleId\":\"r2\",\"roleCode\":\"cashier\",\"roleName\":\"收银员\",\"lastLogginTime\":0},"
            + "{\"staffId\":\"s2\",\"fullName\":\"李雷\",\"mobile\":\"13900000002\",\"roleId\":\"r3\",\"roleCode\":\"manager\",\"roleName\":\"店长\",\"openCashier\":true}]";

    /**
     * Puts the operation type and the entity under the activity's own key constants in one Bundle.
     * data is null when adding.
     */
    private Intent staffIntent(int operationType, StaffInfoEntity data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(StaffManagementActivity.VALUES_NAME_OPERATION_TYPE, operationType);
        bundle.putParcelable(StaffManagementActivity.VALUES_NAME_DATA, data);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Every entity built here gets roleCode cashier; the boss case overwrites it with admin.
     */
    private static StaffInfoEntity staff(String id, String name, String mobile, String roleName, boolean openCashier) {
        StaffInfoEntity s = new StaffInfoEntity();
        s.setStaffId(id);
        s.setFullName(name);
        s.setMobile(mobile);
        s.setRoleName(roleName);
        s.setRoleCode("cashier");
        s.setOpenCashier(openCashier);
        return s;
    }

    @Test
    public void listShowsTheStaffAndAddOpensTheAddScreen() throws Exception {
        app.answer("merchants/staff/list", STAFF);

        final StaffManagementActivity activity = app.launch(StaffManagementActivity.class, new Intent());
        final RecyclerView list = activity.findViewById(R.id.rv_staff);
        // Row 1 is the second entry, s2.
        app.await(() -> list.getAdapter().getItemCount() == 2);
        View row = StaffTestSupport.row(list, 1);
        assertEquals("李雷", StaffTestSupport.text(row, R.id.tv_name));
        assertEquals("店长", StaffTestSupport.text(row, R.id.tv_role));

        StaffTestSupport.click(activity, R.id.btn_add_staff);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddOrCompileStaffActivity.class.getName(), next.intent.getComponent().getClassName());
        // The add button starts the form for a result, with operation type 0 under the key
        // operationType.
        assertEquals(0, next.intent.getIntExtra("operationType", -1));
        assertEquals(StaffManagementActivity.REQUEST_CODE_OPERATION, next.requestCode);
    }

    @Test
    public void addSendsTheTypedStaffWithTheChosenRole() throws Exception {
        AddOrCompileStaffActivity activity = app.launch(AddOrCompileStaffActivity.class, staffIntent(0, null));
        View save = activity.findViewById(R.id.btn_save);
        // Save stays disabled until a name, an account and a role are all set.
        assertFalse(save.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_del).getVisibility());

        ((EditText) activity.findViewById(R.id.et_name_value)).setText("韩梅梅");
        ((EditText) activity.findViewById(R.id.et_account_value)).setText("13912345678");
        assertFalse("no role yet", save.isEnabled());

        // The role row opens the role list in picker mode. The picked role is fed back through
        // receiveResult instead of running that screen.
        StaffTestSupport.click(activity, R.id.rl_role);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StaffAuthManageActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra(StaffAuthManageActivity.EXTRA_GET_ROLE, false));
        AuthShopRoleEntity role = new AuthShopRoleEntity();
        role.setRoleId("r2");
        role.setRoleCode("cashier");
        role.setRoleName("收银员");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AuthShopRoleEntity.class.getSimpleName(), role));
        assertEquals("收银员", StaffTestSupport.text(activity, R.id.tv_role));
        assertTrue(save.isEnabled());

        StaffTestSupport.click(activity, R.id.btn_save);
        StubServer.Request add = app.awaitRequest("merchants/staff/add", 1);
        assertEquals("POST", add.method);
        assertTrue(add.body, add.body.contains("\"fullName\":\"韩梅梅\""));
        assertTrue(add.body, add.body.contains("\"mobile\":\"13912345678\""));
        assertTrue(add.body, add.body.contains("\"roleId\":\"r2\""));
        // The shop id comes from the user saved by StaffTestSupport, not from the form.
        assertTrue(add.body, add.body.contains("\"shopId\":\"88\""));
        app.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editSendsTheChangedNameAndDeleteAsksFirst() throws Exception {
        AddOrCompileStaffActivity activity = app.launch(AddOrCompileStaffActivity.class,
                staffIntent(1, staff("s2", "李雷", "13900000002", "店长", true)));
        // Edit mode fills the form from the entity. With no last login time set, the last-login
        // field shows ----.
        assertEquals("李雷", StaffTestSupport.text(activity, R.id.et_name_value));
        assertFalse("account is fixed when editing", activity.findViewById(R.id.et_account_value).isEnabled());
        assertEquals("----", StaffTestSupport.text(activity, R.id.tv_new_login));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_del).getVisibility());

        ((EditText) activity.findViewById(R.id.et_name_value)).setText("李雷雷");
        StaffTestSupport.click(activity, R.id.btn_save);
        StubServer.Request update = app.awaitRequest("merchants/staff/update", 1);
        assertTrue(update.body, update.body.contains("\"fullName\":\"李雷雷\""));
        // The update carries the staff id as well as the edited name.
        assertTrue(update.body, update.body.contains("\"staffId\":\"s2\""));
        app.await(activity::isFinishing);

        AddOrCompileStaffActivity again = app.launch(AddOrCompileStaffActivity.class,
                staffIntent(1, staff("s2", "李雷", "13900000002", "店长", true)));
        StaffTestSupport.click(again, R.id.btn_del);
        // The staff member has the cashier open: the prompt says so. Its right button (cancel)
        // deletes nothing, its left one (confirm) deletes.
        assertEquals(again.getString(R.string.del_staff_tips_for_opencashier), StaffTestSupport.dialogText(R.id.tv_main_tips));
        StaffTestSupport.tapDialog(R.id.tv_sure);
        assertTrue(app.requests("merchants/staff/delete/s2").isEmpty());

        StaffTestSupport.click(again, R.id.btn_del);
        StaffTestSupport.tapDialog(R.id.tv_cancel);
        // The delete goes out as a POST with the staff id in the path.
        assertEquals("POST", app.awaitRequest("merchants/staff/delete/s2", 1).method);
        app.await(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void aBadPhoneOrEmailShowsItsMessageAndSendsNothing() throws Exception {
        // A seven-digit mobile fails the phone check on the first save.
        StaffInfoEntity s = staff("s1", "王芳", "1390000", "收银员", false);
        AddOrCompileStaffActivity activity = app.launch(AddOrCompileStaffActivity.class, staffIntent(2, s));

        StaffTestSupport.click(activity, R.id.btn_save);
        assertEquals(activity.getString(R.string.mobile_format_error_tips), StaffTestSupport.toast());

        ((EditText) activity.findViewById(R.id.et_account_value)).setText("13900000009");
        ((EditText) activity.findViewById(R.id.et_email_value)).setText("wangfang@");
        // Once the phone is valid, the email check comes next; neither failure sent any request.
        StaffTestSupport.click(activity, R.id.btn_save);
        assertEquals(activity.getString(R.string.email_format_error_tips), StaffTestSupport.toast());
        assertTrue(app.server.getRequests().isEmpty());
    }

    @Test
    public void theOwnAccountAndTheBossCannotBeDeleted() throws Exception {
        // s0 has the same mobile as the account StaffTestSupport saves, so it is the user's own
        // entry and gets no delete button.
        AddOrCompileStaffActivity own = app.launch(AddOrCompileStaffActivity.class,
                staffIntent(1, staff("s0", "我", "13800000000", "店长", false)));
        assertEquals(View.GONE, own.findViewById(R.id.btn_del).getVisibility());

        // The admin role code marks the boss: it has no delete button, and its role row is
        // disabled.
        StaffInfoEntity boss = staff("s9", "老板", "13700000000", "老板", false);
        boss.setRoleCode("admin");
        AddOrCompileStaffActivity bossScreen = app.launch(AddOrCompileStaffActivity.class, staffIntent(1, boss));
        assertEquals(View.GONE, bossScreen.findViewById(R.id.btn_del).getVisibility());
        assertFalse(bossScreen.findViewById(R.id.rl_role).isEnabled());
    }
}
