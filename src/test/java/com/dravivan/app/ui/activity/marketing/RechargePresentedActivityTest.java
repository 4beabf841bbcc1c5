/*
 * Tests the recharge bonus screen under Robolectric against a stub server that returns one
 * activity with two amount and rebate pairs. Each test opens the screen and waits for the list. It
 * then edits row fields, saves through the toolbar's right button, and checks either the edit
 * request body or the error prompt with no request sent. The last test drives the adapter's delete
 * and add controls up to its limit.
 */
package com.dravivan.app.ui.activity.marketing;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dravivan.app.ui.adapter.marketing.RechargePresentedAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Recharge bonus rules: the list the server holds, typed changes, the rule check, a row
 * deleted and one added, and the save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class RechargePresentedActivityTest {

    /**
     * Answered in setUp, so open() finds the rules ready.
     */
    private static final String LIST = "marketing/member/recharge/listCashBack";
    /**
     * Saving posts here, and a refused save must leave this path with no request.
     */
    private static final String EDIT = "marketing/member/recharge/editCashBack";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // Out of order on purpose: the screen sorts the rows by amount.
        support.answer(LIST, "[{\"activityId\":7,\"kvvos\":["
                + "{\"amount\":20000,\"rebate\":3000},{\"amount\":10000,\"rebate\":1000}]}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Launches the screen and waits until the list answer has been shown, so the rows exist when
     * the test looks them up.
     */
    private RechargePresentedActivity open() throws Exception {
        RechargePresentedActivity activity = AppTestSupport.launch(RechargePresentedActivity.class, null);
        awaitRequest(support, LIST, 1);
        return activity;
    }

    private EditText field(RechargePresentedActivity activity, int row, int id) {
        return (EditText) view(activity, row, id);
    }

    private View view(RechargePresentedActivity activity, int row, int id) {
        // Finds a view inside the row at that adapter position.
        return AppTestSupport.row(activity.findViewById(R.id.recylerView), row).findViewById(id);
    }

    /** The view the adapter shows below the rows (the add button or the limit notice). */
    private View footer(RechargePresentedActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recylerView);
        // The footer is the adapter's last item, so getItemCount counts it on top of the data
        // rows.
        android.view.ViewGroup holder = (android.view.ViewGroup) AppTestSupport.row(list, list.getAdapter().getItemCount() - 1);
        return holder.getChildAt(0);
    }

    @Test
    public void editsTheRulesAndSavesThem() throws Exception {
        RechargePresentedActivity activity = open();
        // Rows are sorted by amount and shown in yuan. The 10000 row comes first and shows 100,
        // and the 20000 row's rebate of 3000 shows as 30.
        assertEquals("100", field(activity, 0, R.id.tv_amount).getText().toString());
        assertEquals("30", field(activity, 1, R.id.tv_rebate).getText().toString());

        // 35 yuan is sent as 3500 cents, and the other row is sent unchanged.
        field(activity, 1, R.id.tv_rebate).setText("35");
        activity.getToolBarView().findViewById(R.id.tv_bar_right).performClick();

        StubServer.Request saved = awaitRequest(support, EDIT, 1);
        assertTrue(saved.body, saved.body.contains("\"activityId\":7"));
        assertTrue(saved.body, saved.body.contains("\"amount\":10000,\"rebate\":1000"));
        assertTrue(saved.body, saved.body.contains("\"amount\":20000,\"rebate\":3500"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRebateThatFallsAsTheAmountRisesIsRefused() throws Exception {
        RechargePresentedActivity activity = open();
        // A rebate of 5 against 10 on the smaller amount means the rebate falls as the amount
        // rises, so the save is refused.
        field(activity, 1, R.id.tv_rebate).setText("5");
        activity.getToolBarView().findViewById(R.id.tv_bar_right).performClick();

        assertEquals(activity.getString(R.string.top_up_gifts_param_error), prompt(activity));
        assertTrue(support.requests(EDIT).isEmpty());
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() throws Exception {
        RechargePresentedActivity activity = open();
        // A dot on its own fails the check like any other bad amount.
        field(activity, 0, R.id.tv_amount).setText(".");
        activity.getToolBarView().findViewById(R.id.tv_bar_right).performClick();

        assertEquals(activity.getString(R.string.top_up_gifts_param_error), prompt(activity));
        assertTrue(support.requests(EDIT).isEmpty());
    }

    @Test
    public void rowsAreDeletedAndAddedUpToTen() throws Exception {
        RechargePresentedActivity activity = open();
        RechargePresentedAdapter adapter = (RechargePresentedAdapter) ((RecyclerView) activity.findViewById(R.id.recylerView)).getAdapter();
        // Deleting the first row leaves one data row.
        view(activity, 0, R.id.tv_delete).performClick();
        assertEquals(1, adapter.getData().size());

        // Fetched once, and the same add view is then clicked every time.
        View add = footer(activity);
        // Nine adds take one row up to ten, which is MAX_COUNT.
        for (int i = 0; i < 9; i++) {
            add.performClick();
        }
        assertEquals(RechargePresentedAdapter.MAX_COUNT, adapter.getData().size());
        // At ten rows the add button gives way to the limit notice.
        assertEquals("最多添加10个", ((android.widget.TextView) footer(activity)).getText().toString());
    }
}
