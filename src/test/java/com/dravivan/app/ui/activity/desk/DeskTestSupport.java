/*
 * Gives each desk test a logged-in shop and a controlled shop-setting cache, on top of the shared
 * base support. The constructor stores the user and the scan-to-order URL and turns off the app's
 * prompt-activity flag. settings then fills the setting cache. install registers an app with the
 * shadowed package manager so the screen finds it installed. Tests build one in setUp and call
 * settings before launching a screen.
 */
package com.dravivan.app.ui.activity.desk;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.dravivan.app.AppTestSupport;
import com.framework.BuildConfig;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.rules.TemporaryFolder;

import static org.robolectric.Shadows.shadowOf;

/**
 * What only the desk tests need on top of AppTestSupport: a logged-in shop and the shop's desk
 * settings in the cache.
 */
final class DeskTestSupport extends AppTestSupport {

    /** The scan-to-order address the shop's config hands out: the QR domain of this build. */
    static final String ORDER_URL = BuildConfig.QRCODE_DOMAIN_NAME + "order?desk=";

    DeskTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The stored user carries shop 7 and the admin role code, and is saved as the raw JSON
        // string.
        SharedPreUtil.saveUser("{\"shopId\":\"7\",\"staffRoleCode\":\"admin\"}");
        SharedPreUtil.saveScavengingOrderUrl(ORDER_URL);
        // The flag is set on the shared app instance, so it holds for every screen the test
        // launches afterwards.
        BaseApp.getInstance().setIsShowPromptActivity(false);
    }

    /** Puts the shop's desk settings (codes of EnumManager.ShopSetting) in the cache. */
    static void settings(boolean tableOpen, boolean areaOpen, boolean coverChargeOpen) {
        // STATUS is always stored as open, and only table, area and cover charge follow the
        // arguments. Each call replaces the cached entries by setting code, so a later call wins.
        put(EnumManager.ShopSetting.TABLE, tableOpen);
        put(EnumManager.ShopSetting.AREA, areaOpen);
        put(EnumManager.ShopSetting.STATUS, true);
        put(EnumManager.ShopSetting.COVER_CHARGE, coverChargeOpen);
    }

    /** Makes the app named packageName (e.g. QQ, to share to) installed on the device. */
    static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static void put(EnumManager.ShopSetting setting, boolean open) {
        ShopSettingResponse response = new ShopSettingResponse();
        response.setSettingCode(setting.getSettingCode());
        // Maps the flag to the OPEN or CLOSE status string of EnumManager.OpenStatus.
        response.setOpenStatus(open ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
        ShopSettingCache.getInstance().put(setting.getSettingCode(), response);
    }
}
