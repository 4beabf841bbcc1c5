package com.dravivan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravivan.app.AppTestSupport;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shared test support with what the chain-store, takeout, value-added, recruiting, data and
 * push tests add: a cached login, the next screen whatever its type, laid-out lists.
 */
public class ChainTestSupport extends AppTestSupport {

    public ChainTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // Screens of an earlier test stay subscribed to the process-wide EventBus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Caches the login of a shop's boss (merchantType "1" is a chain head office). */
    public static void login(String merchantType) {
        SharedPreUtil.saveUser("{\"merchantId\":\"m-1\",\"merchantType\":\"" + merchantType + "\",\"shopId\":\"s-1\","
                + "\"shopName\":\"老街面馆\",\"staffRoleCode\":\"admin\",\"servicePhone\":\"4000001111\"}");
        SharedPreUtil.saveShopId("1");
    }

    /** The server answers path with this body as it stands. */
    public void answerRaw(String path, String body) throws Exception {
        write(path + ".json", body);
    }

    /** Starts the screen the activity opened last, as that intent asks. */
    public static Activity launchNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits until the server got n requests for path. */
    public List<StubServer.Request> awaitRequests(String path, int n) throws Exception {
        awaitRequest(path, n);
        return requests(path);
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }
}
