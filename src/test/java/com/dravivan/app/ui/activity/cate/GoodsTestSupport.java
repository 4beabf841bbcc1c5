package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.framework.common.cache.CacheManager;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for one test, the answers the test writes for it, and waiting on the main
 * looper for what the app does with them.
 */
public class GoodsTestSupport extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private File data;

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        GoodsTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        SharedPreUtil.saveToken("goods-token");
        com.dravivan.app.AppTestSupport.takeTaps();
        // The app's caches are process-wide; each test starts from none.
        CacheManager.getInstance().clear();
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
        BaseApp.quickMenuId = null;
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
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

    /** The server answers this path (no leading "/") with the app's envelope around the data. */
    public void answer(String path, String dataJson) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The last request the server got on this path, after waiting for it (at most 10 s). */
    public StubServer.Request request(final String path) throws Exception {
        final StubServer.Request[] found = new StubServer.Request[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (StubServer.Request r : server.getRequests()) {
                    if (r.path.equals("/" + path)) {
                        found[0] = r;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    public boolean requested(String path) {
        for (StubServer.Request r : server.getRequests()) {
            if (r.path.equals("/" + path)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper, its clock going on too, until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Lets queued and delayed main-looper work run (the screens load 300 ms after start). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    /**
     * The message of the prompt screen the activity opened last (the app's showToast opens
     * CommonPromptActivity); the prompt counts as closed again afterwards.
     */
    public static String prompt(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!"com.telvotra.app.CommonPromptActivity".equals(intent.getComponent().getClassName())) {
            fail("no prompt but " + intent.getComponent());
        }
        BaseApp.getInstance().setIsShowPromptActivity(false);
        return intent.getStringExtra("hintString");
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
