/*
 * Drives the bargain editor, opened through the marketing helper with an operation type and, for
 * an existing bargain, its JSON. fill covers a new bargain: it types price and percent and picks
 * rows in the count and time pickers. Saving then either shows a check prompt and sends nothing,
 * or posts to the add endpoint. The tests check the prompts and the stub's recorded requests. They
 * also cover the view mode, where the first save unlocks a resend, and the edit mode, where
 * finishing sends the end request and closes the screen.
 */
package com.dravivan.app.ui.activity.marketing;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.widget.EditText;

import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.pickOption;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bargain activity: a new one by amount, the checks on its figures, and view, resend
 * and end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MarketingBargainDetailsActivityTest {

    private static final String ADD = "marketing/cutPrice/addCutPrice";
    /**
     * An ended bargain (status 2) starting at 5000, 50 percent off, 5 cuts, time length 60, with
     * instructions. The running-bargain test swaps its status to 1.
     */
    private static final String BARGAIN = "{\"templateId\":1,\"cutPriceActivityId\":\"21\",\"cutMode\":1,\"startCutAmounts\":5000,"
            + "\"discount\":50,\"cutNum\":5,\"validTimeLength\":60,\"status\":2,\"instructions\":\"五刀半价\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static MarketingBargainDetailsActivity open(int operateType, String response) {
        // Passes null JSON for a new bargain, and the bargain's JSON for view or edit.
        return MarketingTestSupport.open(MarketingBargainDetailsActivity.class, operateType, response);
    }

    /** A new bargain with the figures typed and picked. */
    private static MarketingBargainDetailsActivity fill(String price, String percent, int countRow) {
        // The type picker is left untouched. A count-picker row gives one more cut than its index
        // (row 4 gives 5, row 98 gives 99), and time-picker row 1 gives 60.
        MarketingBargainDetailsActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), null);
        ((EditText) activity.findViewById(R.id.et_input_price)).setText(price);
        ((EditText) activity.findViewById(R.id.et_input_percent)).setText(percent);
        click(activity.findViewById(R.id.tv_bargain_count));
        pickOption(countRow);
        click(activity.findViewById(R.id.tv_activity_time));
        pickOption(1);
        return activity;
    }

    @Test
    public void addsABargainByAmount() throws Exception {
        MarketingBargainDetailsActivity activity = fill("20", "50", 4);
        // Count-picker row 4 shows 5.
        assertEquals("5", ((CommonSettingView) activity.findViewById(R.id.tv_bargain_count)).getRightText());
        click(activity.findViewById(R.id.tv_save));

        StubServer.Request added = awaitRequest(support, ADD, 1);
        // cutMode 1 is by amount. The typed 20 goes out times 100, as 2000.
        assertTrue(added.body, added.body.contains("\"cutMode\":1") && added.body.contains("\"startCutAmounts\":2000"));
        assertTrue(added.body, added.body.contains("\"discount\":50") && added.body.contains("\"cutNum\":5"));
        assertTrue(added.body, added.body.contains("\"validTimeLength\":60"));
        // A successful add sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCutBelowOneFenIsRefused() {
        // 0.10 yuan, half off in 99 cuts: about 0.0005 yuan a cut.
        MarketingBargainDetailsActivity activity = fill("0.1", "50", 98);
        // 0.1 at 50 percent leaves 0.05 to cut: 5 hundredths over 99 cuts is under one per cut.
        // Save stops with the check_data8 prompt and sends nothing.
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_bargin_check_data8), prompt(activity));
        assertTrue(support.requests(ADD).isEmpty());
    }

    @Test
    public void missingFiguresAreNamed() {
        MarketingBargainDetailsActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), null);
        // Saving with nothing filled names the first missing figure. Each later save names the
        // next one once the previous one is given.
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_bargin_check_data2), prompt(activity));

        ((EditText) activity.findViewById(R.id.et_input_price)).setText("20");
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_bargin_check_data5), prompt(activity));

        ((EditText) activity.findViewById(R.id.et_input_percent)).setText("50");
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_bargin_check_data6), prompt(activity));

        click(activity.findViewById(R.id.tv_bargain_type));
        // Picking row 1 of the type picker moves the check on to check_data3.
        pickOption(1);
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_bargin_check_data3), prompt(activity));
        assertTrue(support.requests(ADD).isEmpty());
    }

    @Test
    public void anEndedBargainIsViewedThenResent() throws Exception {
        MarketingBargainDetailsActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType(), BARGAIN);
        assertEquals("50.00", ((EditText) activity.findViewById(R.id.et_input_price)).getText().toString());
        // View mode fills the fields from the JSON (5000 shown as 50.00) and disables them.
        assertFalse(activity.findViewById(R.id.et_input_price).isEnabled());

        // In view mode the first save only unlocks the fields for a resend; the second save sends.
        click(activity.findViewById(R.id.tv_save));
        assertTrue(activity.findViewById(R.id.et_input_price).isEnabled());
        click(activity.findViewById(R.id.tv_save));
        StubServer.Request resent = awaitRequest(support, ADD, 1);
        // The resend posts to the add endpoint with the viewed figures and instructions unchanged.
        assertTrue(resent.body, resent.body.contains("\"startCutAmounts\":5000") && resent.body.contains("\"instructions\":\"五刀半价\""));
    }

    @Test
    public void aRunningBargainIsEnded() throws Exception {
        // Status 1 makes the bargain running, opened in EDIT mode.
        MarketingBargainDetailsActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), BARGAIN.replace("\"status\":2", "\"status\":1"));
        click(activity.findViewById(R.id.tv_finish));
        StubServer.Request ended = awaitRequest(support, "marketing/cutPrice/endCutPrice", 1);
        // The end request sends cutPriceActivityId 21 as id, and the screen finishes right after.
        assertEquals("id=21", ended.query);
        assertTrue(activity.isFinishing());
    }
}
