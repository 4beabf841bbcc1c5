/*
 * Exercises the time-period discount screens: the manage list against a stubbed list endpoint, a
 * new period filled in through the details screen and its child screens, the overlap and ordering
 * checks that stop a save, deleting, and the repeat-day picker. The list screen loads through the
 * stub server. The details and day screens are built directly with Robolectric from intents
 * carrying the periods, and child screens are answered by feeding results straight back. Requests
 * are checked by their JSON bodies, or by no request arriving at all when a save is refused.
 */
package com.dravivan.app.ui.activity.periodreduced;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.google.gson.Gson;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.idle;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Time-period discounts: the list, switching all and one, and a period added, refused
 * for overlapping, and deleted; its repeat days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PeriodReducedActivityTest {

    private static final String LIST = "marketing/timeDiscount/list";
    private static final String ADD = "marketing/timeDiscount/add";
    /**
     * Two periods as the list endpoint returns them. Times are seconds from midnight, so 32400 to
     * 36000 shows as 09:00-10:00, and a discount of 85 shows as 8.5折. t1 is on, with days 1 and 2
     * and two goods; t2 is off, with no weeks.
     */
    private static final String PERIODS = "[{\"timeDiscountId\":\"t1\",\"status\":1,\"startTime\":32400,\"endTime\":36000,\"discount\":85,"
            + "\"weeks\":\"1,2\",\"mode\":1,\"type\":1,\"goodsList\":[{\"id\":\"g1\"},{\"id\":\"g2\"}]},"
            + "{\"timeDiscountId\":\"t2\",\"status\":0,\"startTime\":64800,\"endTime\":72000,\"discount\":90,\"mode\":2,\"type\":1}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // Every case can see the list answer, even those that never load it from the server.
        support.answer(LIST, PERIODS);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static ArrayList<PeriodReducedResponse> periods() {
        // Returns a fresh list parsed from PERIODS on each call, so a test can change its copy
        // without touching the others.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(PERIODS, PeriodReducedResponse[].class)));
    }

    private static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // A CommonSettingView gives its right-hand text; any other view is cast to TextView, so
        // the id must name one of the two.
        return view instanceof CommonSettingView ? ((CommonSettingView) view).getRightText() : ((TextView) view).getText().toString();
    }

    private PeriodReducedManageActivity openList() throws Exception {
        PeriodReducedManageActivity activity = AppTestSupport.launch(PeriodReducedManageActivity.class, null);
        // Waits until the list request has reached the stub server.
        awaitRequest(support, LIST, 1);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return AppTestSupport.row(activity.findViewById(R.id.recylerView), position);
    }

    @Test
    public void listsThePeriodsAndSwitchesThemAllOff() throws Exception {
        PeriodReducedManageActivity activity = openList();
        View first = row(activity, 0);
        assertEquals("已开启", text(first, R.id.tv_period_reduced_desc));
        assertEquals("周一,周二", text(first, R.id.common_echo_time));
        assertEquals("09:00-10:00", text(first, R.id.common_period));
        assertEquals("8.5折", text(first, R.id.common_discounts));
        assertEquals("2个商品", text(first, R.id.common_classify));
        // t2 has no weeks, which its row shows as never repeating.
        assertEquals("永不", text(row(activity, 1), R.id.common_echo_time));
        assertTrue(activity.findViewById(R.id.rb_all_open).isEnabled());
        assertTrue(activity.findViewById(R.id.rb_all_close).isEnabled());

        click(activity.findViewById(R.id.rb_all_close));
        StubServer.Request all = awaitRequest(support, "marketing/timeDiscount/switch/all", 1);
        // Switching all off sends status 0 with every period's id, in list order.
        assertEquals("{\"status\":0,\"timeDiscountIds\":[\"t1\",\"t2\"]}", all.body);
        assertEquals("已关闭", text(row(activity, 0), R.id.tv_period_reduced_desc));
        // With all closed, the close-all button is disabled while open-all stays enabled.
        assertFalse(activity.findViewById(R.id.rb_all_close).isEnabled());
        assertTrue(activity.findViewById(R.id.rb_all_open).isEnabled());
    }

    @Test
    public void onePeriodIsSwitchedFromItsRow() throws Exception {
        PeriodReducedManageActivity activity = openList();
        row(activity, 0).findViewById(R.id.switch_period_reduced).performClick();
        StubServer.Request edited = awaitRequest(support, "marketing/timeDiscount/edit", 1);
        // Only status 0 and t1's id are checked; the rest of the edit body is not.
        assertTrue(edited.body, edited.body.contains("\"status\":0") && edited.body.contains("\"timeDiscountId\":\"t1\""));
        assertEquals("已关闭", text(row(activity, 0), R.id.tv_period_reduced_desc));
    }

    /** A new period with the given repeat days, the offered times (08:00-14:00), 8.5 and one item. */
    private PeriodReducedDetailsActivity fillNew(String... weeks) {
        // The list is built directly and handed the periods, so the details screen it opens
        // receives them for the overlap check without a server call.
        PeriodReducedManageActivity list = Robolectric.buildActivity(PeriodReducedManageActivity.class).setup().get();
        list.getPeriodReducedsSuccess(periods());
        click(list.getToolBarView().findViewById(R.id.tv_bar_right));
        Intent add = shadowOf(list).getNextStartedActivity();
        // The add button opens the details screen in NEW mode under the key_operatetype extra.
        assertEquals(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), add.getIntExtra("key_operatetype", -1));
        PeriodReducedDetailsActivity activity = Robolectric.buildActivity(PeriodReducedDetailsActivity.class, add).setup().get();

        click(activity.findViewById(R.id.ll_echo_time));
        Intent days = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeriodReduceSelectEchoTimeActivity.class.getName(), days.getComponent().getClassName());
        // The repeat-day picker is not run; its result is handed back with the given days as
        // strings.
        shadowOf(activity).receiveResult(days, Activity.RESULT_OK, new Intent().putStringArrayListExtra("weeks", new ArrayList<>(Arrays.asList(weeks))));
        click(activity.findViewById(R.id.rl_period_reduced_start_time));
        // Confirming the time picker without moving it keeps the offered times, 08:00 to 14:00.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish));
        ((EditText) activity.findViewById(R.id.et_period_reduced_discounts)).setText("8.5");
        click(activity.findViewById(R.id.ll_period_reduced_fl));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateSelectToAddActivity.class.getName(), goods.getComponent().getClassName());
        MerchandiseResponse item = new Gson().fromJson("{\"id\":\"g9\",\"goodsName\":\"夫妻肺片\"}", MerchandiseResponse.class);
        // The goods picker's result is faked with one item, g9, as a parcelable list.
        shadowOf(activity).receiveResult(goods, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("merchandiseResponses", new ArrayList<>(Arrays.asList(item))));
        // idle(600) lets the work that these results and clicks post run before the caller checks
        // the form.
        idle(600);
        return activity;
    }

    @Test
    public void addsAPeriod() throws Exception {
        PeriodReducedDetailsActivity activity = fillNew("3", "5");
        assertEquals("周三,周五", text(activity.getWindow().getDecorView(), R.id.tv_echo_time));
        assertEquals("08:00", text(activity.getWindow().getDecorView(), R.id.tv_period_reduced_start_time));
        assertEquals("已选1个商品", text(activity.getWindow().getDecorView(), R.id.tv_period_reduced_fl));
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());

        click(activity.findViewById(R.id.tv_save));
        StubServer.Request added = awaitRequest(support, ADD, 1);
        // The form's 8.5 is sent as 85.0, and 08:00 and 14:00 as 28800 and 50400 seconds from
        // midnight.
        assertTrue(added.body, added.body.contains("\"discount\":85.0") && added.body.contains("\"startTime\":28800")
                && added.body.contains("\"endTime\":50400"));
        assertTrue(added.body, added.body.contains("\"weeks\":\"3,5\"") && added.body.contains("\"goodsIds\":[\"g9\"]")
                && added.body.contains("\"mode\":1") && added.body.contains("\"status\":1"));
        // A successful add sets RESULT_OK on the details screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPeriodOverlappingAnotherOnTheSameDayIsRefused() {
        // 08:00-14:00 on Monday covers t1 (09:00-10:00, Monday and Tuesday).
        PeriodReducedDetailsActivity activity = fillNew("1");
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.period_reduced_time_select_hint), prompt(activity));
        // The refusal happens on the device: no add request reaches the stub server.
        assertTrue(support.requests(ADD).isEmpty());
    }

    @Test
    public void aPeriodIsDeleted() throws Exception {
        // EDIT mode, with t1 as the period being edited and all periods passed in for comparison.
        PeriodReducedDetailsActivity activity = Robolectric.buildActivity(PeriodReducedDetailsActivity.class, new Intent()
                .putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType())
                .putExtra("periodreducedresponse", periods().get(0))
                .putParcelableArrayListExtra("periodreducedresponses", periods())).setup().get();
        assertEquals("8.5", text(activity.getWindow().getDecorView(), R.id.et_period_reduced_discounts));
        assertEquals("周一,周二", text(activity.getWindow().getDecorView(), R.id.tv_echo_time));
        click(activity.findViewById(R.id.tv_delete));
        // Delete goes to a path ending in the period's id, and then the screen finishes.
        awaitRequest(support, "marketing/timeDiscount/delete/t1", 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStartMustComeBeforeTheEnd() {
        // t2's times become 72000 and 64800, a 20:00 start and an 18:00 end, so confirming the end
        // time as it stands must be refused.
        PeriodReducedResponse backwards = periods().get(1);
        backwards.setStartTime(72000);
        backwards.setEndTime(64800);
        PeriodReducedDetailsActivity activity = Robolectric.buildActivity(PeriodReducedDetailsActivity.class, new Intent()
                .putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType())
                .putExtra("periodreducedresponse", backwards)).setup().get();
        click(activity.findViewById(R.id.rl_period_reduced_end_time));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish));
        assertEquals(activity.getString(R.string.period_reduced_time_hint_1), prompt(activity));
    }

    @Test
    public void theRepeatDaysComeBackInWeekOrder() {
        // Days arrive as strings; the checked Sunday box shows that 7 stands for Sunday.
        PeriodReduceSelectEchoTimeActivity activity = Robolectric.buildActivity(PeriodReduceSelectEchoTimeActivity.class,
                new Intent().putStringArrayListExtra("weeks", new ArrayList<>(Arrays.asList("7", "2")))).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_sunday)).isChecked());
        ((CheckBox) activity.findViewById(R.id.cb_monday)).setChecked(true);
        activity.onBackPressed();
        // Back returns the checked days sorted as 1, 2, 7, whatever order they were given in.
        assertEquals(Arrays.asList("1", "2", "7"), shadowOf(activity).getResultIntent().getStringArrayListExtra("weeks"));
    }
}
