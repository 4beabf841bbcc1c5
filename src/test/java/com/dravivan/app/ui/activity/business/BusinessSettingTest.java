/*
 * Loads the shop's business settings from one stubbed answer and checks how each setting code
 * shows up: business mode, bale charge in cents, shift handover, invoice, diner count, and the
 * per-person fee list. It also checks how switches, the mode picker, leaving the screen and the
 * save button send updateShopSettings requests. Some changes ask for confirmation in a dialog
 * before sending. Each update answer is registered before the action, and the screen takes its new
 * state from that reply.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.staff.StaffTestSupport;
import com.framework.common.utils.SharedPreUtil;
import com.framework.view.widget.picker.OptionPickerView;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Business settings (business mode, bale charge, shift handover, invoice, choosing the
 * number of diners and its per-person fees) and the rows that menu rules hide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class BusinessSettingTest {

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
     * Code 1004 lists two modes with the first as default. Code 1006 holds 350 cents, which shows
     * as 3.50. Invoice 1390 is closed and diner count 1200 is open. Codes 1005 and the custom 2001
     * fee fill the two-row fee list, with 2001 second and closed.
     */
    static final String SETTINGS = "["
            + "{\"settingCode\":1004,\"settingName\":\"营业模式\",\"openStatus\":\"OPEN\",\"shopSettingValues\":["
            + "{\"valueName\":\"先吃后付\",\"defaultStatus\":\"DEFAULT\"},{\"valueName\":\"先付后吃\",\"defaultStatus\":\"UN_DEFAULT\"}]},"
            + "{\"settingCode\":1006,\"settingName\":\"打包费\",\"openStatus\":\"OPEN\",\"shopSettingValues\":[{\"value\":\"350\"}]},"
            + "{\"settingCode\":1001,\"settingName\":\"餐桌管理\",\"openStatus\":\"OPEN\"},"
            + "{\"settingCode\":1100,\"settingName\":\"交接班\",\"openStatus\":\"OPEN\"},"
            + "{\"settingCode\":1390,\"settingName\":\"发票\",\"openStatus\":\"CLOSE\"},"
            + "{\"settingCode\":1200,\"settingName\":\"选择就餐人数\",\"openStatus\":\"OPEN\"},"
            + "{\"settingCode\":1005,\"settingName\":\"餐位费\",\"openStatus\":\"OPEN\"},"
            + "{\"settingCode\":2001,\"settingName\":\"茶位费\",\"openStatus\":\"CLOSE\",\"type\":\"CUSTOM\",\"shopSettingValues\":["
            + "{\"valueName\":\"茶位费\",\"value\":\"200\",\"feeMode\":\"PEOPLE_MODE\",\"defaultStatus\":\"DEFAULT\"}]}]";

    private BusinessSettingActivity open() throws Exception {
        // The answer must exist before launch, because the activity fetches the settings on start.
        app.answer("shop/setting/getShopSettingByBizType/SHOP", SETTINGS);
        BusinessSettingActivity activity = app.launch(BusinessSettingActivity.class, new Intent());
        final RecyclerView fees = activity.findViewById(R.id.recycler_view);
        // Two fee rows mean the settings have been loaded and bound, so every test starts from the
        // same loaded state.
        app.await(() -> fees.getAdapter() != null && fees.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void settingsShowAndTheInvoiceSwitchSaves() throws Exception {
        BusinessSettingActivity activity = open();
        assertEquals("先吃后付", ((CommonSettingView) activity.findViewById(R.id.common_business_mode)).getRightText());
        CommonSettingView baleUnit = activity.findViewById(R.id.common_bale_charge_unit);
        assertEquals(View.VISIBLE, baleUnit.getVisibility());
        assertEquals("3.50", baleUnit.getRightText());
        assertTrue(((CommonSettingView) activity.findViewById(R.id.common_shifting_of_duty)).isSwitchOpen());
        CommonSettingView invoice = activity.findViewById(R.id.common_invoice);
        assertFalse(invoice.isSwitchOpen());
        assertEquals("已开启", StaffTestSupport.text(activity, R.id.tv_select_dinning_peoples_desc));
        RecyclerView fees = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, fees.getVisibility());
        assertEquals("茶位费", StaffTestSupport.text(StaffTestSupport.row(fees, 1), R.id.tv_name));

        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1390,\"openStatus\":\"OPEN\"}]");
        invoice.getCustomSwitch().performClick();
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        // The update body is a JSON array of settings, and here it carries the invoice code
        // switched to OPEN.
        assertTrue(update.body, update.body.startsWith("[{") && update.body.contains("\"settingCode\":1390"));
        assertTrue(update.body, update.body.contains("\"openStatus\":\"OPEN\""));
        // The switch shows open once the reply arrives.
        assertTrue(invoice.isSwitchOpen());
    }

    @Test
    public void menuRulesHideTheirRows() throws Exception {
        // Menu rules are saved before open() because the screen reads them at launch. The two
        // action-1 rules hide the adjust-price and other-charge rows, while the action-0 rule
        // leaves shift handover visible.
        SharedPreUtil.saveMenuRules("[{\"code\":\"1003\",\"action\":1},{\"code\":\"1004\",\"action\":1},{\"code\":\"1002\",\"action\":0}]");
        BusinessSettingActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_adjust_price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_other_charge).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_shifting_of_duty).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        BusinessSettingActivity activity = open();
        StaffTestSupport.click(activity, R.id.common_other_charge);
        assertEquals(FeeManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StaffTestSupport.click(activity, R.id.common_adjust_price);
        assertEquals(AdjustPriceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StaffTestSupport.click(activity, R.id.tv_enterprise_message_remind);
        assertEquals(EnterpriseMessageRemindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingTheBusinessModeAsksFirst() throws Exception {
        BusinessSettingActivity activity = open();
        StaffTestSupport.click(activity, R.id.common_business_mode);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof OptionPickerView);
        ((OptionPickerView) popup).setCurrentItem(1);
        popup.getContentView().findViewById(R.id.tv_finish).performClick();
        // The confirmation dialog appears only after queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.switch_to_after_eating_first_pay_tips), StaffTestSupport.dialogText(R.id.tv_main_tips));

        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1004,\"openStatus\":\"OPEN\",\"shopSettingValues\":["
                + "{\"valueName\":\"先吃后付\",\"defaultStatus\":\"UN_DEFAULT\"},{\"valueName\":\"先付后吃\",\"defaultStatus\":\"DEFAULT\"}]}]");
        StaffTestSupport.tapDialog(R.id.tv_sure);
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        // The pattern stops at the first '}', so it requires the DEFAULT status and the chosen
        // value name in the same value object, with defaultStatus written before valueName.
        assertTrue(update.body, update.body.matches(".*\"defaultStatus\":\"DEFAULT\"[^}]*\"valueName\":\"先付后吃\".*"));
        assertTrue(update.body, update.body.matches(".*\"defaultStatus\":\"UN_DEFAULT\"[^}]*\"valueName\":\"先吃后付\".*"));
        final CommonSettingView mode = activity.findViewById(R.id.common_business_mode);
        // The right text changes only after the reply marks the new mode as default.
        app.await(() -> "先付后吃".equals(mode.getRightText()));
    }

    @Test
    public void turningOffDinerCountAsksFirstAndHidesThePerPersonFees() throws Exception {
        BusinessSettingActivity activity = open();
        CustomSwitch diners = activity.findViewById(R.id.swithc_select_dinning_peoples);
        // Switching the diner count off asks for confirmation before anything is sent.
        diners.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.desk_setting_switch_order_hint), StaffTestSupport.dialogText(R.id.tv_main_tips));
        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1200,\"openStatus\":\"CLOSE\"}]");
        StaffTestSupport.tapDialog(R.id.tv_sure);
        assertTrue(app.awaitRequest("shop/setting/updateShopSettings", 1).body.contains("\"openStatus\":\"CLOSE\""));
        final View fees = activity.findViewById(R.id.recycler_view);
        // Once diner count is closed, the per-person fee list is hidden.
        app.await(() -> fees.getVisibility() == View.GONE);
        assertEquals("已关闭", StaffTestSupport.text(activity, R.id.tv_select_dinning_peoples_desc));
    }

    @Test
    public void aPerPersonFeeSwitchesOnItsOwn() throws Exception {
        BusinessSettingActivity activity = open();
        final RecyclerView fees = activity.findViewById(R.id.recycler_view);
        // Row 1 is the custom 2001 fee, which starts closed. It sends OPEN straight away, with no
        // dialog.
        StaffTestSupport.row(fees, 1).findViewById(R.id.switch_shop_setting).performClick();
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":2001") && update.body.contains("\"openStatus\":\"OPEN\""));
        app.await(() -> ((CustomSwitch) StaffTestSupport.row(fees, 1).findViewById(R.id.switch_shop_setting)).isOn());
    }

    @Test
    public void aChangedBaleChargeIsSavedOnLeaving() throws Exception {
        BusinessSettingActivity activity = open();
        CommonSettingView baleUnit = activity.findViewById(R.id.common_bale_charge_unit);
        baleUnit.getRightEditView().setText("5");
        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1006,\"openStatus\":\"OPEN\",\"shopSettingValues\":[{\"value\":\"500\"}]}]");
        // With the bale charge changed, back first saves 5 yuan as 500 cents. The activity
        // finishes only after that request.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("waits for the save", activity.isFinishing());
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":1006") && update.body.contains("\"value\":\"500\""));
        app.await(activity::isFinishing);
    }

    @Test
    public void saveChecksTheBaleChargeAndSendsTheSettings() throws Exception {
        BusinessSettingActivity activity = open();
        CommonSettingView baleUnit = activity.findViewById(R.id.common_bale_charge_unit);
        baleUnit.getRightEditView().setText("");
        StaffTestSupport.click(activity, R.id.btn_save);
        // An open bale charge with an empty amount is refused with a prompt.
        assertEquals("打包费已开启，请输入费用!", StaffTestSupport.prompt(activity));

        baleUnit.getRightEditView().setText("4.2");
        StaffTestSupport.click(activity, R.id.btn_save);
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":1004"));
        // 4.2 yuan is sent as 420 cents. The save sends mode, bale charge and handover settings
        // together in one request.
        assertTrue(update.body, update.body.contains("\"settingCode\":1006") && update.body.contains("\"value\":\"420\""));
        assertTrue(update.body, update.body.contains("\"settingCode\":1100"));
    }
}
