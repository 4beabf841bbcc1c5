package com.dravivan.app.ui.activity.stat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.stubserver.StubServer;

import org.junit.rules.TemporaryFolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in server with a data folder the test writes, and helpers to run a screen of the app
 * against it.
 */
public class ReportsTestSupport {

    public final StubServer server;
    private final File data;
    private final TimeZone zone = TimeZone.getDefault();

    public ReportsTestSupport(TemporaryFolder folder) throws Exception {
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        ReportsTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        SharedPreUtil.saveToken("token-reports");
        takeTaps();
        // The merchants' clocks (the app pins some of its calendars to GMT+8 too).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    public void stop() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** The server answers path (without the leading "/") with this envelope's data. */
    public void answer(String path, String dataJson) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        String json = "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The server answers path with this body as it stands (e.g. something that is no JSON). */
    public void answerRaw(String path, String body) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the screen and runs its delayed first load (BaseActivity posts it after 300 ms). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(400);
        return controller.get();
    }

    /**
     * ButterKnife ignores taps until the main looper has run what its last tap posted; a test that
     * ended right after a tap leaves that undone for the next one.
     */
    public static void takeTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap; then the main looper runs what it posted (ButterKnife takes the next tap only then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        HttpTestSupport.await(condition);
    }

    /** Requests the server got for path, in order. */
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

    /**
     * The message of the prompt screen the activity opened last (BaseActivity.showToast), or null;
     * the app then takes the next prompt again.
     */
    public static String prompt(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BaseApp.getInstance().setIsShowPromptActivity(false);
        if (intent == null || !CommonPromptActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        return intent.getExtras().getString("hintString");
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
