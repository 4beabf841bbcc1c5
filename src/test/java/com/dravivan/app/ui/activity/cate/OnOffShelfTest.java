/*
 * Runs the on-sale, off-shelf and recycle-bin goods lists against canned answers from the support
 * server. The STOCK and PRODUCT_NUM settings are closed before each screen starts. Each test
 * answers the list requests, launches the screen and waits in rows for the expected number of
 * rows. It then enters edit mode through tv_bar_right, selects rows and taps btn_right. The
 * onOffShelve body must carry the selected ids and the target shelve state, and the list is asked
 * for or shown again afterwards.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods on sale are selected and taken off shelf, goods off shelf are selected and put
 * back on; each request carries the selected ids. The bottom bar shows only in edit mode; goods
 * off shelf and in the recycle bin show their labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class OnOffShelfTest {

    /**
     * The shelve request path, both answered and awaited by the first two tests.
     */
    private static final String SHELVE = "merchandise/goods/onOffShelve";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @Before
    public void setUp() throws Exception {
        server = new GoodsTestSupport(folder);
        // Both settings are put closed before launch, since the screens read them from the cache.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, false);
        GoodsTestSupport.setting(EnumManager.ShopSetting.PRODUCT_NUM, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls because the list fills only after its requests are answered. Each pass measures and
     * lays out again, since Robolectric creates no row views by itself. For example,
     * rows(activity, 3) returns once the three goods are laid out.
     */
    private static RecyclerView rows(Activity activity, int count) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == count;
        });
        return list;
    }

    @Test
    public void selectedGoodsOnSaleGoOffShelf() throws Exception {
        server.answer("merchandise/category/listCategories", "[{\"id\":\"c1\",\"name\":\"热菜\",\"code\":\"CUSTOM_CATEGORY\"}]");
        server.answer("merchandise/goods/findSimpleGoodsBySellState", "["
                + "{\"id\":\"g1\",\"goodsName\":\"红烧肉\",\"skuType\":\"NONE\",\"sku\":{\"skuId\":\"11\"},\"categoryIds\":[\"c1\"]},"
                + "{\"id\":\"g2\",\"goodsName\":\"清蒸鱼\",\"skuType\":\"NONE\",\"sku\":{\"skuId\":\"12\"},\"categoryIds\":[\"c1\"]},"
                + "{\"id\":\"g3\",\"goodsName\":\"米饭\",\"skuType\":\"NONE\",\"sku\":{\"skuId\":\"13\"},\"categoryIds\":[\"c1\"]}]");
        // The shelve call is answered "true" so the screen goes on to reload.
        server.answer(SHELVE, "true");
        ForSaleActivity activity = AppTestSupport.launch(ForSaleActivity.class, null);
        RecyclerView list = rows(activity, 3);
        // The bottom bar is hidden until edit mode is entered.
        assertFalse(activity.findViewById(R.id.include_foumula_bar).isShown());

        AppTestSupport.click(activity, R.id.tv_bar_right);
        AppTestSupport.click(activity, R.id.btn_right);
        // Tapping off-shelf with nothing selected prompts instead of sending a request.
        assertEquals("请选择要下架的商品", AppTestSupport.prompt(activity));
        AppTestSupport.click(list.getChildAt(0));
        // Rows 0 and 2 are picked, skipping g2, so the body must list g1 and g3 in that order.
        AppTestSupport.click(list.getChildAt(2));
        assertEquals("已选2项", AppTestSupport.text(activity, R.id.tv_selected));
        AppTestSupport.click(activity, R.id.btn_right);
        // On this screen, off-shelf waits for the confirm dialog before the request goes out.
        AppTestSupport.confirmDialog();
        StubServer.Request request = server.awaitRequest(SHELVE, 1);
        assertTrue(request.body, request.body.contains("\"goodsIds\":[\"g1\",\"g3\"]"));
        assertTrue(request.body, request.body.contains("\"shelveState\":\"OFF_LINE\""));
        // A second list request shows that the screen reloads after the shelve call.
        server.awaitRequest("merchandise/goods/findSimpleGoodsBySellState", 2);
    }

    @Test
    public void selectedGoodsOffShelfGoBackOn() throws Exception {
        server.answer("merchandise/goods/listGoodsByStateType_v2", "["
                + "{\"id\":\"g4\",\"goodsName\":\"凉拌木耳\",\"shelveState\":\"OFF_LINE\",\"tags\":[{\"id\":\"t1\",\"name\":\"招牌\"}]},"
                + "{\"id\":\"g5\",\"goodsName\":\"酸梅汤\",\"shelveState\":\"OFF_LINE\"}]");
        server.answer(SHELVE, "true");
        SoldOutActivity activity = AppTestSupport.launch(SoldOutActivity.class, null);
        RecyclerView list = rows(activity, 2);
        // The list request asks only for OFF_LINE goods.
        assertTrue(server.awaitRequest("merchandise/goods/listGoodsByStateType_v2", 1).body.contains("OFF_LINE"));
        // The first row shows its tag name in tv_content.
        assertEquals("招牌", AppTestSupport.text(list.getChildAt(0), R.id.tv_content));
        assertFalse(activity.findViewById(R.id.include_foumula_bar).isShown());

        AppTestSupport.click(activity, R.id.tv_bar_right);
        // In this screen the action button reads 上架, and btn_center is hidden.
        assertEquals("上架", AppTestSupport.text(activity, R.id.btn_right));
        assertFalse(activity.findViewById(R.id.btn_center).isShown());
        AppTestSupport.click(list.getChildAt(1));
        // No confirm dialog here: the request is awaited right after the tap.
        AppTestSupport.click(activity, R.id.btn_right);
        StubServer.Request request = server.awaitRequest(SHELVE, 1);
        assertTrue(request.body, request.body.contains("\"goodsIds\":[\"g5\"]"));
        assertTrue(request.body, request.body.contains("\"shelveState\":\"ON_LINE\""));
        // After g5 is back on, only one row is left.
        rows(activity, 1);
        activity.onBackPressed();
        // Going back after a change reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theRecycleBinShowsALabelledGoodsItem() throws Exception {
        server.answer("merchandise/recycle/bin/listRecycleGoods_v2",
                "[{\"id\":\"g6\",\"goodsName\":\"酸菜鱼\",\"tags\":[{\"id\":\"t2\",\"name\":\"新品\"}]}]");
        CateRecycledActivity activity = AppTestSupport.launch(CateRecycledActivity.class, null);
        // The recycled item shows its tag 新品 as its label.
        assertEquals("新品", AppTestSupport.text(rows(activity, 1).getChildAt(0), R.id.tv_content));
        assertFalse(activity.findViewById(R.id.include_foumula_bar).isShown());
        AppTestSupport.click(activity, R.id.tv_bar_right);
        // Entering edit mode shows the bottom bar that was hidden.
        assertTrue(activity.findViewById(R.id.include_foumula_bar).isShown());
    }
}
