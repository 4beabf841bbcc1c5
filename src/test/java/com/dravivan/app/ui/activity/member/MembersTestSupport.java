/*
 * Helpers that the member and order tests call around the screens they test: a stubbed answer for
 * the member discount setting, intents copied through a Parcel before a screen starts or a result
 * is delivered, and driven gestures for the option picker, a pager and a pull-to-load-more list.
 * Instances carry the stub server state inherited from AppTestSupport. The static helpers act on
 * whatever the main looper and the latest popup hold, so they must run after the screen that owns
 * the view has been shown.
 */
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

import com.dravivan.app.AppTestSupport;
import com.framework.view.widget.picker.OptionPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What only the member and coupon tests need on top of AppTestSupport: the shop's member discount
 * way, intents handed on through a Parcel, results, the option picker and the pager and list
 * gestures.
 */
public class MembersTestSupport extends AppTestSupport {

    public MembersTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The member discount setting is cached for the app's life; each test starts without it.
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
    }

    /** The shop's member discount way, as the setting endpoint returns it. */
    public void discountWay(String type) throws Exception {
        // The type is spliced into the JSON as it is, so it must hold no quote or backslash; the
        // merchant and setting ids are fixed.
        answer("member/setting/getMerchantMemberDiscountSetting",
                "{\"memberDiscountTypeEnum\":\"" + type + "\",\"merchantId\":\"m1\",\"settingId\":\"s1\"}");
    }

    /**
     * A copy of the intent made through a Parcel, as the system hands intents between screens
     * (in a test they would otherwise share the extras' objects).
     */
    public static Intent parcel(Intent intent) {
        // A null intent stays null, so launch works with no intent at all.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start so createFromParcel reads what writeToParcel just wrote;
            // without this, reading would begin at the end of the data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the pooled Parcel goes back to the pool even when reading
            // fails.
            parcel.recycle();
        }
    }

    /** Starts the screen and runs its delayed first load (BaseActivity posts it after 300 ms). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return AppTestSupport.launch(type, parcel(intent));
    }

    /** Hands the screen that started request the result of the screen it started. */
    public static void result(Activity activity, Intent request, Activity started) {
        // The result code and intent are read from the started screen's shadow, and the intent is
        // copied through a Parcel like a real hand-off; idle(10) then lets work that the result
        // posts run before the caller checks the screen.
        shadowOf(activity).receiveResult(request, shadowOf(started).getResultCode(), parcel(shadowOf(started).getResultIntent()));
        idle(10);
    }

    /** Picks row in the option picker the screen showed last and confirms it. */
    public static void pick(int row) {
        // Assumes the latest popup window is an OptionPickerView; any other popup fails the cast.
        OptionPickerView picker = (OptionPickerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.setCurrentItem(row);
        click(picker.getContentView().findViewById(R.id.tv_finish));
    }

    /** Lays the pager out so that its pages exist; returns the page at index (in the order added). */
    public static View page(ViewPager pager, int index) {
        lay(pager);
        // Returns null when index is not below the number of pages laid out.
        return pager.getChildAt(index);
    }

    /** Pulls the list up past its footer and lets go, as a finger does to load more. */
    public static void pullUp(SmartRefreshLayout layout) {
        // From the end of the list, where pulling up begins.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) layout.getChildAt(i);
                // Each RecyclerView child must already have an adapter set.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        lay(layout);
        long t = SystemClock.uptimeMillis();
        // The gesture drags at x 500 from y 1500 up to y 600, a 900 pixel pull over 30 ms. It is
        // fed straight to onTouchEvent rather than dispatched through the view tree.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 1400, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 600, 0));
        // Running the main looper's queue lets the load-more callback, and anything it posts,
        // happen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
