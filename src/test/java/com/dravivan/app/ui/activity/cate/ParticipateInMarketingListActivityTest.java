/*
 * Starts the marketing list with a goods id under key_id and checks that the id goes out as the
 * goodsId query of marketing/goods/activity. The one canned cutPrice entry must show as a single
 * row with its goods name and status. Tapping that row must start MarketingBargainDetailsActivity
 * for a result with key_operatetype 1.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.dravivan.app.ui.activity.marketing.MarketingBargainDetailsActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The marketing activities a goods item takes part in are asked for by its id and listed;
 * a running one opens for editing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ParticipateInMarketingListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport server;

    @Before
    public void setUp() throws Exception {
        // A fresh support per test over its own temporary folder; tearDown stops it.
        server = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheActivitiesOfTheGoodsItem() throws Exception {
        server.answer("marketing/goods/activity", "{\"cutPrice\":{\"templateId\":1,\"cutMode\":1,\"status\":1,"
                + "\"cutNum\":3,\"discount\":80,\"validTimeLength\":30,\"instructions\":\"邀好友帮砍\","
                + "\"goods\":{\"id\":\"g5\",\"goodsName\":\"酸菜鱼\"}}}");
        ParticipateInMarketingListActivity activity = AppTestSupport.launch(ParticipateInMarketingListActivity.class,
                new Intent().putExtra("key_id", "g5"));
        // The query is exactly goodsId=g5, so the key_id extra is the only thing sent.
        assertEquals("goodsId=g5", server.awaitRequest("marketing/goods/activity", 1).query);
        final RecyclerView list = activity.findViewById(R.id.recylerView);
        // Polls with measure and layout until the answered entry is shown as one row.
        AppTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1;
        });
        assertEquals("酸菜鱼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activity_cate)).getText().toString());
        // The entry's status 1 is shown as 进行中.
        assertEquals("进行中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activity_status)).getText().toString());

        AppTestSupport.click(list.getChildAt(0));
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MarketingBargainDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected value 1.
        assertEquals(1, opened.getIntExtra("key_operatetype", -1));
    }
}
