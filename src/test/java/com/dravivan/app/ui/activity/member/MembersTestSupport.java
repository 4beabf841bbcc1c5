package com.dravivan.app.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.framework.common.utils.SharedPreUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.BaseApp;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.HttpTestSupport;
import com.telvotra.stubserver.StubServer;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in server with a data folder the test writes, and helpers to run the member and coupon
 * screens against it.
 */
public class MembersTestSupport {

    public final StubServer server;
    private final File data;

    public MembersTestSupport(TemporaryFolder folder) throws Exception {
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        MembersTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        SharedPreUtil.saveToken("token-members");
        com.dravivan.app.AppTestSupport.takeTaps();
        // The member discount setting is cached for the app's life; each test starts without it.
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
    }

    public void stop() {
        server.stop();
    }

    /** The server answers path (without the leading "/") with this envelope's data. */
    public void answer(String path, String dataJson) throws Exception {
        envelope(path, "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + dataJson + "}");
    }

    /** The server answers path with a failure envelope. */
    public void fail(String path, String code, String msg) throws Exception {
        envelope(path, "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    private void envelope(String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The shop's member discount way, as the setting endpoint returns it. */
    public void discountWay(String type) throws Exception {
        answer("member/setting/getMerchantMemberDiscountSetting",
                "{\"memberDiscountTypeEnum\":\"" + type + "\",\"merchantId\":\"m1\",\"settingId\":\"s1\"}");
    }

    /**
     * A copy of the intent made through a Parcel, as the system hands intents between screens
     * (in a test they would otherwise share the extras' objects).
     */
    public static Intent parcel(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Starts the screen and runs its delayed first load (BaseActivity posts it after 300 ms). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, parcel(intent)).setup().get();
        idle(400);
        return activity;
    }

    /** A tap; then the main looper runs what it posted (ButterKnife takes the next tap only then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        HttpTestSupport.await(condition);
    }

    /** Hands the screen that started request the result of the screen it started. */
    public static void result(Activity activity, Intent request, Activity started) {
        shadowOf(activity).receiveResult(request, shadowOf(started).getResultCode(), parcel(shadowOf(started).getResultIntent()));
        idle(10);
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

    /** The text of the last toast (ToastUtils shows its own view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(com.telvotra.app.ui.R.id.toast_msg)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the pager out so that its pages exist; returns the page at index (in the order added). */
    public static View page(ViewPager pager, int index) {
        lay(pager);
        return pager.getChildAt(index);
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out so that its rows exist; returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        lay(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Pulls the list up past its footer and lets go, as a finger does to load more. */
    public static void pullUp(SmartRefreshLayout layout) {
        // From the end of the list, where pulling up begins.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) layout.getChildAt(i);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        lay(layout);
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 1400, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
