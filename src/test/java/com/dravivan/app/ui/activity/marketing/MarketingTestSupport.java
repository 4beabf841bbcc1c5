/*
 * Helpers the marketing tests share, on top of AppTestSupport. They wait for a stub-server request
 * and then let the main looper run. They open a screen with an operate type and a parsed server
 * response, choose a row in the wheel-picker popup, and hand a result back to a screen that
 * started another one for a result.
 */
package com.dravivan.app.ui.activity.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.dravivan.app.AppTestSupport;
import com.google.gson.Gson;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;
import com.telvotra.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What only the marketing tests need on top of AppTestSupport: waiting for an answer to show, the option picker and results
 * handed back to a screen.
 */
public final class MarketingTestSupport {

    private MarketingTestSupport() {
    }

    /**
     * Waits until the server got count requests for path and lets its answer reach the screen (the
     * marketing screens show it without a further sign to wait for); returns the last request.
     */
    public static StubServer.Request awaitRequest(AppTestSupport support, String path, int count) throws Exception {
        // Blocks until the stub server has seen count requests on path.
        StubServer.Request request = support.awaitRequest(path, count);
        // Then runs the main looper 20 times with 10 ms pauses, about 200 ms in all, so the work
        // posted there after the answer gets done.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return request;
    }

    /** Starts an activity's screen for operateType (NEW, CHECK or EDIT), given the activity as the server returns it, if any. */
    public static <T extends Activity> T open(Class<T> type, int operateType, String response) {
        Intent intent = new Intent().putExtra("key_operatetype", operateType);
        if (response != null) {
            // The screen reads its data from this extra as a MarketActivityDetailsResponse.
            intent.putExtra("key_cutpriceresponse", new Gson().fromJson(response, MarketActivityDetailsResponse.class));
        }
        // setup() takes the screen through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks row index in the option picker the screen showed last and confirms it. */
    public static void pickOption(int index) {
        // Takes the latest popup the application shadow recorded, so a picker must have been shown
        // before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((cn.carbswang.android.numberpickerview.library.NumberPickerView) content.findViewById(R.id.pickerView)).setValue(index);
        // Confirms the choice the way a tap on the finish button would.
        content.findViewById(R.id.tv_finish).performClick();
    }

    /** Hands a result back to the screen as the screen it started would. */
    public static void result(Activity activity, int resultCode, Intent data) {
        // Takes and removes the next intent started for a result, so each call answers the oldest
        // one not yet answered.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
    }
}
