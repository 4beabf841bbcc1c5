/*
 * Covers two shop-setting screens. The stock warning threshold screen is tried with stock on, with
 * stock off, and with no settings seeded; only the first sends an update and then finishes. The
 * estimate reset screen loads setting 2013 from the server and shows its stored stock and unset
 * time. On save it sends the switch state and the new stock, toasts, and updates the shop setting
 * cache.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.widget.EditText;

import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.zcw.togglebutton.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dravivan.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stock warning threshold and the estimate reset are saved as shop settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class StockSettingsTest {

    /**
     * Every save goes to this path; its request list tells whether a save sent anything at all.
     */
    private static final String UPDATE = "shop/setting/updateShopSettings";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @Before
    public void startSupport() throws Exception {
        server = new GoodsTestSupport(folder);
    }

    @After
    public void stopSupport() {
        server.stop();
    }

    @Test
    public void savesTheStockWarningThreshold() throws Exception {
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, true);
        // The threshold is seeded closed, with a stored value of 5 under value code 20011 that the
        // field must show once opened.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK_THRESHOLD, false, 20011, "5");
        final StockThresholdValueSettingActivity activity = Robolectric.buildActivity(StockThresholdValueSettingActivity.class).setup().get();
        assertEquals("关闭", text(activity, R.id.tv_state));

        // Turning the switch on relabels the state and reveals the setting row with the stored
        // value.
        GoodsTestSupport.click(activity, R.id.tb_state);
        assertEquals("开启", text(activity, R.id.tv_state));
        assertTrue(activity.findViewById(R.id.rl_setting).isShown());
        EditText value = activity.findViewById(R.id.et_setting_value);
        assertEquals("5", value.getText().toString());
        // An empty value disables save, so nothing can be sent without a number.
        value.setText("");
        assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
        value.setText("3");
        GoodsTestSupport.click(activity, R.id.btn_save);
        String body = server.awaitRequest(UPDATE, 1).body;
        // The body must carry the setting code, the OPEN status and the new value 3 as a string.
        assertTrue(body, body.contains("\"settingCode\":2001") && body.contains("\"openStatus\":\"OPEN\"") && body.contains("\"value\":\"3\""));
        // Finishing follows the server's reply, so it is polled for rather than asserted at once.
        GoodsTestSupport.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void theThresholdNeedsStockSwitchedOn() throws Exception {
        // With stock off, the threshold switch refuses to turn on: a prompt asks for stock first,
        // and the switch and setting row stay off.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, false);
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK_THRESHOLD, false, 20011, "5");
        StockThresholdValueSettingActivity activity = Robolectric.buildActivity(StockThresholdValueSettingActivity.class).setup().get();
        GoodsTestSupport.click(activity, R.id.tb_state);
        assertEquals("请先开启库存", GoodsTestSupport.prompt(activity));
        assertFalse(((ToggleButton) activity.findViewById(R.id.tb_state)).isToggleOn());
        assertFalse(activity.findViewById(R.id.rl_setting).isShown());
    }

    @Test
    public void withoutStockSettingsSaveSendsNothing() throws Exception {
        // No settings are seeded here, so save neither sends an update nor closes the screen.
        StockThresholdValueSettingActivity activity = Robolectric.buildActivity(StockThresholdValueSettingActivity.class).setup().get();
        GoodsTestSupport.click(activity, R.id.btn_save);
        assertTrue(server.requests(UPDATE).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savesTheEstimateResetTimeAndStock() throws Exception {
        // Value 20131 is empty and 20132 holds 10; the test expects the time to read as not set
        // and the stock field to show 10.
        server.answer("shop/setting/getShopSetting/2013", "{\"settingCode\":2013,\"openStatus\":\"CLOSE\",\"shopSettingValues\":["
                + "{\"valueCode\":20131,\"value\":\"\"},{\"valueCode\":20132,\"value\":\"10\"}]}");
        final ResetEstimateActivity activity = Robolectric.buildActivity(ResetEstimateActivity.class).setup().get();
        // Lets the looper run first, then polls until the loaded stock reaches the field.
        GoodsTestSupport.idle(600);
        GoodsTestSupport.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "10".equals(((EditText) activity.findViewById(R.id.et_repertory)).getText().toString());
            }
        });
        assertEquals("不设置", text(activity, R.id.tv_time));
        assertEquals("关闭", text(activity, R.id.tv_state));

        GoodsTestSupport.click(activity, R.id.tb_state);
        ((EditText) activity.findViewById(R.id.et_repertory)).setText("20");
        // On this screen the toolbar's right-hand item saves; the body must carry code 2013, OPEN
        // and the typed 20 in place of the loaded 10.
        GoodsTestSupport.click(activity, R.id.tv_bar_right);
        String body = server.awaitRequest(UPDATE, 1).body;
        assertTrue(body, body.contains("\"settingCode\":2013") && body.contains("\"openStatus\":\"OPEN\"") && body.contains("\"value\":\"20\""));
        GoodsTestSupport.await(() -> "更改成功".equals(GoodsTestSupport.toast()));
        // After the success toast, the cached setting 2013 also holds OPEN, not just the server.
        assertEquals("OPEN", ShopSettingCache.getInstance().get("2013").getOpenStatus());
    }
}
