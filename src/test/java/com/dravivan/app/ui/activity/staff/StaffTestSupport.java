/*
 * Test helper extending AppTestSupport. Its constructor resets the static singletons of
 * ShopSettingCache and CacheManager by reflection, empties the cache and finishes activities left
 * over from earlier tests. It then saves the admin user of shop 88, so each staff test starts
 * logged in the same way. The static methods seed the caches afterwards.
 */
package com.dravivan.app.ui.activity.staff;

import com.dravivan.app.AppTestSupport;
import com.framework.common.cache.CacheManager;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;

/**
 * What only the staff and shop-setting tests need on top of AppTestSupport: a logged-in boss of
 * shop 88, fresh setting caches and settings put in the cache.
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
        // Shop 88 is the shopId the staff add request is expected to carry.
        SharedPreUtil.saveUser("{\"shopId\":\"88\",\"staffRoleCode\":\"admin\"}");
    }

    /**
     * Sets a static field to null by reflection. The field must be declared on that type, or
     * getDeclaredField throws NoSuchFieldException.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Puts a shop setting into the app's cache, as the settings load after login does. */
    public static void cacheSetting(String json) {
        ShopSettingResponse setting = GsonUtil.gson().fromJson(json, ShopSettingResponse.class);
        // Stored under the setting's own settingCode.
        ShopSettingCache.getInstance().put(setting.getSettingCode(), setting);
    }

    /** Puts JSON into the app's cache under a key of its own (e.g. the custom fee list). */
    public static void cacheJson(String key, String json) {
        CacheManager.getInstance().put(key, json);
    }
}
