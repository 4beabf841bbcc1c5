/*
 * Checks the two lists of packages a goods item takes part in: the combo list and the double list.
 * Each one splits the listGoodsByIds_v2 reply by package type onto two counted tabs. Both screens
 * run against one reply holding two MASTER_SLAVE items, one COMPOSE_MORE_SELECT, one DOUBLE_FIXED
 * and one DOUBLE_ANY. Tapping a screen's second tab must move its view pager to page 1.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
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

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The combos and the doubles a goods item takes part in, counted on their two tabs each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateParticipateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport server;

    @Before
    public void setUp() throws Exception {
        server = new AppTestSupport(folder);
        ComboDoubleSteps.shop(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The screens read the goods to look up from the goodsIds string list; here it holds a single
     * id.
     */
    static Intent forGoods(String id) {
        return new Intent().putStringArrayListExtra("goodsIds", new ArrayList<>(Collections.singletonList(id)));
    }

    @Test
    public void showsCombosAndDoublesOnTheirTabs() throws Exception {
        server.answer("merchandise/goods/listGoodsByIds_v2", "["
                + "{\"id\":\"1\",\"goodsName\":\"牛排套餐\",\"packageType\":\"MASTER_SLAVE\",\"skuPropertyList\":[]},"
                + "{\"id\":\"2\",\"goodsName\":\"早餐套餐\",\"packageType\":\"MASTER_SLAVE\",\"skuPropertyList\":[]},"
                + "{\"id\":\"3\",\"goodsName\":\"双人餐\",\"packageType\":\"COMPOSE_MORE_SELECT\",\"skuPropertyList\":[]},"
                + "{\"id\":\"4\",\"goodsName\":\"鱼香肉丝+米饭\",\"packageType\":\"DOUBLE_FIXED\",\"skuPropertyList\":[]},"
                + "{\"id\":\"5\",\"goodsName\":\"任选两份\",\"packageType\":\"DOUBLE_ANY\",\"skuPropertyList\":[]}]");
        ParticipateInComboListActivity combos = AppTestSupport.launch(ParticipateInComboListActivity.class, forGoods("77"));
        StubServer.Request request = server.awaitRequest("merchandise/goods/listGoodsByIds_v2", 1);
        // The lookup request must carry the id 77 passed in by the intent.
        assertTrue(request.body, request.body.contains("77"));
        // From the five items, the combo screen counts 2 MASTER_SLAVE and 1 COMPOSE_MORE_SELECT.
        // Its tabs must show 2 and 1, leaving the two double items out.
        AppTestSupport.await(() -> "主从套餐(2)".equals(AppTestSupport.text(combos, R.id.rb_online_activity)));
        assertEquals("组合多选(1)", AppTestSupport.text(combos, R.id.rb_over_activity));
        AppTestSupport.click(combos, R.id.rb_over_activity);
        assertEquals(1, ((ViewPager) combos.findViewById(R.id.view_pager)).getCurrentItem());

        // The double screen is launched without a new answer, so it gets the same five-item reply
        // registered above.
        ParticipateInDoubleListActivity doubles = AppTestSupport.launch(ParticipateInDoubleListActivity.class, forGoods("77"));
        // Only the DOUBLE_FIXED item and the DOUBLE_ANY item count here, giving 1 on each tab.
        AppTestSupport.await(() -> "固定双拼(1)".equals(AppTestSupport.text(doubles, R.id.rb_online_activity)));
        assertEquals("任选两份(1)", AppTestSupport.text(doubles, R.id.rb_over_activity));
        AppTestSupport.click(doubles, R.id.rb_over_activity);
        assertEquals(1, ((ViewPager) doubles.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
