/*
 * Drives the fixed-double and any-two-double screens under Robolectric against a stub server and
 * checks the requests they send. Each test starts with setUp, which builds the support around a
 * temporary folder and applies the shared shop settings and member-discount answer. Each test ends
 * with tearDown, which stops that support. Within a test, server.answer must be registered before
 * the screen action that triggers the call. awaitRequest then blocks until that call arrives, so
 * its body can be checked.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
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
import static org.junit.Assert.assertTrue;

/**
 * Fixed doubles listed and their new order saved; the any-two double saved with its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateDoubleTest {

    /**
     * JUnit creates this folder before each test method and deletes it after, so setUp can hand it
     * to the support knowing it exists and is empty.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport server;

    @Before
    public void setUp() throws Exception {
        server = new AppTestSupport(folder);
        // Shop settings are closed and the member discount is answered before any screen launches,
        // because each test's first call launches a screen right away.
        ComboDoubleSteps.shop(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The extras are an empty Bundle, so getExtras() on the launched screen returns a bundle
     * instead of null.
     */
    static Intent withExtras() {
        return new Intent().putExtras(new Bundle());
    }

    @Test
    public void listsFixedDoublesAndSavesTheirOrder() throws Exception {
        // The answer is set before launch because this test waits for the list request right after
        // starting the screen. The two DOUBLE_FIXED goods give the count 2 that the title must
        // show.
        server.answer("merchandise/goods/listGoodsByPackageType_v2",
                "[{\"id\":\"31\",\"goodsName\":\"鱼香肉丝+米饭\",\"packageType\":\"DOUBLE_FIXED\"},"
                        + "{\"id\":\"32\",\"goodsName\":\"宫保鸡丁+米饭\",\"packageType\":\"DOUBLE_FIXED\"}]");
        FixedADoubleActivity list = AppTestSupport.launch(FixedADoubleActivity.class, withExtras());
        StubServer.Request load = server.awaitRequest("merchandise/goods/listGoodsByPackageType_v2", 1);
        assertTrue(load.body, load.body.contains("DOUBLE_FIXED"));
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The adapter only fills once the reply has come back from the server thread, so the test
        // polls for two rows rather than asserting at once.
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("固定双拼(2)", AppTestSupport.text(list, R.id.tv_title_name));

        // Tapping row 0 (goods 31) must lead to the details screen, which offers both save and
        // delete.
        AppTestSupport.click(AppTestSupport.row(rows, 0));
        FixedADoubleDetailsActivity details = AppTestSupport.follow(list, FixedADoubleDetailsActivity.class);
        assertEquals("保存", AppTestSupport.text(details, R.id.btn_save));
        assertEquals("删除", AppTestSupport.text(details, R.id.btn_delete));

        // Edit opens the reorder screen. Its right bar button saves the order, and the body must
        // name the package type and both ids, 31 and 32.
        AppTestSupport.click(list, R.id.tv_edit);
        FixedADoubleCompileActivity compile = AppTestSupport.follow(list, FixedADoubleCompileActivity.class);
        server.answer("merchandise/goods/updateGoodsOrder", "true");
        AppTestSupport.click(compile, R.id.tv_bar_right);
        StubServer.Request order = server.awaitRequest("merchandise/goods/updateGoodsOrder", 1);
        assertTrue(order.body, order.body.contains("DOUBLE_FIXED") && order.body.contains("31") && order.body.contains("32"));
    }

    @Test
    public void savesTheAnyTwoDouble() throws Exception {
        // An empty list reply, so the any-two screen starts with no existing doubles.
        server.answer("merchandise/goods/listGoodsByPackageType_v2", "[]");
        AnyDoubleActivity any = AppTestSupport.launch(AnyDoubleActivity.class, withExtras());
        assertEquals("保存", AppTestSupport.text(any, R.id.btn_save));
        server.awaitRequest("merchandise/goods/listGoodsByPackageType_v2", 1);
        // The list reply is let through to the screen before the content row is tapped.
        ComboDoubleSteps.settle();
        AppTestSupport.click(any, R.id.rl_content);
        // The goods picker that the content row opened answers with two goods, 41 and 42, each
        // with count 1.
        ComboDoubleSteps.answerNext(any, "skuPropertyResponse", ComboDoubleSteps.<SkuPropertyResponse>json("{\"skuPropertyType\":\"DOUBLE_ANY\",\"values\":["
                + "{\"skuPackageValue\":{\"goodsId\":\"41\",\"goodsName\":\"红烧肉\",\"count\":1}},"
                + "{\"skuPackageValue\":{\"goodsId\":\"42\",\"goodsName\":\"番茄炒蛋\",\"count\":1}}]}", SkuPropertyResponse.class));
        AppTestSupport.type(any, R.id.et_price, "20");
        // generateSku is answered before save is tapped. The test then waits for generateSku first
        // and saveGoods after it.
        server.answer("merchandise/sku/generateSku", "{\"skuProperties\":[{\"skuPropertyType\":\"DOUBLE_ANY\"}],\"skus\":[{\"sellPrice\":0}]}");
        AppTestSupport.click(any, R.id.btn_save);
        StubServer.Request sku = server.awaitRequest("merchandise/sku/generateSku", 1);
        assertTrue(sku.body, sku.body.contains("红烧肉") && sku.body.contains("番茄炒蛋") && sku.body.contains("DOUBLE_ANY"));
        StubServer.Request save = server.awaitRequest("merchandise/goods/saveGoods", 1);
        // The 20 typed into the price field must go out as sellPrice 2000, that is, 20 × 100.
        assertTrue(save.body, save.body.contains("DOUBLE_ANY") && save.body.contains("\"sellPrice\":2000"));
    }

    @Test
    public void theAnyTwoDoubleOpensItsGoodsWhenItsLoadFailed() throws Exception {
        // The list call fails with code 0. Even so, tapping the content row must still open the
        // goods-picking screen.
        server.fail("merchandise/goods/listGoodsByPackageType_v2", "0", "失败");
        AnyDoubleActivity any = AppTestSupport.launch(AnyDoubleActivity.class, withExtras());
        server.awaitRequest("merchandise/goods/listGoodsByPackageType_v2", 1);
        ComboDoubleSteps.settle();
        AppTestSupport.click(any, R.id.rl_content);
        AppTestSupport.follow(any, CateSelectToAddActivity.class);
    }
}
