package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;

import com.dravivan.app.AppTestSupport;
import com.framework.common.cache.CacheManager;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import org.junit.Assert;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * What only the goods tests need on top of AppTestSupport: empty caches at the start and the
 * shop settings put in the cache.
 */
public class GoodsTestSupport extends AppTestSupport {

    public GoodsTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The app's caches are process-wide; each test starts from none.
        CacheManager.getInstance().clear();
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
        BaseApp.quickMenuId = null;
    }

    /** A tap, then the goods screens' delayed work (they load 300 ms after a change) runs too. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
        idle(600);
    }

    /**
     * The message of the prompt screen the activity opened last, taken from the screens started for
     * a result (where the tests of the goods editor read its sub-screens); the prompt counts as
     * closed again afterwards.
     */
    public static String prompt(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!CommonPromptActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Assert.fail("no prompt but " + intent.getComponent());
        }
        BaseApp.getInstance().setIsShowPromptActivity(false);
        return intent.getStringExtra("hintString");
    }

    /**
     * Puts a shop setting in the app's cache, as the login does: open or closed, with values given
     * as valueCode, value pairs (the first marked DEFAULT).
     */
    public static ShopSettingResponse setting(EnumManager.ShopSetting code, boolean open, Object... values) {
        ShopSettingResponse setting = new ShopSettingResponse();
        setting.setSettingCode(code.getSettingCode());
        setting.setOpenStatus(open ? "OPEN" : "CLOSE");
        ArrayList<ShopSettingValue> list = new ArrayList<>();
        for (int i = 0; i + 1 < values.length; i += 2) {
            ShopSettingValue value = new ShopSettingValue();
            value.setValueCode((Integer) values[i]);
            value.setValue((String) values[i + 1]);
            value.setDefaultStatus(i == 0 ? "DEFAULT" : "UN_DEFAULT");
            list.add(value);
        }
        setting.setShopSettingValues(list);
        ShopSettingCache.getInstance().put(code.getSettingCode(), setting);
        return setting;
    }
}
