/*
 * Drives the full-discount marketing screens under Robolectric against a stub server, which
 * AppTestSupport starts in a temporary folder for each test and stops afterwards. Screens open
 * through MarketingTestSupport.open with an operate type (NEW, CHECK or EDIT) and, if given, the
 * DISCOUNT JSON. User steps are played as clicks, picker choices and results handed back from
 * child screens. Each test then checks what the screen shows, or the JSON body the server got on
 * the add, edit or end path, after waiting for that request.
 */
package com.dravivan.app.ui.activity.marketing;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.idle;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.pickOption;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.result;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding an activity from a template and the full discount: the template pick, the spend
 * threshold and discount as the code checks them, the dates, and view, resend, edit and end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MarketingDiscountActivityTest {

    /**
     * Both a fresh add and the resend of an ended discount must post here, and the tests wait for
     * exactly one request on this path.
     */
    private static final String ADD = "marketing/fullDiscount/add";
    /**
     * A running discount as the server returns it. Amounts are in cents: satisfy 10000 shows as
     * 100.00 and minus 1500 as 15.00. Times are epoch milliseconds. The resend test swaps status 1
     * for 2 to get an ended one, and id 11 is what the edit body and the end path must carry.
     */
    static final String DISCOUNT = "{\"templateId\":4,\"fullDiscountId\":\"11\",\"satisfy\":10000,\"minus\":1500,"
            + "\"startTime\":1893456000000,\"endTime\":1896134399000,\"status\":1,\"instructions\":\"满百减十五\"}";

    /**
     * JUnit creates the folder before setUp runs and deletes it after the test, so the support
     * always has a fresh directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        // A new support for each test, so no stub server or stub answer is shared between tests.
        support = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so one test's server does not outlive that test.
        support.stop();
    }

    /**
     * A null response opens the screen empty, as for a new discount; the EDIT and CHECK tests pass
     * DISCOUNT.
     */
    private static MarketingDiscountActivity open(int operateType, String response) {
        return MarketingTestSupport.open(MarketingDiscountActivity.class, operateType, response);
    }

    @Test
    public void theTemplateMustBeChosenAndDiscountOpensItsEditor() {
        MarketingAddAcitivity add = AppTestSupport.launch(MarketingAddAcitivity.class, null);
        // Saving before any template is chosen must only prompt, not start the editor.
        click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.marketing_please_select_type), prompt(add));

        click(add.findViewById(R.id.ll_select_activity_type));
        // Row 1 of the picker is the full-discount template, and the row then shows its name.
        pickOption(1);
        assertEquals("满减活动", text(add, R.id.tv_activity_name));
        click(add.findViewById(R.id.tv_save));
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(MarketingDiscountActivity.class.getName(), opened.getComponent().getClassName());
        // The editor must open as NEW; -1 is only the fallback used when the extra is absent.
        assertEquals(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), opened.getIntExtra("key_operatetype", -1));
    }

    @Test
    public void aBargainNeedsTheEatInMode() {
        MarketingAddAcitivity add = AppTestSupport.launch(MarketingAddAcitivity.class, null);
        // Row 0 is the bargain template, and saving it here is refused with the eat-in hint.
        pickOption(0);
        click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.marketing_add_bargain_hint), prompt(add));
    }

    @Test
    public void addsAFullDiscount() throws Exception {
        MarketingDiscountActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), null);
        // Save stays disabled until the way, both dates and the description are set.
        assertFalse(activity.findViewById(R.id.tv_save).isEnabled());

        click(activity.findViewById(R.id.ll_activity_way));
        // The way screen hands back cents; the row shows them divided by 100 with two decimals, so
        // 10000 becomes 100.00.
        result(activity, Activity.RESULT_OK, new Intent().putExtra("limit_money", 10000).putExtra("discount_money", 1500));
        assertEquals(activity.getString(R.string.marketing_discount_way_set, "100.00", "15.00"), text(activity, R.id.tv_activity_way));
        click(activity.findViewById(R.id.ll_activity_start_time));
        // Confirming the date picker unchanged keeps its initial date; the body check below
        // expects that date to be today.
        AppTestSupport.confirmDate();
        click(activity.findViewById(R.id.ll_activity_end_time));
        AppTestSupport.confirmDate();
        click(activity.findViewById(R.id.ll_activity_desc));
        result(activity, Activity.RESULT_OK, new Intent().putExtra("inputValue", "满百减十五"));
        // Save is checked only after 600 ms of idling, which gives the screen time to enable it.
        idle(600);
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());

        click(activity.findViewById(R.id.tv_save));
        StubServer.Request added = awaitRequest(support, ADD, 1);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The expected start is today's midnight in the default time zone, as epoch milliseconds.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(today + " 00:00:00").getTime();
        assertTrue(added.body, added.body.contains("\"satisfy\":10000") && added.body.contains("\"minus\":1500"));
        // The end falls on the same day at 23:59:59, because 86399000 ms is 24 hours less one
        // second.
        assertTrue(added.body, added.body.contains("\"startTime\":" + start) && added.body.contains("\"endTime\":" + (start + 86399000L)));
        assertTrue(added.body, added.body.contains("\"instructions\":\"满百减十五\""));
        // A new discount must be sent without an id.
        assertFalse(added.body, added.body.contains("fullDiscountId"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theThresholdMustExceedTheDiscount() {
        MarketingDiscountWayActivity way = Robolectric.buildActivity(MarketingDiscountWayActivity.class,
                new Intent().putExtra("limit_money", 5000)).setup().get();
        // The threshold arrives in cents and is shown in yuan, so 5000 becomes 50.00.
        assertEquals("50.00", text(way, R.id.et_limit_money));
        ((EditText) way.findViewById(R.id.et_discount_money)).setText("50");
        // A discount equal to the threshold is refused, because it must be strictly lower.
        click(way.findViewById(R.id.tv_save));
        assertEquals(way.getString(R.string.marketing_way_hint), prompt(way));
        assertFalse(way.isFinishing());

        ((EditText) way.findViewById(R.id.et_discount_money)).setText("49.5");
        click(way.findViewById(R.id.tv_save));
        Intent back = shadowOf(way).getResultIntent();
        assertEquals(5000, back.getIntExtra("limit_money", 0));
        // Typed yuan go back as cents: 49.5 becomes 4950, and the threshold stays 5000.
        assertEquals(4950, back.getIntExtra("discount_money", 0));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        // The loaded activity starts in 2030; today can't be its end.
        MarketingDiscountActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), DISCOUNT);
        String end = text(activity, R.id.tv_end_time);
        click(activity.findViewById(R.id.ll_activity_end_time));
        // The picker offers today's date, which comes before the loaded start, so the choice is
        // refused and the old end text stays.
        AppTestSupport.confirmDate();
        assertEquals(activity.getString(R.string.marketing_time_hint2), prompt(activity));
        assertEquals(end, text(activity, R.id.tv_end_time));
    }

    @Test
    public void anEndedActivityIsViewedThenResentAsANewOne() throws Exception {
        MarketingDiscountActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType(),
                DISCOUNT.replace("\"status\":1", "\"status\":2"));
        // Status 2 shows as ended, the fields are locked and save turns into edit-and-resend.
        assertEquals("已结束", text(activity, R.id.tv_activity_status));
        assertFalse(activity.findViewById(R.id.ll_activity_way).isEnabled());
        assertEquals(activity.getString(R.string.marketing_edit_and_resend), text(activity, R.id.tv_save));

        // The first click only unlocks the fields; the second click sends.
        click(activity.findViewById(R.id.tv_save));
        assertTrue(activity.findViewById(R.id.ll_activity_way).isEnabled());
        click(activity.findViewById(R.id.tv_save));
        StubServer.Request added = awaitRequest(support, ADD, 1);
        // The resend goes to the add path without the old id, so the server gets a new discount.
        assertTrue(added.body, added.body.contains("\"satisfy\":10000") && !added.body.contains("fullDiscountId"));
    }

    @Test
    public void aRunningActivityIsEditedOrEnded() throws Exception {
        MarketingDiscountActivity activity = open(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), DISCOUNT);
        click(activity.findViewById(R.id.tv_save));
        StubServer.Request edited = awaitRequest(support, "marketing/fullDiscount/edit", 1);
        // An edit keeps the id in the body.
        assertTrue(edited.body, edited.body.contains("\"fullDiscountId\":\"11\""));

        activity = open(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), DISCOUNT);
        click(activity.findViewById(R.id.tv_remove));
        // Ending puts the id in the path, not in a body, and closes the screen.
        awaitRequest(support, "marketing/fullDiscount/end/11", 1);
        assertTrue(activity.isFinishing());
    }
}
