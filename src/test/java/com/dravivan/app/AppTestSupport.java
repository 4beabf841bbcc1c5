/*
 * Starts one StubServer per test on a temporary data folder and drives the app's screens against
 * it. The constructor starts the server, repoints AppTestApp.baseUrl, resets the HTTP singletons
 * and saves a token, so it has to run before any screen is launched, and stop() belongs in
 * teardown. Answers are JSON files under data named after the request path, and requests() reads
 * back what the server received. The static helpers step Robolectric's paused main looper by hand
 * (idle, await, settle) and read screens, dialogs and toasts.
 */
package com.dravivan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.stubserver.StubServer;

import org.junit.Assert;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server with a data folder that the test writes, and helpers to run the app's
 * screens against it.
 */
public class AppTestSupport {

    public final StubServer server;
    public final File data;

    public AppTestSupport(TemporaryFolder folder) throws Exception {
        data = folder.newFolder("data");
        // Port 0 gives a free port, so tests never clash over a fixed one; the request log lives
        // in the same temporary folder as the answers.
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        AppTestApp.baseUrl = server.getBaseUrl();
        // Runs after baseUrl is replaced, so singletons are reset only once the new address is in
        // place.
        HttpTestSupport.resetSingletons();
        SharedPreUtil.saveToken("token-test");
        takeTaps();
    }

    /**
     * ButterKnife takes a tap only after the one before has been let through the main looper; a
     * test that ended inside a tap leaves it waiting for the next test.
     */
    public static void takeTaps() throws Exception {
        // The field is static, hence the null target; forcing it true keeps a tap left pending by
        // an earlier test from swallowing this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public void stop() {
        server.stop();
    }

    /** The server answers path (without the leading "/") with this envelope's data. */
    public void answer(String path, String dataJson) throws Exception {
        // Example: answer("user/login", "{...}") writes data/user/login.json holding {"code":"1",
        // ..., "data":{...}}; code "1" is what the other tests use for a successful answer.
        write(path + ".json", "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}");
    }

    /** The server answers path with a failure envelope. */
    public void fail(String path, String code, String msg) throws Exception {
        // Writes the same file as answer(), so for a given path it replaces any earlier answer,
        // with data set to null.
        write(path + ".json", "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The server answers path with this body as it stands (e.g. something that is no JSON). */
    public void answerRaw(String path, String body) throws Exception {
        write(path + ".json", body);
    }

    public void write(String name, String content) throws Exception {
        File file = new File(data, name);
        // Creates the nested folders, so "merchants/staff/auth/list.json" lands at
        // data/merchants/staff/auth/; Files.write replaces an existing file, so the latest answer
        // for a path wins.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the screen and runs its delayed first load (BaseActivity posts it after 300 ms). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; 400 ms of looper time then
        // covers the 300 ms delay with 100 ms to spare.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(400);
        return activity;
    }

    /** The screen that activity opens next (waiting for it), started; it must be of the given type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // Peeks so the intent stays queued while waiting; only getNextStartedActivity on the next
        // line takes it off.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test when the opened screen is of another class, before anything is built from
        // the intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** A tap; then the main looper runs what it posted (ButterKnife takes the next tap only then). */
    public static void click(View view) {
        view.performClick();
        // idle(0) runs only the tasks already due, without moving the looper's clock.
        idle(0);
    }

    /** A touch's end on the view, for views that answer touches rather than clicks. */
    public static void touch(View view) {
        // Sends only an ACTION_UP at (0,0), with no ACTION_DOWN before it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle(long millis) {
        // Runs every task on the paused main looper that falls due within millis of its clock, and
        // moves the clock on by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, its clock going on, until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is wall-clock time; each round moves the looper 10 ms and sleeps 10 ms,
        // so looper time keeps roughly in step with real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out");
            }
            idle(10);
            Thread.sleep(10);
        }
    }

    /** Lets some 600 ms pass with the main looper running, for work that comes from other threads. */
    public static void settle() throws Exception {
        // 30 rounds of 20 ms sleep come to about 600 ms of real time, while the looper's clock
        // moves only 300 ms.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    /** Requests the server got for path (or path with a trailing "/"), in order. */
    public List<StubServer.Request> requests(String path) {
        List<StubServer.Request> list = new ArrayList<>();
        for (StubServer.Request r : server.getRequests()) {
            // Matching is exact apart from one trailing slash: for "user/login", "/user/login" and
            // "/user/login/" count, while "/user/login/x" does not.
            if (r.path.equals("/" + path) || r.path.equals("/" + path + "/")) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits until the server got n requests for path; returns the last. */
    public StubServer.Request awaitRequest(final String path, final int n) throws Exception {
        // n counts every request for the path so far, not only new ones, so awaitRequest(p, 1)
        // returns at once if one came earlier in the test.
        await(() -> requests(path).size() >= n);
        List<StubServer.Request> list = requests(path);
        return list.get(list.size() - 1);
    }

    /** Waits until the server got n requests for path. */
    public List<StubServer.Request> awaitRequests(String path, int n) throws Exception {
        awaitRequest(path, n);
        return requests(path);
    }

    /**
     * The message of the prompt screen the activity opened last (BaseActivity.showToast), or null;
     * the app then takes the next prompt again.
     */
    public static String prompt(Activity activity) {
        // Takes the next started intent off the queue even when it is not a prompt, so a screen
        // opened instead is no longer there for a later follow().
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The flag is cleared whatever was found, so the app can open its next prompt.
        BaseApp.getInstance().setIsShowPromptActivity(false);
        if (intent == null || !CommonPromptActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        return intent.getExtras().getString("hintString");
    }

    /** Waits for a prompt dialog (not the loading one) and taps its right-hand (confirm) button. */
    public static void confirmDialog() throws Exception {
        tapDialog(com.telvotra.app.ui.R.id.tv_sure);
    }

    /**
     * Waits for a prompt dialog (not the loading one) and taps this button of it: tv_cancel is its
     * left one, tv_sure its right.
     */
    public static void tapDialog(int buttonId) throws Exception {
        await(() -> {
            // The newest dialog must be showing and must contain the button; a loading dialog
            // without it is waited past.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(buttonId) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    /** Text of a view of the dialog shown last. */
    public static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Confirms the date picker the screen showed last, on the date it offers. */
    public static void confirmDate() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reaches the confirm view purely by position: the content view's first child, that view's
        // first child, then its third child (index 2); a changed picker layout needs new indexes
        // here.
        ViewGroup bar = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) bar.getChildAt(0)).getChildAt(2));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Text of the app's custom toast shown last (ToastUtils), of utilcode's, or of a plain one. */
    public static String toast() {
        // Null only when no toast was shown at all.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Looks for the app's toast_msg view first and then the platform's message view; a toast
        // with neither falls back to the text Robolectric recorded for it.
        if (toast.getView() != null) {
            TextView msg = toast.getView().findViewById(com.telvotra.app.ui.R.id.toast_msg);
            if (msg == null) {
                msg = toast.getView().findViewById(android.R.id.message);
            }
            if (msg != null) {
                return msg.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    public static void lay(View view) {
        // EXACTLY specs force 1080 by 1920 pixels whatever size the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out so that its rows exist; returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates rows only during layout, so the list is scrolled and laid out
        // first; without lay() findViewHolderForAdapterPosition would find no holder and the
        // assertion would fail.
        list.scrollToPosition(position);
        lay(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
