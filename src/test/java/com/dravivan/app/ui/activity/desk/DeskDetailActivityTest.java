/*
 * Opens the desk detail screen with a desk that Gson parses into the intent extra the screen
 * reads. It checks saving, deleting, locking and the QR code entry against the requests recorded
 * by DeskTestSupport. Each test that needs another endpoint registers its reply before the tap
 * that triggers it. A test ends by awaiting the request, the screen finishing or a changed view,
 * because replies arrive asynchronously.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A desk's details: edit and save, delete, lock with a reason; a desk in use can't be
 * edited; the QR code page opens only while the service is active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DeskDetailActivityTest {

    /**
     * A free desk in area 2. Its numbers are strings, matching the save test's check that seatNum
     * is sent back as a string.
     */
    private static final String FREE = "{\"areaDeskId\":11,\"deskName\":\"A1\",\"seatNum\":\"4\",\"shopAreaId\":\"2\",\"areaName\":\"大厅\","
            + "\"areaDefaultStatus\":\"UN_DEFAULT\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"}";
    /**
     * The same desk after locking. It carries the reason the screen is expected to show once it
     * reloads the desk.
     */
    private static final String LOCKED = "{\"areaDeskId\":11,\"deskName\":\"A1\",\"seatNum\":\"4\",\"shopAreaId\":\"2\",\"areaName\":\"大厅\","
            + "\"areaDefaultStatus\":\"UN_DEFAULT\",\"usedStatus\":\"LOCKED\",\"usedStatusName\":\"锁定\",\"lockReason\":\"维修\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        // The area list is registered for every test before any screen launches and may ask for
        // it.
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\"},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static DeskDetailActivity open(String desk) throws Exception {
        // The extra key must match the one the screen reads; Gson builds the
        // ShopDeskDetailsResponse from the JSON constants above.
        Intent intent = new Intent().putExtra("desk_setting_shopdeskdetails", new Gson().fromJson(desk, ShopDeskDetailsResponse.class));
        return DeskTestSupport.launch(DeskDetailActivity.class, intent);
    }

    @Test
    public void savesTheEditedNameAndSeats() throws Exception {
        DeskDetailActivity activity = open(FREE);
        assertEquals("A1", activity.tvDeskName.getText().toString());
        // Here tvSerialNumber holds the area name, not a number.
        assertEquals("大厅", activity.tvSerialNumber.getText().toString());
        activity.tvDeskName.setText("A9");
        // Setting the views' text is enough, because save reads from them. The body must therefore
        // hold deskName A9 and seatNum "8" together with the desk's id 11.
        activity.tvHeaderCount.setText("8");
        DeskTestSupport.click(activity.tvSave);

        String body = support.awaitRequest("shop/desk/updateShopDesks", 1).body;
        assertTrue(body, body.contains("\"areaDeskId\":11") && body.contains("\"deskName\":\"A9\"") && body.contains("\"seatNum\":\"8\""));
        // After a successful update the screen finishes with RESULT_OK.
        DeskTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesAnEmptyName() throws Exception {
        DeskDetailActivity activity = open(FREE);
        activity.tvDeskName.setText("");
        DeskTestSupport.click(activity.tvSave);

        // An empty name stops the save before any request: the prompt appears and no update is
        // recorded.
        assertEquals("请输入桌台名称", DeskTestSupport.prompt(activity));
        assertTrue(support.requests("shop/desk/updateShopDesks").isEmpty());
    }

    @Test
    public void deletesTheDeskAfterConfirming() throws Exception {
        DeskDetailActivity activity = open(FREE);
        DeskTestSupport.click(activity.tvDelete);
        DeskTestSupport.confirmDialog();

        // The delete body is a JSON array of ids, here just 11, and it is sent only after the
        // dialog is confirmed.
        assertEquals("[11]", support.awaitRequest("shop/desk/deleteShopDesks", 1).body);
        DeskTestSupport.await(activity::isFinishing);
    }

    @Test
    public void locksTheDeskWithAReasonAndShowsItLocked() throws Exception {
        // This reply is registered first so that the reload after the status change returns the
        // locked desk and the screen redraws from it.
        support.answer("shop/desk/findAreaDeskById", LOCKED);
        DeskDetailActivity activity = open(FREE);
        DeskTestSupport.click(activity.findViewById(R.id.tv_lock));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("维修");
        DeskTestSupport.click(dialog.findViewById(R.id.tv_sure));

        // The status change carries LOCKED and the typed reason. The screen then fetches the desk
        // again by its id, which the query must contain.
        String body = support.awaitRequest("shop/desk/changeUsedStatus", 1).body;
        assertTrue(body, body.contains("\"usedStatus\":\"LOCKED\"") && body.contains("\"lockReason\":\"维修\""));
        assertTrue(support.awaitRequest("shop/desk/findAreaDeskById", 1).query.contains("11"));
        DeskTestSupport.await(() -> "维修".equals(activity.tvStatusDesc.getText().toString()));
        assertEquals("锁定", activity.tvStatus.getText().toString());
        // A locked desk is no longer free, so save and delete are hidden.
        assertEquals(View.GONE, activity.tvSave.getVisibility());
        assertEquals(View.GONE, activity.tvDelete.getVisibility());
    }

    @Test
    public void opensTheQrCodeOnlyWhileTheServiceIsActive() throws Exception {
        // With an expired service, a tap on the QR code shows a permission dialog instead of
        // starting the QR screen.
        support.answer("shop/value/added/getShopExpiredTime", "{\"activatedStatus\":\"EXPIRED\",\"daysRemainning\":-1}");
        DeskDetailActivity activity = open(FREE);
        DeskTestSupport.click(activity.tvQrcode);
        support.awaitRequest("shop/value/added/getShopExpiredTime", 1);
        // The dialog appears only after the expiry reply arrives, so the test waits for it rather
        // than reading it at once.
        DeskTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips);
        assertEquals(activity.getString(R.string.desk_setting_function_jurisdiction), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        support.answer("shop/value/added/getShopExpiredTime", "{\"activatedStatus\":\"ACTIVE\",\"daysRemainning\":30}");
        DeskTestSupport.click(activity.tvQrcode);
        // The service check is made on every tap, so the new ACTIVE reply lets the same screen
        // start DeskQrcodeActivity.
        DeskTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qrcode = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeskQrcodeActivity.class.getName(), qrcode.getComponent().getClassName());
    }
}
