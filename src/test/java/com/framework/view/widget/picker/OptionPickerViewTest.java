/*
 * Drives OptionPickerView inside a real Robolectric activity. The picker is built with three
 * options, a further string and the tag 7, row 1 is preselected, and the picker is shown as a
 * popup at the bottom of the activity's decor view. Showing it must dim the activity window to
 * alpha 0.5. A click on the finish view must then pass tag, row and row text to the listener,
 * dismiss the popup and return the window alpha to 1.
 */
package com.framework.view.widget.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.Gravity;

import com.framework.R;
import com.dravivan.app.AppTestApp;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.BaseAppFragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bottom option picker reports the row that is shown as selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class OptionPickerViewTest {

    /**
     * Gives the base activity's members zero values and empty bodies so the activity can be
     * launched; the test needs only its window to anchor the popup and to read alpha from.
     */
    public static class HostActivity extends BaseAppFragmentActivity<IBasePresenter, IBaseView> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is already in place when the base class
            // builds the activity's views.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getContentViewID() {
            return 0;
        }

        @Override
        protected int getFragmentContentID() {
            return 0;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showToast(String msg, String type) {
        }
    }

    @Test
    public void finishReportsTheSelectedRowAndRestoresTheWindow() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        OptionPickerView<IPickerData> picker =
                new OptionPickerView<>(activity, Arrays.asList("堂食", "外卖", "自提"), "就餐方式", 7);
        // An array so the anonymous listener can store its arguments for the test to read later:
        // slot 0 holds the tag, 1 the position and 2 the row text.
        final Object[] picked = new Object[3];
        picker.setOnPickItemListener(new OnPickStringItemListener() {
            @Override
            public void pickedItem(int tag, int position, String result) {
                picked[0] = tag;
                picked[1] = position;
                picked[2] = result;
            }
        });
        // Chosen before showing, so the finish click must report row 1 without any scrolling.
        picker.setCurrentItem(1);
        picker.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Reading alpha from the activity's own window attributes shows that the popup dims the
        // screen behind it.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);

        // The finish view sits in the popup's content view, so it is found there rather than in
        // the activity layout.
        picker.getContentView().findViewById(R.id.tv_finish).performClick();

        // 7 is the tag given to the constructor, 1 the preselected row, and "外卖" the option at
        // index 1.
        assertEquals(Arrays.asList(7, 1, "外卖"), Arrays.asList(picked));
        assertFalse(picker.isShowing());
        // Dismissing the popup must undo the dimming; otherwise the activity would stay at alpha
        // 0.5.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
    }
}
