/*
 * Runs the app by hand under Robolectric against a StubServer on a chosen data folder, then prints
 * the screen it ended on. start() points AppTestApp.baseUrl at the server before any activity
 * exists, grants permissions and builds SplashActivity. It then polls for newly started activities
 * until the given number of seconds has passed, building each one it finds. The last activity
 * built has its visible texts printed, and the server is stopped in the finally block even when a
 * step throws.
 */
package com.dravivan.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravivan.app.ui.activity.SplashActivity;
import com.telvotra.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the host. Starts the stand-in server on the data
 * folder that the system property {@code data} names, starts the app from its launcher activity,
 * lets it run for {@code seconds} (default 5), following the screens it opens, and prints the
 * screen it comes to: its activity and its visible texts. Not run by the test suite (its name
 * matches no test pattern); run it with {@code mvn -B -q test -Dtest=AppStart -Ddata=DIR}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File data = new File(System.getProperty("data", "sample/data")).getAbsoluteFile();
        File log = new File(System.getProperty("log", "target/stub-server.log")).getAbsoluteFile();
        // Port 0 lets the server take a free port, and its base URL is stored before the splash is
        // built because AppTestApp.getBaseUrl returns that static field.
        StubServer server = StubServer.start(0, data, log);
        AppTestApp.baseUrl = server.getBaseUrl();
        try {
            grantPermissions();
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The run length is wall-clock time: with -Dseconds=3 the loop ends 3000 ms after this
            // line, however far the looper's clock has moved.
            long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 5);
            while (System.currentTimeMillis() < end) {
                // Each pass moves the main looper's clock 100 ms and then sleeps 20 ms of real
                // time, so work from other threads can post its results before the next pass.
                AppTestSupport.idle(100);
                Thread.sleep(20);
                // getNextStartedActivity takes the intent off the queue, so each started screen is
                // built once; from then on only the newest activity is watched.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, next).setup().get();
                }
            }
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            System.out.println("Server data: " + data + ", request log: " + log);
        } finally {
            server.stop();
        }
    }

    /** The host's answer to the permissions that SplashActivity asks for: granted. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Walks the view tree depth-first and prints every non-empty TextView; a view that is not
     * shown cuts off its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
