/*
 * Tests the chain template screens: the manage screen's two counters, adding a template through
 * its name and category child screens, and restoring recycled templates into a category. Child
 * screens are only recorded under Robolectric, so each pick is fed back with ComboDoubleSteps
 * right after the tap that started it. The restore flow must run in order: edit mode, select all,
 * the centre button, finish in the popup, then the dialog's first button. Only after all of that
 * is recycleGoods sent.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.google.gson.reflect.TypeToken;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;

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
 * Chain goods templates — the counts, a new template saved with its name and category,
 * and recycled templates restored into a category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateTemplateTest {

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
     * Builds the result a category picker returns: the parsed category list stored under
     * selectCategory in a bundle.
     */
    static Intent categories(String json) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectCategory", ComboDoubleSteps.<ArrayList<CategoryResponse>>json(json,
                new TypeToken<ArrayList<CategoryResponse>>() {
                }.getType()));
        return new Intent().putExtras(bundle);
    }

    @Test
    public void countsAndAddsATemplate() throws Exception {
        // The total of 5 and the aboutToDelete count of 1 must show as "5个" and "1个".
        server.answer("merchandise/chaingoods/countChainGoodsSummaryByMerchant", "{\"total\":5,\"aboutToDelete\":1}");
        CateTemplateManageActivity manage = AppTestSupport.launch(CateTemplateManageActivity.class, null);
        AppTestSupport.await(() -> "5个".equals(AppTestSupport.text(manage, R.id.tv_template_count_value)));
        assertEquals("1个", AppTestSupport.text(manage, R.id.tv_to_delete_num_value));

        AppTestSupport.click(manage, R.id.iv_add);
        AddOrCompileTemplateActivity add = AppTestSupport.follow(manage, AddOrCompileTemplateActivity.class);
        AppTestSupport.click(add, R.id.rl_cate_name);
        // typeName returns the intent the name row started, so its class shows that row opens
        // CommonEditActivity.
        assertEquals(CommonEditActivity.class.getName(), ComboDoubleSteps.typeName(add, "酸菜鱼").getComponent().getClassName());
        AppTestSupport.click(add, R.id.rl_cate_category);
        ComboDoubleSteps.answerNext(add, categories("[{\"id\":\"c7\",\"name\":\"热菜\"}]"));
        // The left button saves the template, and the request must carry both the typed name and
        // the picked category id c7.
        AppTestSupport.click(add, R.id.btn_left);
        StubServer.Request save = server.awaitRequest("merchandise/chaingoods/saveChainGoods", 1);
        assertTrue(save.body, save.body.contains("酸菜鱼") && save.body.contains("c7"));
    }

    @Test
    public void restoresRecycledTemplatesIntoACategory() throws Exception {
        // All three answers are registered before launch. The screen loads categories and recycled
        // goods as it starts, and the restore call comes later in the same test.
        server.answer("merchandise/recycle/bin/listRecycleGoods_v2",
                "[{\"id\":\"t1\",\"goodsName\":\"酸菜鱼\"},{\"id\":\"t2\",\"goodsName\":\"水煮牛肉\"}]");
        server.answer("merchandise/category/listCategories", "[{\"id\":\"c7\",\"name\":\"热菜\",\"code\":\"NORMAL\"}]");
        server.answer("merchandise/recycle/bin/recycleGoods", "true");
        CateTemplateRecycledActivity recycled = AppTestSupport.launch(CateTemplateRecycledActivity.class, null);
        server.awaitRequest("merchandise/category/listCategories", 1);
        server.awaitRequest("merchandise/recycle/bin/listRecycleGoods_v2", 1);
        // Both list replies are let through to the screen before select all, so t1 and t2 are
        // there to be selected.
        ComboDoubleSteps.settle();
        AppTestSupport.click(recycled, R.id.tv_bar_right);
        AppTestSupport.click(recycled, R.id.cb_selectAll);
        AppTestSupport.click(recycled, R.id.btn_center);
        // The centre button shows a popup. Its finish button is tapped, and then the first button
        // of the dialog that follows is tapped.
        ComboDoubleSteps.tapInPopup(R.id.tv_finish);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        StubServer.Request restore = server.awaitRequest("merchandise/recycle/bin/recycleGoods", 1);
        // The body must name both recycled ids, the category c7 and the RECYCLE_ON_SHELVE action.
        assertTrue(restore.body, restore.body.contains("t1") && restore.body.contains("t2")
                && restore.body.contains("c7") && restore.body.contains("RECYCLE_ON_SHELVE"));
    }
}
