/*
 * Robolectric tests of the receipt-setting screen against stubbed server replies, made through
 * StaffTestSupport. open stubs the settings list and the external payment list, launches the
 * screen, and waits until both lists are filled. The tests then flip receipt item switches, and
 * add, edit and delete external payment types through their dialog. They also check how a failed
 * save and a failed first load are shown. Requests are read back from the support object to check
 * what each action sent, and an empty request list shows that a refused action sent nothing.
 */
package com.dravivan.app.ui.activity.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.staff.StaffTestSupport;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.dialog.ExReceiptDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receipt settings (which items the receipt shows) and the external payment types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ReceiptSettingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Created anew for each test from the folder and stopped after it.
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
     * Four settings: 1301 (shown) and 1302 (hidden) are NORMAL_RECEIPT rows, 1006 is FEE and 1370
     * is OTHER. Only the two NORMAL_RECEIPT settings become rows, and 1370 drives the
     * external-payment switch.
     */
    private static final String SETTINGS = "["
            + "{\"settingCode\":1301,\"settingName\":\"店铺名称\",\"openStatus\":\"OPEN\",\"usedType\":\"NORMAL_RECEIPT\"},"
            + "{\"settingCode\":1302,\"settingName\":\"桌台号\",\"openStatus\":\"CLOSE\",\"usedType\":\"NORMAL_RECEIPT\"},"
            + "{\"settingCode\":1006,\"settingName\":\"打包费\",\"openStatus\":\"OPEN\",\"usedType\":\"FEE\"},"
            + "{\"settingCode\":1370,\"settingName\":\"外部收款方式\",\"openStatus\":\"OPEN\",\"usedType\":\"OTHER\"}]";

    /**
     * Stubs both lists, launches the screen and waits for exactly two setting rows and one payment
     * type, so every test starts from a loaded screen.
     */
    private ReceiptSettingActivity open() throws Exception {
        app.answer("shop/setting/listShopSettings", SETTINGS);
        app.answer("merchants/shops/externalPaymentMethod/list", "[{\"id\":\"e1\",\"methodName\":\"美团券\"}]");
        ReceiptSettingActivity activity = app.launch(ReceiptSettingActivity.class, new Intent());
        final RecyclerView rows = activity.findViewById(R.id.rv_shop_setting);
        final RecyclerView types = activity.findViewById(R.id.rv_custom_receipt_type);
        // Both adapters may still be null right after launch, so each is checked before its count
        // is read.
        app.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && types.getAdapter() != null && types.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void receiptItemsShowAndSwitch() throws Exception {
        ReceiptSettingActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rv_shop_setting);
        View first = StaffTestSupport.row(rows, 0);
        assertEquals("店铺名称", StaffTestSupport.text(first, R.id.tv_name));
        // OPEN shows as 显示 and CLOSE as 隐藏.
        assertEquals("显示", StaffTestSupport.text(first, R.id.tv_desk_cover_charge_desc));
        assertEquals("隐藏", StaffTestSupport.text(StaffTestSupport.row(rows, 1), R.id.tv_desk_cover_charge_desc));
        // 1370 is OPEN, so the external switch starts on.
        assertTrue(((CustomSwitch) activity.findViewById(R.id.switch_external_receipt_type)).isOn());
        assertEquals("美团券", StaffTestSupport.text(StaffTestSupport.row((RecyclerView) activity.findViewById(R.id.rv_custom_receipt_type), 0), R.id.tv_name));

        // Stubbed before the click so the update reply reports 1302 as OPEN.
        app.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1302,\"openStatus\":\"OPEN\"}]");
        // Turns the hidden 1302 row on.
        StaffTestSupport.row(rows, 1).findViewById(R.id.switch_shop_setting).performClick();
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":1302"));
        assertTrue(update.body, update.body.contains("\"openStatus\":\"OPEN\""));
        final RecyclerView list = rows;
        // The row label changes only after the reply arrives, so the check waits for it.
        app.await(() -> "显示".equals(StaffTestSupport.text(StaffTestSupport.row(list, 1), R.id.tv_desk_cover_charge_desc)));
    }

    @Test
    public void theLastShownItemCannotBeHidden() throws Exception {
        ReceiptSettingActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rv_shop_setting);
        // Only row 0 is shown, so turning it off would leave no item shown.
        StaffTestSupport.row(rows, 0).findViewById(R.id.switch_shop_setting).performClick();
        // Idles the main looper so the refusal dialog is up before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不可以同时关闭所有常规收款方式", StaffTestSupport.dialogText(R.id.tv_main_tips));
        // The refusal sends no update.
        assertTrue(app.requests("shop/setting/updateShopSettings").isEmpty());
    }

    @Test
    public void externalPaymentTypesAreAddedAndDeleted() throws Exception {
        // The ids are saved before the screen opens, and the save body carries them as strings.
        SharedPreUtil.saveShopId("88");
        SharedPreUtil.saveMerchantId("7");
        ReceiptSettingActivity activity = open();

        StaffTestSupport.click(activity, R.id.tv_add_ex_receipt_type);
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add instanceof ExReceiptDialog);
        // Confirming with an empty name shows a toast and keeps the dialog open.
        StaffTestSupport.click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入外部收款名称", StaffTestSupport.toast());
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.et_name)).setText("口碑");
        // Two characters typed, against a limit of ten.
        assertEquals("2/10", ((TextView) add.findViewById(R.id.tv_text_count)).getText().toString());
        // The list reply is widened to both types before confirming, so the list after the save
        // has two rows.
        app.answer("merchants/shops/externalPaymentMethod/list", "[{\"id\":\"e1\",\"methodName\":\"美团券\"},{\"id\":\"e2\",\"methodName\":\"口碑\"}]");
        StaffTestSupport.click(add.findViewById(R.id.tv_sure));
        assertFalse(add.isShowing());
        StubServer.Request save = app.awaitRequest("merchants/shops/externalPaymentMethod/save", 1);
        assertTrue(save.body, save.body.contains("\"methodName\":\"口碑\""));
        assertTrue(save.body, save.body.contains("\"shopId\":\"88\""));
        assertTrue(save.body, save.body.contains("\"merchantId\":\"7\""));
        final RecyclerView types = activity.findViewById(R.id.rv_custom_receipt_type);
        app.await(() -> types.getAdapter().getItemCount() == 2);

        // Row 0 is 美团券, id e1; edit opens the same dialog filled with its name.
        StaffTestSupport.row(types, 0).findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("美团券", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // In edit mode, the dialog's cancel button reads as delete.
        assertEquals(activity.getString(R.string.common_delete), StaffTestSupport.text(edit.getWindow().getDecorView(), R.id.tv_cancel));
        StaffTestSupport.click(edit.findViewById(R.id.tv_cancel));
        assertEquals("id=e1", app.awaitRequest("merchants/shops/externalPaymentMethod/delete", 1).query);
        // The count reaches one even though the list reply still holds both types.
        app.await(() -> types.getAdapter().getItemCount() == 1);
        assertEquals("口碑", StaffTestSupport.text(StaffTestSupport.row(types, 0), R.id.tv_name));
    }

    @Test
    public void turningExternalPaymentsOffAndAFailedSaveShowsTheServerMessage() throws Exception {
        ReceiptSettingActivity activity = open();
        // The next settings update fails with code "0" and this message.
        app.fail("shop/setting/updateShopSettings", "0", "门店已停用");
        activity.findViewById(R.id.switch_external_receipt_type).performClick();
        StubServer.Request update = app.awaitRequest("shop/setting/updateShopSettings", 1);
        assertTrue(update.body, update.body.contains("\"settingCode\":1370"));
        // Turning the switch off sends 1370 as CLOSE.
        assertTrue(update.body, update.body.contains("\"openStatus\":\"CLOSE\""));
        app.await(() -> ShadowDialog.getLatestDialog() instanceof com.telvotra.app.common.dialog.PromptDialog);
        assertEquals("门店已停用", StaffTestSupport.dialogText(R.id.tv_main_tips));
        // After the failure, the switch is still on.
        assertTrue(((CustomSwitch) activity.findViewById(R.id.switch_external_receipt_type)).isOn());
    }

    @Test
    public void aFailedLoadOffersToRetry() throws Exception {
        // The first load fails.
        app.fail("shop/setting/listShopSettings", "0", "服务繁忙");
        ReceiptSettingActivity activity = app.launch(ReceiptSettingActivity.class, new Intent());
        app.await(() -> ShadowDialog.getLatestDialog() instanceof com.telvotra.app.common.dialog.PromptDialog);
        assertEquals(activity.getString(R.string.common_dialog_getdata_fail), StaffTestSupport.dialogText(R.id.tv_main_tips));
        // The settings are stubbed again before the retry is tapped, so the retried load gets
        // them.
        app.answer("shop/setting/listShopSettings", SETTINGS);
        StaffTestSupport.tapDialog(R.id.tv_sure);
        final RecyclerView rows = activity.findViewById(R.id.rv_shop_setting);
        // The retried load fills the two rows.
        app.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }
}
