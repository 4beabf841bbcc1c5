/*
 * Extends AppTestSupport with helpers for the goods screens. The constructor resets process-wide
 * caches; the helpers start the goods editor, play its sub-screens through, read prompts from
 * started-for-result intents and seed shop settings. Every step ends with idle(600), because the
 * goods screens run their work 300 ms after a change. Sub-screens and prompts are both read with
 * getNextStartedActivityForResult, which takes the intent off Robolectric's list, so each one can
 * be read only once and in the order it was started.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravivan.app.AppTestSupport;
import com.framework.common.cache.CacheManager;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import org.junit.Assert;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What only the goods tests need on top of AppTestSupport: empty caches at the start and the
 * shop settings put in the cache.
 */
public class GoodsTestSupport extends AppTestSupport {

    /**
     * Runs per test after the server is set up and before any screen is launched, so no cached
     * state carries over from an earlier test.
     */
    public GoodsTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The app's caches are process-wide; each test starts from none.
        CacheManager.getInstance().clear();
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
        // Clears the static menu id along with the caches.
        BaseApp.quickMenuId = null;
    }

    /** A tap, then the goods screens' delayed work (they load 300 ms after a change) runs too. */
    public static void click(Activity activity, int id) {
        // Waits 600 ms, twice the screens' 300 ms delay, so a load the tap triggers has finished
        // before the next assertion.
        click(activity.findViewById(id));
        idle(600);
    }

    /** Starts the goods editor for this operation type (0 add, 1 edit, 2 details), on this item if given. */
    public static AddOrCompileActivity editor(int operationType, MerchandiseResponse goods) {
        // The item goes under "cateValue" only when given, so an add screen (type 0) gets no item
        // at all.
        Bundle extras = new Bundle();
        extras.putInt("operationType", operationType);
        if (goods != null) {
            extras.putParcelable("cateValue", goods);
        }
        AddOrCompileActivity editor = Robolectric.buildActivity(AddOrCompileActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // Lets the editor's delayed loads run before the test touches it.
        idle(600);
        return editor;
    }

    /** Starts the sub-screen the editor asked for, lets the test work it, and hands its result back. */
    public static <T extends Activity> void through(Activity editor, Class<T> screen, Work<T> work) throws Exception {
        // Reads the intent the editor started and checks it targets the expected screen. The
        // screen is then built from that same intent so it gets the editor's extras.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, asked).setup();
        idle(600);
        work.on(controller.get());
        idle(600);
        // A sub-screen that did not finish has no result to hand back, so the call fails here
        // rather than later.
        assertTrue(screen.getSimpleName() + " finished", controller.get().isFinishing());
        // Returns the sub-screen's own result code and intent to the editor under the original
        // request.
        shadowOf(editor).receiveResult(asked, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
        idle(600);
    }

    /**
     * Unlike a plain Consumer, this lets the test work throw checked exceptions.
     */
    public interface Work<T> {
        void on(T screen) throws Exception;
    }

    /**
     * The message of the prompt screen the activity opened last, taken from the screens started for
     * a result (where the tests of the goods editor read its sub-screens); the prompt counts as
     * closed again afterwards.
     */
    public static String prompt(Activity activity) {
        // Fails with the started component when the screen opened something other than the prompt
        // screen.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!CommonPromptActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Assert.fail("no prompt but " + intent.getComponent());
        }
        // Clears the app's show-prompt flag, so a later check that prompts again starts with it
        // false.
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
        // Reads values as pairs and drops an odd trailing value. For example, (1, "a", 2, "b")
        // gives two values, 1 marked DEFAULT and 2 UN_DEFAULT; no values gives an empty list. A
        // pair of the wrong types throws ClassCastException.
        for (int i = 0; i + 1 < values.length; i += 2) {
            ShopSettingValue value = new ShopSettingValue();
            value.setValueCode((Integer) values[i]);
            value.setValue((String) values[i + 1]);
            value.setDefaultStatus(i == 0 ? "DEFAULT" : "UN_DEFAULT");
            list.add(value);
        }
        setting.setShopSettingValues(list);
        // Stores the setting under its code, replacing any earlier one for the same code.
        ShopSettingCache.getInstance().put(code.getSettingCode(), setting);
        return setting;
    }
}
