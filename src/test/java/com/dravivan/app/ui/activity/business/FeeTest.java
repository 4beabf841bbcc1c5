/*
 * Covers the fee manager list and the screens that add, edit and delete fees, using settings and a
 * custom fee list cached before launch and a stub server for the writes. The manager shows the
 * cover charge first, then each cached fee, then an add footer; it starts the editor with request
 * code 101 and the adder with 100. The editors finish with 200 for a new fee, 201 for an edit and
 * 202 for a delete, with the row position, and the manager applies these results to its list
 * directly. Amounts travel as fen strings, so "1250" reads as 12.5 and a typed 2.50 goes out as
 * "250". Whether per-person fees can be edited depends on the desk flag passed in "key_boolean".
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dravivan.app.ui.activity.desk.EditCoverChargeActivity;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.staff.StaffTestSupport;
import com.framework.common.utils.GsonUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fees (the cover charge and the shop's own fees): list, add, edit, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class FeeTest {

    /**
     * Fresh for every test and removed afterwards, so cached state written through the support
     * does not carry over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Rebuilt before and stopped after each test, so answers and recorded requests never leak
     * between tests.
     */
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
     * TEA is a per-person fee of 1250 fen and SERVICE a per-order fee of 500 fen; both are OPEN
     * and typed CUSTOM/FEE, and their ids 2001 and 2002 come back in requests.
     */
    private static final String TEA = "{\"shopSettingId\":2001,\"settingCode\":2001,\"openStatus\":\"OPEN\",\"type\":\"CUSTOM\",\"usedType\":\"FEE\","
            + "\"shopSettingValues\":[{\"valueName\":\"茶位费\",\"value\":\"1250\",\"feeMode\":\"PEOPLE_MODE\",\"defaultStatus\":\"DEFAULT\"}]}";
    private static final String SERVICE = "{\"shopSettingId\":2002,\"settingCode\":2002,\"openStatus\":\"OPEN\",\"type\":\"CUSTOM\",\"usedType\":\"FEE\","
            + "\"shopSettingValues\":[{\"valueName\":\"服务费\",\"value\":\"500\",\"feeMode\":\"ORDER_MODE\",\"defaultStatus\":\"DEFAULT\"}]}";

    /**
     * Seeds the cache the screens read as they start: the 1001 setting switched by deskOpen, two
     * more settings left OPEN, and the custom fee list with TEA before SERVICE, which is what puts
     * them in rows 1 and 2.
     */
    private void cacheSettings(boolean deskOpen) {
        StaffTestSupport.cacheSetting("{\"settingCode\":1001,\"openStatus\":\"" + (deskOpen ? "OPEN" : "CLOSE") + "\"}");
        StaffTestSupport.cacheSetting("{\"settingCode\":1003,\"openStatus\":\"OPEN\"}");
        StaffTestSupport.cacheSetting("{\"settingCode\":1005,\"settingName\":\"餐位费\",\"openStatus\":\"OPEN\"}");
        StaffTestSupport.cacheJson("key_custom_fee", "[" + TEA + "," + SERVICE + "]");
    }

    /**
     * Builds the extras an editor expects: the fee parsed into ShopSettingResponse, the list row
     * it came from (handed back in the result so the manager can replace or remove that row), and
     * the desk flag.
     */
    private static Intent editIntent(String fee, int position, boolean deskOpen) {
        return new Intent().putExtra("key_obj", GsonUtil.gson().fromJson(fee, ShopSettingResponse.class))
                .putExtra("key_position", position).putExtra("key_boolean", deskOpen);
    }

    @Test
    public void theListShowsTheCoverChargeFirstAndOpensEachEditor() throws Exception {
        cacheSettings(false);
        FeeManagerActivity activity = app.launch(FeeManagerActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_custom_fee);
        // Cover charge, two fees, the "add" footer.
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0 is the cover charge, taken from the cached 1005 setting, which is OPEN.
        CommonSettingView cover = StaffTestSupport.row(list, 0).findViewById(R.id.common_fee);
        assertEquals("开启", cover.getRightText());
        CommonSettingView tea = StaffTestSupport.row(list, 1).findViewById(R.id.common_fee);
        // Per-person fees need desk management on; without it the fee reads closed.
        assertEquals("关闭", tea.getRightText());
        CommonSettingView service = StaffTestSupport.row(list, 2).findViewById(R.id.common_fee);
        // SERVICE's 500 fen shows as 5.00 with two decimals and the per-order suffix.
        assertEquals("5.00元/单", service.getRightText());
        // The tip line appears on the per-order row.
        assertEquals(View.VISIBLE, StaffTestSupport.row(list, 2).findViewById(R.id.tv_tip).getVisibility());

        StaffTestSupport.row(list, 0).performClick();
        // Each call takes the latest recorded start and consumes it, so the later calls see the
        // starts that follow.
        ShadowActivity.IntentForResult coverEdit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditCoverChargeActivity.class.getName(), coverEdit.intent.getComponent().getClassName());
        // The cover charge editor is started with this flag set to true.
        assertTrue(coverEdit.intent.getBooleanExtra("desk_area_edit_default_tee", false));

        StaffTestSupport.row(list, 2).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FeeEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The position sent is the adapter row, counting the cover charge as row 0, so SERVICE is
        // 2, not its index 1 in the cached list.
        assertEquals(101, edit.requestCode);
        assertEquals(2, edit.intent.getIntExtra("key_position", -1));

        // The footer reacts on its text view, not on the whole row.
        StaffTestSupport.row(list, 3).findViewById(R.id.tv_data).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FeeNewActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(100, add.requestCode);

        // What the editors hand back: an edited fee, a deleted one, a new one.
        ShopSettingResponse edited = GsonUtil.gson().fromJson(SERVICE.replace("服务费", "清洁费"), ShopSettingResponse.class);
        // 201 with position 2 replaces that row in place: the name changes and the count stays at
        // 4.
        activity.onActivityResult(101, 201, new Intent().putExtra("key_obj", edited).putExtra("key_position", 2));
        assertEquals("清洁费", StaffTestSupport.text(StaffTestSupport.row(list, 2), R.id.tv_setting_left));
        // 202 with position 1 removes that row, bringing the count from 4 to 3.
        activity.onActivityResult(101, 202, new Intent().putExtra("key_position", 1));
        assertEquals(3, list.getAdapter().getItemCount());
        // 200 under request code 100 adds the returned fee, so the count goes back to 4.
        activity.onActivityResult(100, 200, new Intent().putExtra("key_obj", GsonUtil.gson().fromJson(TEA, ShopSettingResponse.class)));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewFeeIsSentWithItsModeAndAmountInFen() throws Exception {
        // The insert answer is the fee the server saved; its name is what the result and the cache
        // must hold later.
        app.answer("shop/setting/insertShopSetting", TEA.replace("茶位费", "餐具费"));
        // With the desk flag true, the tip about fee state stays hidden.
        FeeNewActivity activity = app.launch(FeeNewActivity.class, new Intent().putExtra("key_boolean", true));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_state_tip).getVisibility());
        CommonSettingView name = activity.findViewById(R.id.common_fee_name);
        CommonSettingView count = activity.findViewById(R.id.common_fee_count);

        // Nothing is sent until name, amount and mode are all given.
        StaffTestSupport.click(activity, R.id.btn_save);
        assertTrue(app.requests("shop/setting/insertShopSetting").isEmpty());

        name.getRightEditView().setText("餐具费");
        count.getRightEditView().setText("100000");
        // Input is capped below 100000: typing 100000 leaves 10000.
        assertEquals("the amount stays below 100000", "10000", count.getRightText());
        count.getRightEditView().setText("2.505");
        // A third decimal is dropped rather than rounded: 2.505 reads 2.50.
        assertEquals("2.50", count.getRightText());

        StaffTestSupport.click(activity, R.id.common_fee_method);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((com.framework.view.widget.picker.OptionPickerView) picker).setCurrentItem(1);
        picker.getContentView().findViewById(R.id.tv_finish).performClick();
        assertEquals("按人收费", ((CommonSettingView) activity.findViewById(R.id.common_fee_method)).getRightText());

        StaffTestSupport.click(activity, R.id.btn_save);
        StubServer.Request insert = app.awaitRequest("shop/setting/insertShopSetting", 1);
        assertTrue(insert.body, insert.body.contains("\"valueName\":\"餐具费\""));
        // 2.50 goes out as the fen string "250", along with PEOPLE_MODE and the CUSTOM/FEE type
        // that mark it as a custom fee.
        assertTrue(insert.body, insert.body.contains("\"value\":\"250\""));
        assertTrue(insert.body, insert.body.contains("\"feeMode\":\"PEOPLE_MODE\""));
        assertTrue(insert.body, insert.body.contains("\"type\":\"CUSTOM\"") && insert.body.contains("\"usedType\":\"FEE\""));
        app.await(activity::isFinishing);
        // 200 is the code the manager treats as a new fee, and the saved fee rides along in
        // "key_obj".
        assertEquals(200, shadowOf(activity).getResultCode());
        ShopSettingResponse back = shadowOf(activity).getResultIntent().getParcelableExtra("key_obj");
        assertEquals("餐具费", back.getShopSettingValues().get(0).getValueName());
        // The first fee of the shop starts the cached fee list.
        app.await(() -> ShopSettingCache.getInstance().getCustomFeesFromDisk() != null);
        // The first fee ends up first in the cached list.
        assertEquals("餐具费", ShopSettingCache.getInstance().getCustomFeesFromDisk().get(0).getShopSettingValues().get(0).getValueName());
    }

    @Test
    public void aFeeIsEditedAndDeleted() throws Exception {
        cacheSettings(true);
        // TEA at row 1 with the desk flag on, so the per-person fee is editable.
        FeeEditActivity edit = app.launch(FeeEditActivity.class, editIntent(TEA, 1, true));
        CommonSettingView count = edit.findViewById(R.id.common_fee_count);
        // 1250 fen reads as 12.5 here, with no trailing zero, unlike the list's 5.00.
        assertEquals("12.5", count.getRightText());
        assertEquals("按人收费", ((CommonSettingView) edit.findViewById(R.id.common_fee_method)).getRightText());
        CommonSettingView state = edit.findViewById(R.id.common_fee_state);
        assertTrue(state.isSwitchOpen());

        // 15 is sent as "1500" fen, and the switch click turns OPEN into CLOSE.
        count.getRightEditView().setText("15");
        state.getCustomSwitch().performClick();
        StaffTestSupport.click(edit, R.id.btn_save);
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"value\":\"1500\""));
        assertTrue(update.body, update.body.contains("\"openStatus\":\"CLOSE\""));
        app.await(edit::isFinishing);
        // The position that came in goes back out, so the manager knows which row to replace.
        assertEquals(201, shadowOf(edit).getResultCode());
        assertEquals(1, shadowOf(edit).getResultIntent().getIntExtra("key_position", -1));

        FeeEditActivity delete = app.launch(FeeEditActivity.class, editIntent(SERVICE, 2, true));
        StaffTestSupport.click(delete, R.id.btn_delete);
        // Delete asks for confirmation first; nothing is sent until the confirm button is tapped.
        assertEquals(delete.getString(R.string.confirm_delete_data), StaffTestSupport.dialogText(R.id.tv_main_tips));
        StaffTestSupport.tapDialog(R.id.tv_sure);
        // The delete body is only the shopSettingId, 2002 for SERVICE.
        assertEquals("2002", app.awaitRequest("shop/setting/deleteShopSetting", 1).body);
        app.await(delete::isFinishing);
        // 202 with position 2 tells the manager which row to remove.
        assertEquals(202, shadowOf(delete).getResultCode());
        assertEquals(2, shadowOf(delete).getResultIntent().getIntExtra("key_position", -1));
    }

    @Test
    public void aPerPersonFeeIsReadOnlyWhileDeskManagementIsOff() throws Exception {
        // With the desk flag off, the per-person fee is read-only: no save button, the amount
        // disabled, and the switch shown closed although TEA is OPEN.
        FeeEditActivity edit = app.launch(FeeEditActivity.class, editIntent(TEA, 1, false));
        assertEquals(View.GONE, edit.findViewById(R.id.btn_save).getVisibility());
        CommonSettingView state = edit.findViewById(R.id.common_fee_state);
        assertFalse(state.isSwitchOpen());
        assertFalse(((CommonSettingView) edit.findViewById(R.id.common_fee_count)).getRightEditView().isEnabled());

        // An order fee stays editable.
        FeeEditActivity order = app.launch(FeeEditActivity.class, editIntent(SERVICE, 2, false));
        // The per-order fee keeps its save button and its OPEN state with the flag off.
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_save).getVisibility());
        assertTrue(((CommonSettingView) order.findViewById(R.id.common_fee_state)).isSwitchOpen());
    }
}
