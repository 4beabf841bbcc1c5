/*
 * Checks the goods hub screen: it fills four counters from the countGoodsSummary reply, and each
 * of seven controls starts the matching sub-screen. The answer is registered before the activity
 * is built because setup() runs its creation right away. The test then polls until the total text
 * appears, since the reply comes back on another thread. Navigation is checked through
 * Robolectric's queue of started intents, which is read once after each click.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.widget.TextView;

import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods hub shows the counts the server returns and opens each sub-screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateManagerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * GoodsTestSupport here, rather than AppTestSupport; its static await, click and setting
     * helpers are also used below.
     */
    private GoodsTestSupport server;

    @Before
    public void startSupport() throws Exception {
        server = new GoodsTestSupport(folder);
    }

    @After
    public void stopSupport() {
        server.stop();
    }

    @Test
    public void showsTheServerCountsAndOpensTheSubScreens() throws Exception {
        // On screen these become total 12, on shelf 9, off shelf 2 and sold out 1, each with its
        // own text around the number.
        server.answer("merchandise/goods/countGoodsSummary",
                "{\"total\":12,\"onShelveCount\":9,\"offShelveCount\":2,\"sellOutCount\":1}");
        final CateManagerActivity activity = Robolectric.buildActivity(CateManagerActivity.class).setup().get();
        final TextView total = activity.findViewById(R.id.tv_catenums);
        // Only the total is polled. The other three counters are asserted straight after, which
        // holds as long as the screen fills them with the total.
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return total.getText().length() > 0;
            }
        });
        assertEquals("全部商品（12）", total.getText().toString());
        assertEquals("9件", ((TextView) activity.findViewById(R.id.tv_online_cates)).getText().toString());
        assertEquals("2个", ((TextView) activity.findViewById(R.id.tv_outline_cates)).getText().toString());
        assertEquals("1件", ((TextView) activity.findViewById(R.id.tv_soldout_cates)).getText().toString());

        // getNextStartedActivity takes the intent out of Robolectric's queue. Reading it exactly
        // once per click keeps each assertion tied to the screen its own click opened.
        GoodsTestSupport.click(activity, R.id.tv_catecls);
        assertEquals(CateClassifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.img_search);
        assertEquals(CateSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.img_add);
        assertEquals(AddOrCompileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.tv_warning);
        assertEquals(StockThresholdValueSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.tv_switch);
        assertEquals(BusinessSwitchManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.tv_meatplate);
        assertEquals(TwoSortsManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GoodsTestSupport.click(activity, R.id.tv_reset_estimate);
        assertEquals(ResetEstimateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
