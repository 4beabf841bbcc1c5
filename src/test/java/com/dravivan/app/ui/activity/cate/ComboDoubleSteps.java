/*
 * Helpers shared by the combo, double, participate and template tests. shop fixes the shop
 * settings and member discount before a screen starts. answerNext, typeName and handBack deliver a
 * result to the parent screen as if a child screen had returned. settle and tapInPopup let replies
 * and popups be reached. Every delivery is followed by an idle of the main looper, so the parent's
 * result handling runs before the test goes on.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.dravivan.app.AppTestSupport;
import com.framework.common.utils.GsonUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.constant.EnumManager;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Type;

import static org.robolectric.Shadows.shadowOf;

/** Steps the combo, double and template tests share: shop settings, member discount, child screens' results. */
final class ComboDoubleSteps {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private ComboDoubleSteps() {
    }

    /** The shop settings these screens read, all closed except those named; the member discount (no member price). */
    static void shop(AppTestSupport support, EnumManager.ShopSetting... open) throws Exception {
        // Only these five settings are written, and each is opened only when named in open. So
        // shop(server) with nothing named closes all five.
        EnumManager.ShopSetting[] all = {EnumManager.ShopSetting.PRODUCT_NUM, EnumManager.ShopSetting.ALIAS,
                EnumManager.ShopSetting.LABEL, EnumManager.ShopSetting.STOCK, EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT};
        for (EnumManager.ShopSetting code : all) {
            GoodsTestSupport.setting(code, java.util.Arrays.asList(open).contains(code));
        }
        // The cached member discount is cleared so a value left by an earlier test does not carry
        // over.
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
        support.answer("member/setting/getMerchantMemberDiscountSetting", "{\"memberDiscountTypeEnum\":\"DISCOUNT\"}");
    }

    /**
     * Parses with the app's shared Gson. type may be a plain class or a TypeToken type for generic
     * lists.
     */
    static <T> T json(String json, Type type) {
        return GsonUtil.gson().fromJson(json, type);
    }

    /** The JSON array of package values for these goods, one each, their ids counting up from firstId. */
    static String packageValues(int firstId, String... names) {
        // For example, packageValues(20, "a", "b") gives two entries with goodsId "20" for a and
        // "21" for b, each with count 1. No names give "[]".
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"skuPackageValue\":{\"goodsId\":\"").append(firstId + i)
                    .append("\",\"goodsName\":\"").append(names[i]).append("\",\"count\":1}}");
        }
        return json.append("]").toString();
    }

    /** The screen `from` opened last answers with RESULT_OK and these extras. */
    static Intent answerNext(Activity from, String key, Parcelable value) {
        return answerNext(from, new Intent().putExtra(key, value));
    }

    static Intent answerNext(Activity from, Intent data) {
        // Robolectric removes this intent from its queue, so each started screen can be answered
        // only once. If nothing was started, the call returns null.
        Intent started = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        // Runs the main looper's pending tasks now, so the parent has handled the result when this
        // returns.
        AppTestSupport.idle(0);
        return started;
    }

    /** The name edit screen `from` opened last answers with this text. */
    static Intent typeName(Activity from, String text) {
        return answerNext(from, new Intent().putExtra("inputValue", text));
    }

    /** Lets a reply that has reached the app reach its screen too (the looper runs for about 300 ms). */
    static void settle() throws InterruptedException {
        // Thirty rounds of 10 ms of looper time plus 10 ms of real sleep. The sleep lets the
        // server thread post its reply, and the next idle runs it.
        for (int i = 0; i < 30; i++) {
            AppTestSupport.idle(10);
            Thread.sleep(10);
        }
    }

    /** Taps this button of the popup window shown last. */
    static void tapInPopup(int id) {
        // The popup window shown last anywhere in the app, taken from the application's shadow.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.click(popup.getContentView().findViewById(id));
    }

    /** The child screen, finished, hands its result to the parent that opened it with `started`. */
    static void handBack(Activity parent, Intent started, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        // Passes on whatever result code and intent the child set before finishing, using the
        // intent that started it to match the request.
        shadowOf(parent).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        AppTestSupport.idle(0);
    }
}
