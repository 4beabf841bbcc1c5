package com.dravivan.app.ui.activity.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.internal.DebouncingOnClickListener;

import com.framework.common.http.RetrofitManager;
import com.telvotra.app.BaseApp;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the marketing tests share: the stand-in server, the answers a test writes for it, the
 * main looper, taps, pickers and prompts.
 */
public final class MarketingTestSupport {

    private MarketingTestSupport() {
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    public static StubServer startServer(File data, File log) throws Exception {
        StubServer server = StubServer.start(0, data, log);
        MarketingTestApp.baseUrl = server.getBaseUrl();
        // Retrofit keeps the address it was built with.
        Field retrofit = RetrofitManager.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        return server;
    }

    /** The JSON the server answers for path (as the API names it, without a leading "/"). */
    public static void answer(File data, String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's success envelope around data. */
    public static String ok(String data) {
        return "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    /** The requests the server got for path, oldest first. */
    public static List<StubServer.Request> requests(StubServer server, String path) {
        List<StubServer.Request> found = new ArrayList<>();
        for (StubServer.Request request : server.getRequests()) {
            if (request.path.equals("/" + path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the server has got a request for path, and returns the last one. */
    public static StubServer.Request awaitRequest(StubServer server, String path) throws Exception {
        return awaitRequest(server, path, 1);
    }

    /** Waits until the server has got count requests for path, and returns the last one. */
    public static StubServer.Request awaitRequest(final StubServer server, final String path, final int count) throws Exception {
        try {
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return requests(server, path).size() >= count;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no request for " + path + " among " + server.getRequests(), e);
        }
        List<StubServer.Request> found = requests(server, path);
        // The answer reaches the screen on the main looper a moment later.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return found.get(found.size() - 1);
    }

    /** Lets the delayed work of a screen run (lazy loading, auto refresh). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * The text of the prompt the app showed last (BaseActivity shows its toasts as
     * CommonPromptActivity), or null; the prompt counts as closed afterwards.
     */
    public static String prompt(Activity activity) {
        Intent intent;
        String text = null;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("CommonPromptActivity")) {
                text = intent.getStringExtra("hintString");
            }
        }
        BaseApp.getInstance().setIsShowPromptActivity(false);
        return text;
    }

    /**
     * Taps a view. ButterKnife ignores a tap until the main looper has run the one before it
     * (DebouncingOnClickListener), and a test's looper is dropped at its end: the flag that
     * allows the next tap is set first, and the looper run after the tap.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row index in the option picker the screen showed last and confirms it. */
    public static void pickOption(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((cn.carbswang.android.numberpickerview.library.NumberPickerView) content.findViewById(R.id.pickerView)).setValue(index);
        content.findViewById(R.id.tv_finish).performClick();
    }

    /** Hands a result back to the screen as the screen it started would. */
    public static void result(Activity activity, int resultCode, Intent data) {
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
    }
}
