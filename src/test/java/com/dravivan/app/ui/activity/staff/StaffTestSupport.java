package com.dravivan.app.ui.activity.staff;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravivan.app.AppTestSupport;
import com.framework.common.cache.CacheManager;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What only the staff and shop-setting tests need on top of AppTestSupport: a logged-in boss of
 * shop 88, fresh setting caches, settings put in the cache, and the prompt dialog's buttons.
 */
public class StaffTestSupport extends AppTestSupport {

    public StaffTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The setting caches belong to the Application of the test that made them.
        clear(ShopSettingCache.class, "INSTANCE");
        clear(CacheManager.class, "INSTANCE");
        CacheManager.getInstance().clear();
        // Activities of earlier tests are not the top one of this test.
        AppManager.getInstance().finishAll();
        SharedPreUtil.saveAccount("13800000000");
        SharedPreUtil.saveUser("{\"shopId\":\"88\",\"staffRoleCode\":\"admin\"}");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Puts a shop setting into the app's cache, as the settings load after login does. */
    public static void cacheSetting(String json) {
        ShopSettingResponse setting = GsonUtil.gson().fromJson(json, ShopSettingResponse.class);
        ShopSettingCache.getInstance().put(setting.getSettingCode(), setting);
    }

    /** Puts JSON into the app's cache under a key of its own (e.g. the custom fee list). */
    public static void cacheJson(String key, String json) {
        CacheManager.getInstance().put(key, json);
    }

    /** Taps a button of the prompt dialog shown last: tv_cancel is its left one, tv_sure its right. */
    public static void tapDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog.findViewById(buttonId);
        assertNotNull("no button", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
