/*
 * Covers the scan-to-order marketing screen and its hot-recommendation list and detail screens
 * under Robolectric. The stub server answers the list path with two ads in every test. The summary
 * screen loads that list and hands it to the list screen, where ads can be selected and deleted.
 * The detail screen adds or edits one ad from a goods item chosen through a picker and one of
 * three select screens. Assertions check what the screens show, which intents they start and which
 * JSON bodies the server received.
 */
package com.dravivan.app.ui.activity.marketing;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.activity.cate.ComboSelectToAddActivity;
import com.dravivan.app.ui.activity.cate.DoubleSelectToAddActivity;
import com.google.gson.Gson;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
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

import java.util.ArrayList;
import java.util.Arrays;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.pickOption;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.ui.activity.marketing.MarketingTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan-to-order marketing and its hot recommendations: the count and the list the
 * server holds, bulk delete, and adding one with a goods item whose picture it takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MarketingHotCateRecommendActivityTest {

    /**
     * Every screen here requests this path when it starts, and setUp answers it with ADS.
     */
    private static final String LIST = "marketing/adverting/list";
    /**
     * Two ads, ids 1 and 2, each with a goods item. The count text, the list size and the delete
     * body all follow from these two.
     */
    private static final String ADS = "[{\"hotSaleAdDetailId\":1,\"mediaId\":0,\"sort\":0,\"goods\":{\"id\":\"g1\",\"goodsName\":\"酸菜鱼\"}},"
            + "{\"hotSaleAdDetailId\":2,\"mediaId\":0,\"sort\":1,\"goods\":{\"id\":\"g2\",\"goodsName\":\"水煮牛肉\"}}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // The answer is set before any screen starts, so the first list request already gets both
        // ads.
        support.answer(LIST, ADS);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void scanToOrderMarketingCountsTheRecommendationsAndOpensThem() throws Exception {
        MarketingSweepSizeOrderActivity activity = Robolectric.buildActivity(MarketingSweepSizeOrderActivity.class).setup().get();
        // The count shows only once the list answer has reached the screen.
        awaitRequest(support, LIST, 1);
        assertEquals("已推荐2个", text(activity, R.id.tv_hot_recommend_num));

        click(activity.findViewById(R.id.ll_hot_recommend));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketingHotCateRecommendActivity.class.getName(), opened.getComponent().getClassName());
        // The list from the server is handed on whole, with both ads.
        assertEquals(2, opened.getParcelableArrayListExtra("key_advertingdetails_list").size());
    }

    @Test
    public void listsTheRecommendationsAndDeletesTheSelectedOnes() throws Exception {
        // The same two ads the server holds, parsed with Gson and passed in as the list screen's
        // start extra.
        ArrayList<AdvertingDetailsResponse> shown = new ArrayList<>(Arrays.asList(new Gson().fromJson(ADS, AdvertingDetailsResponse[].class)));
        MarketingHotCateRecommendActivity activity = Robolectric.buildActivity(MarketingHotCateRecommendActivity.class,
                new Intent().putParcelableArrayListExtra("key_advertingdetails_list", shown)).setup().get();
        // The list screen also requests the list itself, so the test waits for that answer before
        // counting rows.
        awaitRequest(support, LIST, 1);
        RecyclerView list = activity.findViewById(R.id.smrv_hot_recommend);
        assertEquals(2, list.getAdapter().getItemCount());

        // The toolbar's right button switches to select mode, which shows the bar with select-all
        // and delete.
        click(activity.getToolBarView().findViewById(R.id.tv_bar_right));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_foumula_bar).getVisibility());
        ((CheckBox) activity.findViewById(R.id.cb_selectAll)).setChecked(true);
        assertEquals("已选2项", text(activity, R.id.tv_selected));
        // Deleting the selected ads sends their hotSaleAdDetailIds as a JSON array, empties the
        // list and hides the bar again.
        click(activity.findViewById(R.id.btn_right));

        StubServer.Request deleted = awaitRequest(support, "marketing/adverting/delete", 1);
        assertEquals("[1,2]", deleted.body);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.include_foumula_bar).getVisibility());
    }

    @Test
    public void addsOneWithAGoodsItemAndItsPicture() throws Exception {
        MarketingHotCateRecommendDetailsActivity activity = Robolectric.buildActivity(MarketingHotCateRecommendDetailsActivity.class,
                new Intent().putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType())).setup().get();
        // Saving with no goods item chosen only prompts.
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_hot_recommend_tips2), prompt(activity));

        click(activity.findViewById(R.id.tv_select_cate));
        // Row 0 of the picker is a single goods item and opens CateSelectToAddActivity; rows 1 and
        // 2 open the combo and double pickers used in the last test.
        pickOption(0);
        Intent picking = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateSelectToAddActivity.class.getName(), picking.getComponent().getClassName());
        MerchandiseResponse goods = new Gson().fromJson("{\"id\":\"g3\",\"goodsName\":\"口水鸡\",\"mediaIds\":[77]}", MerchandiseResponse.class);
        // The select screen's answer is handed back directly: a list of one goods item with media
        // id 77.
        shadowOf(activity).receiveResult(picking, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("merchandiseResponses", new ArrayList<>(Arrays.asList(goods))));
        assertEquals("口水鸡", ((CommonSettingView) activity.findViewById(R.id.tv_select_cate)).getRightText());

        click(activity.findViewById(R.id.tv_save));
        StubServer.Request added = awaitRequest(support, "marketing/adverting/addAdverting", 1);
        // The ad takes the picture of the goods item, so media id 77 goes into the body along with
        // goods id g3.
        assertTrue(added.body, added.body.contains("\"goodsId\":\"g3\"") && added.body.contains("\"mediaId\":77"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anAdWithoutAGoodsItemTakesThePickedOne() throws Exception {
        // An ad that has its own picture, 9, but no goods item.
        AdvertingDetailsResponse ad = new Gson().fromJson("{\"hotSaleAdDetailId\":5,\"mediaId\":9}", AdvertingDetailsResponse.class);
        MarketingHotCateRecommendDetailsActivity activity = Robolectric.buildActivity(MarketingHotCateRecommendDetailsActivity.class,
                new Intent().putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()).putExtra("key_advertingdetails", ad))
                .setup().get();
        click(activity.findViewById(R.id.tv_select_cate));
        pickOption(0);
        Intent picking = shadowOf(activity).getNextStartedActivity();
        MerchandiseResponse goods = new Gson().fromJson("{\"id\":\"g3\",\"goodsName\":\"口水鸡\"}", MerchandiseResponse.class);
        shadowOf(activity).receiveResult(picking, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("merchandiseResponses", new ArrayList<>(Arrays.asList(goods))));

        // The picked goods item has no media ids, so the body keeps the ad's media id 9 and its id
        // 5.
        click(activity.findViewById(R.id.tv_save));
        StubServer.Request edited = awaitRequest(support, "marketing/adverting/editAdverting", 1);
        assertTrue(edited.body, edited.body.contains("\"hotSaleAdDetailId\":5") && edited.body.contains("\"goodsId\":\"g3\"")
                && edited.body.contains("\"mediaId\":9"));
    }

    @Test
    public void anOffSaleItemCanNotBeSaved() {
        // The goods item is marked OFF_LINE, with goodsStatus 1.
        AdvertingDetailsResponse ad = new Gson().fromJson("{\"hotSaleAdDetailId\":5,\"mediaId\":9,\"goodsStatus\":1,"
                + "\"goods\":{\"id\":\"g5\",\"goodsName\":\"毛血旺\",\"shelveState\":\"OFF_LINE\"}}", AdvertingDetailsResponse.class);
        MarketingHotCateRecommendDetailsActivity activity = Robolectric.buildActivity(MarketingHotCateRecommendDetailsActivity.class,
                new Intent().putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()).putExtra("key_advertingdetails", ad))
                .setup().get();
        // The screen marks the goods item as off sale as soon as it opens.
        assertEquals(activity.getString(R.string.market_hot_offline), text(activity, R.id.tv_lose_efficacy));
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.marketing_hot_recommend_tips1), prompt(activity));
        // Checked right after the click, because a refused save sends nothing at all.
        assertTrue(support.requests("marketing/adverting/editAdverting").isEmpty());
    }

    @Test
    public void theCurrentComboOrDoubleCanBePickedAgain() throws Exception {
        AdvertingDetailsResponse ad = new Gson().fromJson("{\"hotSaleAdDetailId\":6,\"mediaId\":9,\"goods\":{\"id\":\"d1\",\"goodsName\":\"双拼A\"}}", AdvertingDetailsResponse.class);
        // One answer serves both the combo picker and the double picker; d1 is the ad's current
        // goods item and d2 is another.
        support.answer("merchandise/goods/listGoodsByPackageType_v2", "[{\"id\":\"d1\",\"goodsName\":\"双拼A\",\"skuPropertyList\":[]},{\"id\":\"d2\",\"goodsName\":\"双拼B\",\"skuPropertyList\":[]}]");
        MarketingHotCateRecommendDetailsActivity activity = Robolectric.buildActivity(MarketingHotCateRecommendDetailsActivity.class,
                new Intent().putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()).putExtra("key_advertingdetails", ad))
                .setup().get();
        // Type 1 opens the combo picker and type 2 the double picker, as the class chosen below
        // shows.
        for (int type = 1; type <= 2; type++) {
            click(activity.findViewById(R.id.tv_select_cate));
            pickOption(type);
            Class<? extends Activity> kind = type == 1 ? ComboSelectToAddActivity.class : DoubleSelectToAddActivity.class;
            // Gets the picker the detail screen just started, which must be of the expected class.
            Activity picker = AppTestSupport.follow(activity, kind);
            RecyclerView rows = picker.findViewById(R.id.recylerView);
            // Waits until both answer rows are shown before confirming.
            AppTestSupport.await(() -> rows.getAdapter().getItemCount() >= 2);
            click(picker.findViewById(R.id.btn_right));
            // Confirming without touching a row returns d1, the ad's current goods item, so that
            // item must be preselected.
            assertEquals("d1", ((MerchandiseResponse) shadowOf(picker).getResultIntent().getParcelableExtra("merchandiseResponse")).getId());
        }
    }
}
