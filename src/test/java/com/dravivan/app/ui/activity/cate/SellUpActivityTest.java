/*
 * Checks the sold-out goods list. setUp turns stock on, serves two goods with stock 0, opens the
 * screen, waits for both rows and checks that the list request asked for SELL_OUT. One test
 * restocks both goods through the batch count dialog; the other puts a single item back on sale.
 * Each then waits for a second list request, which shows the list reloads after the change.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Sold-out goods are restocked with a typed count, or put back on sale; each request names
 * the goods and their skus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class SellUpActivityTest {

    /**
     * Path of the list request; its request count tells the first load from the reload.
     */
    private static final String LIST = "merchandise/goods/findSimpleGoodsBySellState";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;
    private SellUpActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = new GoodsTestSupport(folder);
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, true);
        // Both goods are counted by number and have stock 0, with sku ids 21 and 22 that the later
        // request bodies must carry.
        server.answer(LIST, "["
                + "{\"id\":\"g1\",\"goodsName\":\"红烧肉\",\"calcPriceMethod\":{\"calcMethod\":\"NUMBER\"},\"sku\":{\"skuId\":\"21\",\"stock\":0}},"
                + "{\"id\":\"g2\",\"goodsName\":\"清蒸鱼\",\"calcPriceMethod\":{\"calcMethod\":\"NUMBER\"},\"sku\":{\"skuId\":\"22\",\"stock\":0}}]");
        activity = AppTestSupport.launch(SellUpActivity.class, null);
        list = activity.findViewById(R.id.rv_cateList);
        // Rows become children only after an explicit measure and layout, so each poll lays the
        // list out until both goods are present.
        AppTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2;
        });
        assertTrue(server.awaitRequest(LIST, 1).body.contains("SELL_OUT"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void selectedGoodsAreRestocked() throws Exception {
        server.answer("merchandise/goods/batchIncreaseGoodsStock", "true");
        // The batch bar stays hidden until selection mode is turned on through the toolbar's
        // right-hand item.
        assertFalse(activity.findViewById(R.id.include_foumula_bar).isShown());
        AppTestSupport.click(activity, R.id.tv_bar_right);
        AppTestSupport.click(activity, R.id.cb_selectAll);
        assertEquals("已选2项", AppTestSupport.text(activity, R.id.tv_selected));
        AppTestSupport.click(activity, R.id.btn_right);
        // The count typed into this dialog, 5, is sent as the stock increase for every selected
        // goods item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("5");
        AppTestSupport.click(dialog.findViewById(R.id.tv_sure));
        StubServer.Request request = server.awaitRequest("merchandise/goods/batchIncreaseGoodsStock", 1);
        // Each pattern never crosses a closing brace, so it stays inside one JSON object: goods
        // id, sku id and stock 5 must appear together, in this order, for both goods.
        assertTrue(request.body, request.body.matches(".*\\{[^}]*\"goodsId\":\"g1\"[^}]*\"skuId\":\"21\"[^}]*\"stock\":5.*"));
        assertTrue(request.body, request.body.matches(".*\\{[^}]*\"goodsId\":\"g2\"[^}]*\"skuId\":\"22\"[^}]*\"stock\":5.*"));
        server.awaitRequest(LIST, 2);
    }

    @Test
    public void aGoodsItemGoesBackOnSale() throws Exception {
        server.answer("merchandise/goods/directSellGoods", "true");
        // Child 1 is the second row, 清蒸鱼, so the request body must name only g2 with its sku 22.
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.tv_direct_selling));
        AppTestSupport.confirmDialog();
        StubServer.Request request = server.awaitRequest("merchandise/goods/directSellGoods", 1);
        assertEquals("[{\"goodsId\":\"g2\",\"skuId\":\"22\"}]", request.body);
        server.awaitRequest(LIST, 2);
    }
}
