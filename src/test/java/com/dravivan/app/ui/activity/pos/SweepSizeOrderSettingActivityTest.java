/*
 * Walks the scan-to-order settings screen. With the cached shop setting open and set to automatic
 * taking, the screen shows its root device; the device screen offers only online devices and makes
 * another one the root; and the switch sends the setting closed. Shop setting 1007 is put straight
 * into ShopSettingCache before the screen starts, while the two device endpoints are stubbed. The
 * device screen's result is handed back to the settings screen by hand.
 */
package com.dravivan.app.ui.activity.pos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.framework.common.utils.GsonUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.LoginEquipmentResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * POS management: scan-to-order with automatic taking shows its root device; another
 * online device becomes the root device; the switch sends the closed setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class SweepSizeOrderSettingActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // Value 2 is marked DEFAULT, so the screen shows its name as the current way of taking
        // orders and shows the device row.
        ShopSettingCache.getInstance().put(1007, GsonUtil.gson().fromJson("{\"settingCode\":1007,\"openStatus\":\"OPEN\","
                + "\"shopSettingValues\":[{\"value\":\"1\",\"valueName\":\"手动接单\",\"defaultStatus\":\"UN_DEFAULT\"},"
                + "{\"value\":\"2\",\"valueName\":\"自动接单\",\"defaultStatus\":\"DEFAULT\"}]}", ShopSettingResponse.class));
        support.answer("merchants/equipments/shop/getRootEquipment",
                "{\"loginEquipmentId\":\"e1\",\"sn\":\"SN1\",\"equipmentAlias\":\"收银台\",\"equipmentType\":\"1\",\"onlineStatus\":\"ONLINE\"}");
        // e1 and e2 are online and e3 is offline, so the device list should offer two.
        support.answer("merchants/equipments/shop/loginEquipments", "["
                + "{\"loginEquipmentId\":\"e1\",\"sn\":\"SN1\",\"equipmentAlias\":\"收银台\",\"equipmentType\":\"1\",\"onlineStatus\":\"ONLINE\"},"
                + "{\"loginEquipmentId\":\"e2\",\"sn\":\"SN2\",\"equipmentAlias\":\"吧台\",\"equipmentType\":\"1\",\"onlineStatus\":\"ONLINE\"},"
                + "{\"loginEquipmentId\":\"e3\",\"sn\":\"SN3\",\"equipmentAlias\":\"后厨\",\"equipmentType\":\"1\",\"onlineStatus\":\"OFFLINE\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void setsTheRootDeviceAndClosesScanToOrder() throws Exception {
        SweepSizeOrderSettingActivity sweep = AppTestSupport.launch(SweepSizeOrderSettingActivity.class, null);
        assertEquals("已开启", AppTestSupport.text(sweep, R.id.tv_status_hint));
        assertEquals("自动接单", AppTestSupport.text(sweep, R.id.tv_order_way));
        assertEquals(View.VISIBLE, sweep.findViewById(R.id.ll_auto_device).getVisibility());
        support.awaitRequest("merchants/equipments/shop/getRootEquipment", 1);
        // settle lets the answered request reach the screen before its device name is read.
        AppTestSupport.settle();
        // The device row shows the alias followed by its online state in brackets.
        assertEquals("收银台(在线)", AppTestSupport.text(sweep, R.id.tv_device_name));

        AppTestSupport.click(sweep, R.id.ll_auto_device);
        // follow moves to the screen the click started, here the device list.
        SetAutoOrderDeviceActivity devices = AppTestSupport.follow(sweep, SetAutoOrderDeviceActivity.class);
        support.awaitRequest("merchants/equipments/shop/loginEquipments", 1);
        AppTestSupport.settle();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) devices.findViewById(R.id.recylerView)).getAdapter();
        // the offline device is not offered
        assertEquals(2, adapter.getData().size());
        // Picking the second offered device, e2, asks the server to make it the root, sending its
        // id in the query.
        devices.onClickEdit((LoginEquipmentResponse) adapter.getData().get(1));
        assertEquals("equipmentId=e2", support.awaitRequest("merchants/equipments/shop/setRootEquipment", 1).query);
        AppTestSupport.settle();
        // Back after the change finishes the device screen with RESULT_OK and a result intent for
        // the settings screen.
        devices.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        Intent result = shadowOf(devices).getResultIntent();
        // A fresh intent naming the device screen serves as the request that this result answers.
        shadowOf(sweep).receiveResult(new Intent(sweep, SetAutoOrderDeviceActivity.class), Activity.RESULT_OK, result);
        assertEquals("吧台(在线)", AppTestSupport.text(sweep, R.id.tv_device_name));

        // Clicking the switch while it is open sends setting 1007 with openStatus CLOSE.
        sweep.click(sweep.findViewById(R.id.switch_status));
        String body = support.awaitRequest("shop/setting/updateShopSettings", 1).body;
        assertTrue(body, body.contains("\"settingCode\":1007") && body.contains("\"openStatus\":\"CLOSE\""));
        AppTestSupport.settle();
        assertEquals("已关闭", AppTestSupport.text(sweep, R.id.tv_status_hint));
        // Once closed, both the row for the way of taking orders and the device row are hidden.
        assertEquals(View.GONE, sweep.findViewById(R.id.ll_order_way).getVisibility());
        assertEquals(View.GONE, sweep.findViewById(R.id.ll_auto_device).getVisibility());
    }
}
