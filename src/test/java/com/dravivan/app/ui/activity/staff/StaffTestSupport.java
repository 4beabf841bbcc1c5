package com.dravivan.app.ui.activity.staff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.common.cache.CacheManager;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rule for the area's screen tests: a stand-in server with a data folder of the test's own, a
 * logged-in boss of shop 88, and helpers to run the screens' main looper.
 */
public class StaffTestSupport extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    public StubServer server;
    private File data;

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        StaffTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        // The setting caches belong to the Application of the test that made them.
        clear(ShopSettingCache.class, "INSTANCE");
        clear(CacheManager.class, "INSTANCE");
        CacheManager.getInstance().clear();
        // ButterKnife takes a tap only after the main looper ran its "enable again"; an earlier
        // test's looper may have ended before that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Activities of earlier tests are not the top one of this test.
        AppManager.getInstance().finishAll();
        SharedPreUtil.saveToken("token-staff");
        SharedPreUtil.saveAccount("13800000000");
        SharedPreUtil.saveUser("{\"shopId\":\"88\",\"staffRoleCode\":\"admin\"}");
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Puts a shop setting into the app's cache, as the settings load after login does. */
    public static void cacheSetting(String json) {
        ShopSettingResponse setting = GsonUtil.gson().fromJson(json, ShopSettingResponse.class);
        ShopSettingCache.getInstance().put(setting.getSettingCode(), setting);
    }

    /** Puts JSON into the app's cache under a key of its own (e.g. the custom fee list). */
    public static void cacheJson(String key, String json) {
        CacheManager.getInstance().put(key, json);
    }

    /** The server answers this path (no leading slash) with the envelope around {@code data}. */
    public void answer(String path, String data) throws Exception {
        File file = new File(this.data, path + ".json");
        file.getParentFile().mkdirs();
        String json = "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + data + "}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The server answers this path with a failure code and message. */
    public void fail(String path, String msg) throws Exception {
        File file = new File(this.data, path + ".json");
        file.getParentFile().mkdirs();
        String json = "{\"code\":\"0\",\"msg\":\"" + msg + "\",\"data\":null}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the screen and lets BaseActivity's delayed first load run. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return controller.get();
    }

    /** Runs the main looper's clock forward (delayed checks such as the input detection). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void await(Callable<Boolean> condition) throws Exception {
        HttpTestSupport.await(condition);
    }

    /** Waits until the server has seen a request to this path and returns it. */
    public StubServer.Request request(final String path) throws Exception {
        await(() -> find(path) != null);
        return find(path);
    }

    public StubServer.Request find(String path) {
        for (StubServer.Request r : server.getRequests()) {
            if (r.path.equals("/" + path)) {
                return r;
            }
        }
        return null;
    }

    /** Text of the app's custom toast shown last (ToastUtils), or of a plain one. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView msg = toast.getView().findViewById(R.id.toast_msg);
            if (msg != null) {
                return msg.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a button of the prompt dialog shown last: tv_cancel is its left one, tv_sure its right. */
    public static void tapDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog.findViewById(buttonId);
        assertNotNull("no button", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a phone-sized screen and returns the row view at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view and runs the main looper (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
