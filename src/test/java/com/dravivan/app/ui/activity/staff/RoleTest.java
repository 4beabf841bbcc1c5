/*
 * Robolectric tests of the role screens of staff management, run against queued server answers.
 * StaffAuthManageActivity lists roles and opens RoleDetailsActivity to edit a role or create one;
 * launched with EXTRA_GET_ROLE, it instead returns the tapped role. RoleAuthSetActivity lets
 * permissions be picked per channel and returns both a selected list and a cancelled list.
 * RoleDetailsActivity checks the name and the login permissions before sending addRole or
 * updateRole, and it asks before deleting. Each test builds a StaffTestSupport over a fresh
 * temporary folder and stops it afterwards.
 */
package com.dravivan.app.ui.activity.staff;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The role list, a role's details, and picking its POS and PC permissions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class RoleTest {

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
     * Two roles; the second one, r3 with 12 permissions, is the one the first test taps.
     */
    private static final String ROLES = "[{\"roleId\":\"r2\",\"roleCode\":\"cashier\",\"roleName\":\"收银员\",\"authCounts\":3},"
            + "{\"roleId\":\"r3\",\"roleCode\":\"manager\",\"roleName\":\"店长\",\"authCounts\":12}]";

    /** One POS group (channel 2) and one PC group whose second child is the PC tenant setting. */
    private static final String AUTH_SETTINGS = "["
            + "{\"authChannel\":\"2\",\"groupCode\":\"POS_GROUP\",\"groupId\":\"g1\",\"groupName\":\"POS\",\"childs\":["
            + "{\"groupId\":\"g11\",\"groupName\":\"收银\",\"remark\":\"收银相关权限\",\"authList\":["
            + "{\"authId\":\"a1\",\"authCode\":\"1001\",\"authName\":\"POS登录\"},{\"authId\":\"a2\",\"authCode\":\"1002\",\"authName\":\"退款\"}]}]},"
            + "{\"authChannel\":\"1\",\"groupCode\":\"APP_PC_GROUP\",\"groupId\":\"g2\",\"groupName\":\"APP/PC\",\"childs\":["
            + "{\"groupId\":\"g21\",\"groupName\":\"登录\",\"authList\":[{\"authId\":\"a3\",\"authCode\":\"4001\",\"authName\":\"APP登录\"}]},"
            + "{\"groupId\":\"g22\",\"groupCode\":\"APP_PC_SETTING\",\"groupName\":\"租户设置\",\"authList\":[{\"authId\":\"a4\",\"authCode\":\"4100\",\"authName\":\"租户设置\"}]}]}]";

    /**
     * Builds a bare permission with only its id, auth code and group code set. The group may be
     * null, as in the held list of the picker test.
     */
    private static AuthResponse auth(String id, String code, String group) {
        AuthResponse a = new AuthResponse();
        a.setAuthId(id);
        a.setAuthCode(code);
        a.setGroupCode(group);
        return a;
    }

    @Test
    public void roleListOpensDetailsAndThePickerReturnsTheRole() throws Exception {
        // Queued before launch, so the first request of the role list is answered.
        app.answer("merchants/staff/roles", ROLES);

        StaffAuthManageActivity manage = app.launch(StaffAuthManageActivity.class, new Intent());
        final RecyclerView list = manage.findViewById(R.id.recylerView);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 1 is the second role, r3.
        View row = StaffTestSupport.row(list, 1);
        assertEquals("店长", StaffTestSupport.text(row, R.id.tv_role_name));
        // authCounts 12 is rendered as the count followed by the permissions suffix.
        assertEquals("12项权限", StaffTestSupport.text(row, R.id.tv_auths));
        row.performClick();
        ShadowActivity.IntentForResult details = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(RoleDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        // Tapping a row starts the details screen for a result with REQUEST_CODE_EDIT. The tapped
        // role travels as a parcel keyed by the simple name of its class.
        assertEquals(StaffAuthManageActivity.REQUEST_CODE_EDIT, details.requestCode);
        AuthShopRoleEntity sent = details.intent.getParcelableExtra(AuthShopRoleEntity.class.getSimpleName());
        assertEquals("r3", sent.getRoleId());

        // The right bar button starts the same screen with REQUEST_CODE_NEW and no role extra.
        manage.findViewById(com.framework.R.id.tv_bar_right).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(StaffAuthManageActivity.REQUEST_CODE_NEW, add.requestCode);
        assertNull(add.intent.getParcelableExtra(AuthShopRoleEntity.class.getSimpleName()));

        // As the role picker of the staff screen: no add button, a tap returns the role.
        StaffAuthManageActivity picker = app.launch(StaffAuthManageActivity.class,
                new Intent().putExtra(StaffAuthManageActivity.EXTRA_GET_ROLE, true));
        final RecyclerView pickList = picker.findViewById(R.id.recylerView);
        app.await(() -> pickList.getAdapter() != null && pickList.getAdapter().getItemCount() == 2);
        View first = StaffTestSupport.row(pickList, 0);
        // In picker mode each row hides its permission count but keeps its space, because the view
        // is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_auths).getVisibility());
        first.performClick();
        // The picker finishes at once with RESULT_OK and puts the tapped row-0 role in its result.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AuthShopRoleEntity picked = shadowOf(picker).getResultIntent().getParcelableExtra(AuthShopRoleEntity.class.getSimpleName());
        assertEquals("收银员", picked.getRoleName());
    }

    @Test
    public void permissionsArePickedPerChannelAndGoBackWithTheCancelList() throws Exception {
        // Queued before launch, since both group lists are built from this answer.
        app.answer("merchants/staff/auth/getStaffAuthSettings", AUTH_SETTINGS);
        // Menu rule 1011 invisible: the PC tenant setting group is not offered.
        SharedPreUtil.saveMenuRules("[{\"code\":\"1011\",\"action\":1}]");
        // The role already holds a1 (code 1001) with a null group code, so the screen opens with
        // that POS permission checked.
        ArrayList<AuthResponse> held = new ArrayList<>();
        held.add(auth("a1", "1001", null));

        RoleAuthSetActivity set = app.launch(RoleAuthSetActivity.class,
                new Intent().putParcelableArrayListExtra(AuthResponse.class.getSimpleName(), held));
        final RecyclerView groups = set.findViewById(R.id.rv_auth_group);
        final RecyclerView auths = set.findViewById(R.id.rv_auths);
        // Only the POS channel shows at first, with its single child group.
        app.await(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("收银", StaffTestSupport.text(StaffTestSupport.row(groups, 0), R.id.tv_auth_group_name));
        // Header "全选", two auths, the group's remark as footer.
        assertEquals(4, auths.getAdapter().getItemCount());
        // Position 0 is the select-all header and position 1 is POS login a1, so position 2 is the
        // refund permission a2, which the tap selects.
        assertEquals("退款", StaffTestSupport.text(StaffTestSupport.row(auths, 2), R.id.tv_auth_name));
        StaffTestSupport.row(auths, 2).findViewById(R.id.tv_auth_name).performClick();

        ((CheckBox) set.findViewById(R.id.cb_mobile_auth)).performClick();
        // The main looper is idled so the channel switch has taken effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the PC channel unchecks the POS box and swaps the group list for the PC
        // groups. With the tenant-setting group not offered, one group remains.
        assertEquals(false, ((CheckBox) set.findViewById(R.id.cb_pos_auth)).isChecked());
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("登录", StaffTestSupport.text(StaffTestSupport.row(groups, 0), R.id.tv_auth_group_name));

        // Leaving with back is what hands both lists back as RESULT_OK.
        set.onBackPressed();
        Intent result = shadowOf(set).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        List<AuthResponse> selected = result.getParcelableArrayListExtra(AuthResponse.class.getSimpleName());
        List<AuthResponse> cancelled = result.getParcelableArrayListExtra(RoleAuthSetActivity.CANCLE_AUTH_LIST);
        // Selected keeps its order: the held 1001 first, then the tapped 1002, which now carries
        // POS_GROUP. Cancelled holds both PC permissions, tenant setting included, although that
        // group was never shown.
        assertEquals("[1001, 1002]", codes(selected));
        assertEquals("POS_GROUP", selected.get(1).getGroupCode());
        assertEquals("[4001, 4100]", codes(cancelled));
    }

    @Test
    public void editingARoleSendsNameAndPermissionsAndDeleteAsksFirst() throws Exception {
        // The role's own permissions, one POS and one APP/PC, answered for its getRole request by
        // id.
        app.answer("merchants/staff/auth/getRole/r3", "{\"roleId\":\"r3\",\"roleName\":\"店长\",\"authCounts\":2,\"authList\":["
                + "{\"authId\":\"a1\",\"authCode\":\"1001\",\"groupCode\":\"POS_GROUP\"},{\"authId\":\"a3\",\"authCode\":\"4001\",\"groupCode\":\"APP_PC_GROUP\"}]}");
        AuthShopRoleEntity role = new AuthShopRoleEntity();
        role.setRoleId("r3");
        role.setRoleName("店长");
        role.setAuthCounts(2);

        final RoleDetailsActivity details = app.launch(RoleDetailsActivity.class,
                new Intent().putExtra(AuthShopRoleEntity.class.getSimpleName(), role));
        // The count comes from the authCounts of the passed role, before any request returns.
        assertEquals("2项权限", StaffTestSupport.text(details, R.id.tv_auth_count));
        // Once the role's permissions have come, the permission screen gets them.
        final Intent[] toAuths = new Intent[1];
        // Each poll clicks again and reads the newest started intent. The check passes only once a
        // click came after getRole had answered with its two permissions.
        app.await(() -> {
            StaffTestSupport.click(details, R.id.ll_role_auth);
            toAuths[0] = shadowOf(details).getNextStartedActivity();
            return toAuths[0].getParcelableArrayListExtra(AuthResponse.class.getSimpleName()).size() == 2;
        });
        assertEquals(RoleAuthSetActivity.class.getName(), toAuths[0].getComponent().getClassName());

        ((EditText) details.findViewById(R.id.et_role_name)).setText("值班店长");
        StaffTestSupport.click(details, R.id.tv_save);
        StubServer.Request update = app.awaitRequest("merchants/staff/auth/updateRole", 1);
        assertTrue(update.body, update.body.contains("\"roleId\":\"r3\""));
        assertTrue(update.body, update.body.contains("\"roleName\":\"值班店长\""));
        // selectAuthIds keeps the order of the loaded permissions, a1 then a3.
        assertTrue(update.body, update.body.contains("\"selectAuthIds\":[\"a1\",\"a3\"]"));
        app.await(details::isFinishing);

        // A second screen for the same role, since the first one is finishing.
        RoleDetailsActivity again = app.launch(RoleDetailsActivity.class,
                new Intent().putExtra(AuthShopRoleEntity.class.getSimpleName(), role));
        StaffTestSupport.click(again, R.id.tv_delete);
        // Delete shows a confirm dialog first; tapping tv_sure sends a POST to deleteRole with the
        // role id in the path.
        assertEquals(again.getString(R.string.delete_role_sure), StaffTestSupport.dialogText(R.id.tv_main_tips));
        StaffTestSupport.tapDialog(R.id.tv_sure);
        assertEquals("POST", app.awaitRequest("merchants/staff/auth/deleteRole/r3", 1).method);
        app.await(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /**
     * Opens a new-role screen with a typed name. It then feeds the screen the given permissions
     * and an empty cancel list by calling onActivityResult directly with REQUEST_AUTH_CODE, as if
     * they came back from RoleAuthSetActivity.
     */
    private RoleDetailsActivity newRoleWith(List<AuthResponse> auths) {
        RoleDetailsActivity details = app.launch(RoleDetailsActivity.class, new Intent());
        ((EditText) details.findViewById(R.id.et_role_name)).setText("服务员");
        Intent back = new Intent()
                .putParcelableArrayListExtra(AuthResponse.class.getSimpleName(), new ArrayList<>(auths))
                .putParcelableArrayListExtra(RoleAuthSetActivity.CANCLE_AUTH_LIST, new ArrayList<AuthResponse>());
        details.onActivityResult(RoleDetailsActivity.REQUEST_AUTH_CODE, Activity.RESULT_OK, back);
        return details;
    }

    @Test
    public void aNewRoleNeedsANameAndPermissions() throws Exception {
        RoleDetailsActivity details = app.launch(RoleDetailsActivity.class, new Intent());
        // A new role has no delete button.
        assertEquals(View.GONE, details.findViewById(R.id.tv_delete).getVisibility());
        StaffTestSupport.click(details, R.id.tv_save);
        assertEquals("请输入角色名称", StaffTestSupport.prompt(details));
        // An empty name stops the save with a prompt, and the server has recorded no request.
        assertTrue(app.server.getRequests().isEmpty());
    }

    @Test
    public void aRoleWithoutAnyLoginPermissionIsSavedOnlyAfterTheWarning() throws Exception {
        List<AuthResponse> auths = new ArrayList<>();
        // Only the POS refund permission, with neither POS login (1001) nor APP login (4001).
        auths.add(auth("a2", "1002", "POS_GROUP"));
        RoleDetailsActivity details = newRoleWith(auths);
        assertEquals("1项权限", StaffTestSupport.text(details, R.id.tv_auth_count));

        StaffTestSupport.click(details, R.id.tv_save);
        // The warning for a role with no login permission at all; nothing is sent while it shows.
        assertEquals(details.getString(R.string.app_pc_pos_auth_hint), StaffTestSupport.dialogText(R.id.tv_main_tips));
        assertTrue(app.requests("merchants/staff/auth/addRole").isEmpty());
        // This dialog's cancel button carries on with the save. addRole is sent with the typed
        // name and no roleId, since the role is new.
        StaffTestSupport.tapDialog(R.id.tv_cancel);
        StubServer.Request add = app.awaitRequest("merchants/staff/auth/addRole", 1);
        assertTrue(add.body, add.body.contains("\"roleName\":\"服务员\""));
        assertTrue(add.body, !add.body.contains("roleId"));
    }

    @Test
    public void posPermissionsWithoutPosLoginWarnAndSoDoPcOnesWithoutPcLogin() throws Exception {
        List<AuthResponse> posOnly = new ArrayList<>();
        // APP login plus a POS permission but no POS login gives the POS warning.
        posOnly.add(auth("a3", "4001", "APP_PC_GROUP"));
        posOnly.add(auth("a2", "1002", "POS_GROUP"));
        RoleDetailsActivity details = newRoleWith(posOnly);
        StaffTestSupport.click(details, R.id.tv_save);
        assertEquals(details.getString(R.string.pos_auth_hint), StaffTestSupport.dialogText(R.id.tv_main_tips));

        List<AuthResponse> pcOnly = new ArrayList<>();
        // POS login plus an APP/PC-group permission but no APP login gives the APP/PC warning.
        pcOnly.add(auth("a1", "1001", "POS_GROUP"));
        pcOnly.add(auth("a5", "4200", "APP_PC_GROUP"));
        RoleDetailsActivity other = newRoleWith(pcOnly);
        StaffTestSupport.click(other, R.id.tv_save);
        assertEquals(other.getString(R.string.app_pc_auth_hint), StaffTestSupport.dialogText(R.id.tv_main_tips));

        List<AuthResponse> both = new ArrayList<>();
        // With both logins present, save goes straight to addRole with the ids in the order given.
        both.add(auth("a1", "1001", "POS_GROUP"));
        both.add(auth("a3", "4001", "APP_PC_GROUP"));
        both.add(auth("a2", "1002", "POS_GROUP"));
        RoleDetailsActivity fine = newRoleWith(both);
        StaffTestSupport.click(fine, R.id.tv_save);
        assertTrue(app.awaitRequest("merchants/staff/auth/addRole", 1).body.contains("\"selectAuthIds\":[\"a1\",\"a3\",\"a2\"]"));
    }

    /**
     * Joins the auth codes of the list in order, in the form of a list's toString, for example
     * [1001, 1002].
     */
    private static String codes(List<AuthResponse> list) {
        List<String> codes = new ArrayList<>();
        for (AuthResponse a : list) {
            codes.add(a.getAuthCode());
        }
        return codes.toString();
    }
}
