/*
 * Robolectric tests of the marketing entry row and the activities screen, with stub answers set
 * through AppTestSupport. open() builds the screen, idles, and waits for one request for the
 * ongoing list and one for the ended list. tab picks a fragment from the fragment manager by
 * index: 0 is the ongoing tab and 1 the ended tab. list reads that fragment's RecyclerView. page
 * wraps row JSON into the list object the server answers with. DISCOUNT comes from the discount
 * test, and BARGAIN is a cut-price row, so both kinds of activity appear in one list.
 */
package com.dravivan.app.ui.activity.marketing;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravivan.app.ui.fragment.maketing.MarketingActivitiesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

import java.util.List;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.idle;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Marketing entry and the activities list: the entry row, the ongoing and ended tabs with
 * what the server holds, a row opening its activity, and paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MarketingActivitiesActivityTest {

    private static final String ONGOING = "marketing/activity/listEffective";
    private static final String ENDED = "marketing/activity/listEnd";
    private static final String DISCOUNT = MarketingDiscountActivityTest.DISCOUNT;
    /**
     * A bargain row with status 1, the same status DISCOUNT is matched on when the ended answer is
     * built.
     */
    private static final String BARGAIN = "{\"templateId\":1,\"cutPriceActivityId\":\"21\",\"cutMode\":1,\"startCutAmounts\":5000,"
            + "\"discount\":50,\"cutNum\":5,\"validTimeLength\":60,\"status\":1}";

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

    private static String page(String... rows) {
        // With no rows this gives an empty list, as used for an empty ended tab and an empty next
        // page.
        return "{\"list\":[" + String.join(",", rows) + "]}";
    }

    private MarketingActivitiesActivity open() throws Exception {
        MarketingActivitiesActivity activity = Robolectric.buildActivity(MarketingActivitiesActivity.class).setup().get();
        // Both tabs send their first request during setup; the idle lets them start before the
        // waits.
        idle(600);
        awaitRequest(support, ONGOING, 1);
        awaitRequest(support, ENDED, 1);
        return activity;
    }

    private static MarketingActivitiesFragment tab(MarketingActivitiesActivity activity, int index) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The cast assumes every fragment at these indexes is a MarketingActivitiesFragment.
        return (MarketingActivitiesFragment) fragments.get(index);
    }

    private static RecyclerView list(MarketingActivitiesFragment fragment) {
        return fragment.getView().findViewById(R.id.recylerView);
    }

    @Test
    public void theEntryRowOpensTheActivities() {
        MarketingManagerActivity manager = Robolectric.buildActivity(MarketingManagerActivity.class).setup().get();
        click(manager.findViewById(R.id.ll_marketing_activities));
        assertEquals(MarketingActivitiesActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsOngoingAndEndedActivitiesAndOpensOne() throws Exception {
        support.answer(ONGOING, page(DISCOUNT, BARGAIN));
        // The ended answer reuses DISCOUNT with status 1 changed to 2.
        support.answer(ENDED, page(DISCOUNT.replace("\"status\":1", "\"status\":2")));
        MarketingActivitiesActivity activity = open();

        // The tab titles carry the list sizes: 2 ongoing rows and 1 ended row.
        assertEquals("进行中(2)", ((RadioButton) activity.findViewById(R.id.rb_online_activity)).getText().toString());
        assertEquals("已结束(1)", ((RadioButton) activity.findViewById(R.id.rb_over_activity)).getText().toString());
        RecyclerView ongoing = list(tab(activity, 0));
        assertEquals(2, ongoing.getAdapter().getItemCount());
        assertEquals(1, list(tab(activity, 1)).getAdapter().getItemCount());
        TextView way = AppTestSupport.row(ongoing, 0).findViewById(R.id.tv_activity_type);
        // The discount row's text is formatted from the marketing_discount_way_set string with
        // 100.00 and 15.00.
        assertEquals(activity.getString(R.string.marketing_discount_way_set, "100.00", "15.00"), way.getText().toString());

        click(AppTestSupport.row(ongoing, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketingDiscountActivity.class.getName(), opened.getComponent().getClassName());
        // A row opens the discount screen in EDIT mode, passed as the key_operatetype extra.
        assertEquals(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), opened.getIntExtra("key_operatetype", 0));

        ((RadioButton) activity.findViewById(R.id.rb_over_activity)).setChecked(true);
        // Checking the ended radio button moves the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aDiscountRowRefreshedIntoABargainShowsTheBargainLabelAndColour() throws Exception {
        support.answer(ONGOING, page(DISCOUNT));
        support.answer(ENDED, page());
        MarketingActivitiesActivity activity = open();
        MarketingActivitiesFragment ongoing = tab(activity, 0);
        // Binds the first row as a discount row before the refresh, so the checks below see a row
        // rebound from discount to bargain.
        AppTestSupport.row(list(ongoing), 0);

        support.answer(ONGOING, page(BARGAIN));
        // onRefresh is called directly with the fragment's refresh layout; it sends the second
        // ongoing request.
        ongoing.onRefresh(ongoing.getView().findViewById(R.id.refreshLayout));
        awaitRequest(support, ONGOING, 2);

        View row = AppTestSupport.row(list(ongoing), 0);
        assertEquals(activity.getString(R.string.activity_bargain_type),
                ((TextView) row.findViewById(R.id.tv_activity_type_desc)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.k1),
                ((TextView) row.findViewById(R.id.tv_activity_ratio)).getCurrentTextColor());
    }

    @Test
    public void aFullPageAsksForTheNextOne() throws Exception {
        // Twenty rows, each DISCOUNT with "11" replaced by a value from 100 to 119 so the rows
        // differ, fill the first page.
        String[] rows = new String[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = DISCOUNT.replace("\"11\"", "\"" + (100 + i) + "\"");
        }
        support.answer(ONGOING, page(rows));
        support.answer(ENDED, page());
        MarketingActivitiesActivity activity = open();
        MarketingActivitiesFragment ongoing = tab(activity, 0);
        assertEquals(20, list(ongoing).getAdapter().getItemCount());

        support.answer(ONGOING, page());
        SmartRefreshLayout refreshLayout = ongoing.getView().findViewById(R.id.refreshLayout);
        // Loading more sends the next ongoing request; the empty answer set just above is what it
        // receives.
        ongoing.onLoadmore(refreshLayout);
        StubServer.Request next = awaitRequest(support, ONGOING, 2);

        // The next request asks for page 2.
        assertEquals("pageNo=2&pageSize=9999", next.query);
        assertEquals(activity.getString(R.string.common_no_more_data), prompt(activity));
        // An empty next page shows the no-more-data prompt and keeps the 20 rows already loaded.
        assertEquals(20, list(ongoing).getAdapter().getItemCount());
    }
}
