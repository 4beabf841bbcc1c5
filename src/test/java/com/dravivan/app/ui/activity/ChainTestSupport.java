package com.dravivan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server with a data folder the test writes, a cached login, and helpers to run the
 * app's screens against them.
 */
public class ChainTestSupport {

    public final StubServer server;
    private final File data;

    public ChainTestSupport(TemporaryFolder folder) throws Exception {
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        ChainTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        // Screens of an earlier test stay subscribed to the process-wide EventBus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SharedPreUtil.saveToken("token-chain");
    }

    public void stop() {
        server.stop();
    }

    /** Caches the login of a shop's boss (merchantType "1" is a chain head office). */
    public static void login(String merchantType) {
        SharedPreUtil.saveUser("{\"merchantId\":\"m-1\",\"merchantType\":\"" + merchantType + "\",\"shopId\":\"s-1\","
                + "\"shopName\":\"老街面馆\",\"staffRoleCode\":\"admin\",\"servicePhone\":\"4000001111\"}");
        SharedPreUtil.saveShopId("1");
    }

    /** The server answers path (without the leading "/") with this envelope's data. */
    public void answer(String path, String dataJson) throws Exception {
        answerRaw(path, "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}");
    }

    public void answerRaw(String path, String body) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the screen and runs its delayed first load (BaseActivity posts it after 300 ms). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(400);
        return activity;
    }

    /** Starts the screen the activity opened last, as that intent asks. */
    public static Activity launchNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        HttpTestSupport.await(condition);
    }

    public List<StubServer.Request> requests(String path) {
        List<StubServer.Request> list = new ArrayList<>();
        for (StubServer.Request r : server.getRequests()) {
            if (r.path.equals("/" + path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits until the server got n requests for path. */
    public List<StubServer.Request> awaitRequests(final String path, final int n) throws Exception {
        await(() -> requests(path).size() >= n);
        return requests(path);
    }

    /** The message of the prompt screen (BaseActivity.showToast) the activity opened last, or null. */
    public static String prompt(Activity activity) {
        Intent intent;
        String message = null;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (CommonPromptActivity.class.getName().equals(intent.getComponent().getClassName())) {
                message = intent.getExtras().getString("hintString");
            }
        }
        BaseApp.getInstance().setIsShowPromptActivity(false);
        return message;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
