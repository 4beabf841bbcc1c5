package com.dravivan.app.ui.activity.desk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.framework.BuildConfig;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the desk tests share: the stand-in server with the answers a test writes, a logged-in
 * shop, the shop's desk settings in the cache, and small steps on screens (wait, click, read
 * the prompt the app shows).
 */
final class DeskTestSupport {

    /** The scan-to-order address the shop's config hands out: the QR domain of this build. */
    static final String ORDER_URL = BuildConfig.QRCODE_DOMAIN_NAME + "order?desk=";

    final StubServer server;
    private final File data;

    DeskTestSupport(TemporaryFolder folder) throws Exception {
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        DeskTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        SharedPreUtil.saveToken("token-desk");
        com.dravivan.app.AppTestSupport.takeTaps();
        SharedPreUtil.saveUser("{\"shopId\":\"7\",\"staffRoleCode\":\"admin\"}");
        SharedPreUtil.saveScavengingOrderUrl(ORDER_URL);
        BaseApp.getInstance().setIsShowPromptActivity(false);
    }

    void stop() {
        server.stop();
    }

    /** The server answers {@code path} with a success envelope holding {@code dataJson}. */
    void answer(String path, String dataJson) throws Exception {
        answerRaw(path, "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}");
    }

    void answerRaw(String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Puts the shop's desk settings (codes of EnumManager.ShopSetting) in the cache. */
    static void settings(boolean tableOpen, boolean areaOpen, boolean coverChargeOpen) {
        put(EnumManager.ShopSetting.TABLE, tableOpen);
        put(EnumManager.ShopSetting.AREA, areaOpen);
        put(EnumManager.ShopSetting.STATUS, true);
        put(EnumManager.ShopSetting.COVER_CHARGE, coverChargeOpen);
    }

    private static void put(EnumManager.ShopSetting setting, boolean open) {
        ShopSettingResponse response = new ShopSettingResponse();
        response.setSettingCode(setting.getSettingCode());
        response.setOpenStatus(open ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
        ShopSettingCache.getInstance().put(setting.getSettingCode(), response);
    }

    /** Creates, starts and resumes the screen, then waits out its delayed first load. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleFor(400);
        return controller.get();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void await(Callable<Boolean> condition) throws Exception {
        HttpTestSupport.await(condition);
    }

    /** Requests the app sent to {@code path} so far. */
    List<StubServer.Request> requests(String path) {
        List<StubServer.Request> found = new ArrayList<>();
        for (StubServer.Request request : server.getRequests()) {
            if (request.path.replaceAll("/+$", "").endsWith(path)) {
                found.add(request);
            }
        }
        return found;
    }

    StubServer.Request awaitRequest(final String path) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !requests(path).isEmpty();
            }
        });
        List<StubServer.Request> found = requests(path);
        return found.get(found.size() - 1);
    }

    /** The message BaseActivity.showToast hands to the prompt screen, or null. */
    static String prompt(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getExtras() != null && next.getExtras().getString("hintString") == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        BaseApp.getInstance().setIsShowPromptActivity(false);
        return next == null || next.getExtras() == null ? null : next.getExtras().getString("hintString");
    }

    /**
     * Clicks a view and lets the main looper run: ButterKnife's click listeners take the next
     * click only after a posted re-enable has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the right-hand (confirm) button of the dialog on screen. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(R.id.tv_sure));
        idleFor(50);
    }

    /** Clicks the item view at {@code position} of a laid-out RecyclerView. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }
}
