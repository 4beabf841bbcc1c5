/*
 * Launches the desk settings screen with the server's settings, the areas, and the four shared
 * desks passed in the intent. It then checks how the switches and entries behave. The switches are
 * read from listShopSettings, and each toggle sends updateShopSettings; the screen redraws from
 * that call's registered reply. setUp waits for both the switch state and the area count, so every
 * test starts with all replies applied.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Desk settings: the switches as the server holds them, turning one off (areas only after
 * confirming), the custom number range refused while a desk is in use, and the entries to the
 * QR codes, the areas and the cover charge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DeskSettingActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;
    private DeskSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, true);
        // The tests below toggle codes 1002 and 1003, the status and area switches, and both start
        // OPEN.
        support.answer("shop/setting/listShopSettings", "["
                + "{\"settingCode\":1001,\"openStatus\":\"OPEN\"},"
                + "{\"settingCode\":1002,\"openStatus\":\"OPEN\"},"
                + "{\"settingCode\":1003,\"openStatus\":\"OPEN\"},"
                + "{\"settingCode\":1008,\"openStatus\":\"CLOSE\"},"
                + "{\"settingCode\":1095,\"openStatus\":\"CLOSE\"}]");
        // Two of the three areas are not DEFAULT, which gives the "2个" that setUp waits for.
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"deskTotal\":1},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":2},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":1}]");
        // The TypeToken keeps the list's element type for Gson, so the extra holds
        // ShopDeskDetailsResponse items.
        ArrayList<ShopDeskDetailsResponse> desks = new Gson().fromJson(DeskManagerActivityTest.DESKS,
                new TypeToken<ArrayList<ShopDeskDetailsResponse>>() { }.getType());
        activity = DeskTestSupport.launch(DeskSettingActivity.class,
                new Intent().putParcelableArrayListExtra("desk_setting_shopdeskdetails_list", desks));
        // Both conditions are needed, because one comes from the settings reply and the other from
        // the area reply, and the two can arrive in either order.
        DeskTestSupport.await(() -> activity.switchDeskManager.isOn()
                && "2个".equals(activity.tvAreaManagerNums.getText().toString()));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void showsTheSettingsTheServerHolds() {
        assertTrue(activity.switchStatusManager.isOn());
        assertTrue(activity.swithcAreaManager.isOn());
        // The custom number switch is off and its row is hidden, while the open area setting shows
        // the area row.
        assertFalse(activity.switChCustomNum.isOn());
        assertEquals("已开启", activity.tvAreaStatusDesc.getText().toString());
        assertEquals(View.VISIBLE, activity.llAreaManager.getVisibility());
        assertEquals(View.VISIBLE, activity.llDeskQrcode.getVisibility());
        assertEquals(View.GONE, activity.llCustomNum.getVisibility());
        // There are three QR codes, because the fourth desk sits in the DEFAULT area.
        assertEquals("3个", activity.tvDeskQrcodeNums.getText().toString());
    }

    @Test
    public void turnsTheStatusManagementOff() throws Exception {
        // The switch turns off only after this reply has been handled, and the reply carries the
        // new state.
        support.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1002,\"openStatus\":\"CLOSE\"}]");
        DeskTestSupport.click(activity.switchStatusManager);

        String body = support.awaitRequest("shop/setting/updateShopSettings", 1).body;
        assertTrue(body, body.contains("\"settingCode\":1002") && body.contains("\"openStatus\":\"CLOSE\""));
        DeskTestSupport.await(() -> !activity.switchStatusManager.isOn());
        assertEquals("已关闭", activity.tvDeskStatusManagerStatus.getText().toString());
    }

    @Test
    public void turnsTheAreasOffOnlyAfterConfirming() throws Exception {
        support.answer("shop/setting/updateShopSettings", "[{\"settingCode\":1003,\"openStatus\":\"CLOSE\"}]");
        DeskTestSupport.click(activity.swithcAreaManager);
        // Turning areas off asks for confirmation first: the dialog shows and, after a wait, no
        // update has been sent.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips);
        assertEquals(activity.getString(R.string.desk_setting_switch_area_hint), message.getText().toString());
        DeskTestSupport.idle(300);
        assertTrue(support.requests("shop/setting/updateShopSettings").isEmpty());

        DeskTestSupport.confirmDialog();
        String body = support.awaitRequest("shop/setting/updateShopSettings", 1).body;
        assertTrue(body, body.contains("\"settingCode\":1003") && body.contains("\"openStatus\":\"CLOSE\""));
        // Once areas are off, the area entry is hidden.
        DeskTestSupport.await(() -> activity.llAreaManager.getVisibility() == View.GONE);
    }

    @Test
    public void refusesTheCustomNumbersWhileADeskIsInUse() throws Exception {
        // Desk A2 in the passed list is WAIT_PAYMENT, so custom numbers are refused with a prompt
        // and nothing is sent.
        DeskTestSupport.click(activity.switChCustomNum);

        assertEquals("有桌台未空闲，暂不能开启", DeskTestSupport.prompt(activity));
        DeskTestSupport.idle(300);
        assertTrue(support.requests("shop/setting/updateShopSettings").isEmpty());
    }

    @Test
    public void opensTheQrCodesTheAreasAndTheCoverCharge() throws Exception {
        // ACTIVE with 0 days left still opens the QR list; the screen waits for this reply before
        // starting it.
        support.answer("shop/value/added/getShopExpiredTime", "{\"activatedStatus\":\"ACTIVE\",\"daysRemainning\":0}");
        DeskTestSupport.click(activity.llDeskQrcode);
        DeskTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DeskQrcodeListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DeskTestSupport.click(activity.llAreaManager);
        // The area entry starts its screen at once, with no service check.
        assertEquals(DeskAreaManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DeskTestSupport.click(activity.findViewById(R.id.ll_cover_charge));
        Intent cover = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCoverChargeActivity.class.getName(), cover.getComponent().getClassName());
        // The flag must be present and false; if it were missing, the default of true would be
        // returned.
        assertFalse(cover.getBooleanExtra("desk_area_edit_default_tee", true));
        // The cover charge screen receives a settings object for code 1005, a code that is not
        // among those the server returned.
        assertEquals(1005, ((ShopSettingResponse) cover.getParcelableExtra(ShopSettingResponse.class.getSimpleName())).getSettingCode());
    }
}
