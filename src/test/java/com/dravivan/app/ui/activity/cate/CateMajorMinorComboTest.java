/*
 * Tests that the master-and-minor combo detail screen saves its name, price and included goods,
 * and that an existing combo can be deleted. The include helper drives the child include screen by
 * hand. It takes the intent the detail screen started, launches the include screen with it,
 * answers its pickers, and passes the include screen's result back to detail.
 * savesTheIncludedGoods then expects generateSku to carry the master and slave goods, followed by
 * saveGoods carrying the name, the price × 100 and MASTER_SLAVE.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.google.gson.reflect.TypeToken;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A master-and-minor combo is saved with the goods it includes (a main dish and extras).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateMajorMinorComboTest {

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
     * Builds picked goods from packageValues JSON with ids counting from 20. For example,
     * goods("可乐", "薯条") gives ids 20 and 21.
     */
    static ArrayList<MerchandiseSkuValueResponse> goods(String... names) {
        return ComboDoubleSteps.json(ComboDoubleSteps.packageValues(20, names), new TypeToken<ArrayList<MerchandiseSkuValueResponse>>() {
        }.getType());
    }

    /** Opens the include screen from detail, picks the main dish and the extras, goes back. */
    static void include(CateMajorAndMinorComboDetailActivity detail, String main, String... extras) {
        AppTestSupport.click(detail, R.id.ll_include_cate);
        // Robolectric records a started screen instead of running it, so the intent detail tried
        // to start is taken here and launched as a real activity.
        Intent toInclude = shadowOf(detail).getNextStartedActivity();
        CateMajorAndMinorComboIncludeActivity include = AppTestSupport.launch(CateMajorAndMinorComboIncludeActivity.class, toInclude);
        AppTestSupport.click(include, R.id.ll_main_cate);
        ComboDoubleSteps.answerNext(include, new Intent().putParcelableArrayListExtra("merchandiseSkuValueResponses", goods(main)));
        // The extras picker is only opened when extras are given, so a call with a main dish alone
        // never taps the minor row.
        if (extras.length > 0) {
            AppTestSupport.click(include, R.id.tv_minor_waitadd);
            ComboDoubleSteps.answerNext(include, new Intent().putParcelableArrayListExtra("merchandiseSkuValueResponses", goods(extras)));
        }
        // Back finishes the include screen, and handBack then passes whatever result code and
        // intent it set to detail.
        include.onBackPressed();
        ComboDoubleSteps.handBack(detail, toInclude, include);
    }

    @Test
    public void savesTheIncludedGoods() throws Exception {
        CateMajorAndMinorComboDetailActivity detail = AppTestSupport.launch(CateMajorAndMinorComboDetailActivity.class, null);
        AppTestSupport.click(detail, R.id.ll_combo_name);
        ComboDoubleSteps.typeName(detail, "牛排套餐");
        AppTestSupport.type(detail, R.id.et_combo_price, "58");
        include(detail, "牛排", "可乐", "薯条");
        // Registered before save is tapped, because saving first calls generateSku and the test
        // waits on that call.
        server.answer("merchandise/sku/generateSku", "{\"skuProperties\":[],\"skus\":[{\"sellPrice\":0}]}");
        // Runs 500 ms of looper time so work queued by the include step finishes before save is
        // tapped.
        AppTestSupport.idle(500);
        AppTestSupport.click(detail, R.id.tv_save);
        StubServer.Request sku = server.awaitRequest("merchandise/sku/generateSku", 1);
        assertTrue(sku.body, sku.body.contains("COMBO_MASTER") && sku.body.contains("牛排")
                && sku.body.contains("COMBO_SLAVE") && sku.body.contains("可乐") && sku.body.contains("薯条"));
        StubServer.Request save = server.awaitRequest("merchandise/goods/saveGoods", 1);
        // 58 typed as the price must be sent as 5800 (58 × 100), along with the name and the
        // MASTER_SLAVE package type.
        assertTrue(save.body, save.body.contains("牛排套餐") && save.body.contains("5800") && save.body.contains("MASTER_SLAVE"));
    }

    @Test
    public void deletesAnExistingCombo() throws Exception {
        // Passing an existing combo with id 8 under merchandiseResponse opens detail on that
        // combo, which then shows a delete button beside save.
        MerchandiseResponse combo = ComboDoubleSteps.json("{\"id\":\"8\",\"goodsName\":\"牛排套餐\",\"sellPrice\":5800,\"skuPropertyList\":[]}", MerchandiseResponse.class);
        CateMajorAndMinorComboDetailActivity detail = AppTestSupport.launch(CateMajorAndMinorComboDetailActivity.class, new Intent().putExtra("merchandiseResponse", combo));
        assertEquals("保存", AppTestSupport.text(detail, R.id.tv_save));
        assertEquals("删除", AppTestSupport.text(detail, R.id.tv_delete));
        server.answer("merchandise/recycle/bin/deleteGoods", "true");
        AppTestSupport.click(detail, R.id.tv_delete);
        // Delete first shows a confirmation dialog. After it is confirmed, the request body is
        // exactly the one-id array ["8"].
        AppTestSupport.confirmDialog();
        assertEquals("[\"8\"]", server.awaitRequest("merchandise/recycle/bin/deleteGoods", 1).body);
    }
}
