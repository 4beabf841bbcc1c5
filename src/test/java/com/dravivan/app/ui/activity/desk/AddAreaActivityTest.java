/*
 * Checks the add-area screen against a recorded server: the area name comes back from the shared
 * text editor as an activity result, and the typed cover price is sent in hundredths. A save with
 * no name shows a prompt and sends nothing. Each test gets a fresh support with all three shop
 * settings switched on, and the support is stopped after each test.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding an area: its name comes from the shared text editor, its cover price is typed;
 * an empty name is refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddAreaActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        // All three switches are on; under them the cover-price row is expected to be visible.
        DeskTestSupport.settings(true, true, true);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void addsANamedAreaWithItsCoverPrice() throws Exception {
        AddAreaActivity activity = DeskTestSupport.launch(AddAreaActivity.class, null);
        assertEquals(View.VISIBLE, activity.llCoverPrice.getVisibility());

        // Tapping the name row starts the shared editor and does not edit in place; its max length
        // of 10 is passed as the "maxlength" extra.
        DeskTestSupport.click(activity.findViewById(R.id.ll_area_name));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(10, editor.getIntExtra("maxlength", 0));
        // Hands the editor's result back by hand, as if it had returned "露台" under the
        // "inputValue" key.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("inputValue", "露台"));
        activity.etCoverPrice.setText("12.5");
        DeskTestSupport.click(activity.tvSave);

        String body = support.awaitRequest("shop/area/insertShopArea", 1).body;
        // A cover price of 12.5 is sent as teaSeatFee 1250, times 100.
        assertTrue(body, body.contains("\"areaName\":\"露台\"") && body.contains("\"teaSeatFee\":1250"));
        DeskTestSupport.await(activity::isFinishing);
        // After a successful insert the screen closes with RESULT_OK, so the screen that opened it
        // can reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesAnEmptyName() throws Exception {
        AddAreaActivity activity = DeskTestSupport.launch(AddAreaActivity.class, null);
        DeskTestSupport.click(activity.tvSave);

        assertEquals("请输入区域名称", DeskTestSupport.prompt(activity));
        // Waits half a second so that a request, had one been sent, would already be recorded
        // before the empty check.
        DeskTestSupport.idle(500);
        assertTrue(support.requests("shop/area/insertShopArea").isEmpty());
    }
}
