/*
 * Drives the combo, double and template screens from empty input, tapping save after each field is
 * filled so every check in turn shows its own prompt. Each test gets a fresh AppTestSupport over a
 * temporary folder, which setUp seeds through ComboDoubleSteps.shop and tearDown stops. The
 * expected prompt text comes from each screen's own string resources. The support's request log
 * shows that no generateSku or saveChainGoods call went out while the checks refused.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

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
 * The input checks of the combo, double and template screens: each refuses to save and shows its message, and no
 * save request leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ComboDoubleTemplateChecksTest {

    /**
     * Gives each test its own folder, which setUp hands to AppTestSupport.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Created anew for every test; it also keeps the log of requests that the assertions read.
     */
    private AppTestSupport server;

    @Before
    public void setUp() throws Exception {
        server = new AppTestSupport(folder);
        // Takes the server just built, so it must run after it and before any screen is launched.
        ComboDoubleSteps.shop(server);
    }

    @After
    public void tearDown() {
        // Stops the support after each test so the next setUp starts its own.
        server.stop();
    }

    /**
     * Builds the result a sub-screen would hand back under "skuPropertyResponse": JSON with the
     * given skuPropertyType and values from ComboDoubleSteps.packageValues(50, names). For
     * example, picked("DOUBLE_ANY", "红烧肉") gives type DOUBLE_ANY with one value.
     */
    private static SkuPropertyResponse picked(String type, String... names) {
        return ComboDoubleSteps.json("{\"skuPropertyType\":\"" + type + "\",\"values\":" + ComboDoubleSteps.packageValues(50, names) + "}",
                SkuPropertyResponse.class);
    }

    @Test
    public void comboPackageNeedsANameAPriceAndAGroupOfTheChosenSize() throws Exception {
        CombinedPackageDetailActivity detail = AppTestSupport.launch(CombinedPackageDetailActivity.class, null);
        // Nothing is filled yet, so the name is refused first. Each later fill moves the refusal
        // one check on: name, then price, then group.
        AppTestSupport.click(detail, R.id.tv_save);
        assertEquals(detail.getString(R.string.combo_please_input_combo_name), AppTestSupport.prompt(detail));
        AppTestSupport.type(detail, R.id.tv_name, "双人餐");
        AppTestSupport.click(detail, R.id.tv_save);
        assertEquals(detail.getString(R.string.combo_please_input_combo_price), AppTestSupport.prompt(detail));
        AppTestSupport.type(detail, R.id.et_price, "38");
        AppTestSupport.click(detail, R.id.tv_save);
        assertEquals(detail.getString(R.string.combo_please_add_cls), AppTestSupport.prompt(detail));

        // The group screen is started on its own with an empty Intent, not reached from the detail
        // screen.
        CombinedPackageAddCombinedGroupActivity group = AppTestSupport.launch(CombinedPackageAddCombinedGroupActivity.class, new Intent());
        AppTestSupport.click(group, R.id.tv_save);
        assertEquals(group.getString(R.string.combo_please_input_combo_name), AppTestSupport.prompt(group));
        // The name is set through the row tap and ComboDoubleSteps.typeName, not by typing into a
        // field.
        AppTestSupport.click(group, R.id.ll_group_name);
        ComboDoubleSteps.typeName(group, "主食");
        AppTestSupport.click(group, R.id.tv_save);
        // With a name but no program chosen, the refusal uses the marketing_hot_recommend_tips2
        // string.
        assertEquals(group.getString(R.string.marketing_hot_recommend_tips2), AppTestSupport.prompt(group));
        AppTestSupport.click(group, R.id.ll_group_program);
        ComboDoubleSteps.tapInPopup(com.dravivan.print.R.id.tv_finish); // 1 选 1, but two goods picked
        // Two goods come back, more than the program allows, so the next save fails the count
        // check.
        ComboDoubleSteps.answerNext(group, "skuPropertyResponse", picked("COMPOSE_MORE_SELECT", "米饭", "面条"));
        AppTestSupport.click(group, R.id.tv_save);
        assertEquals(group.getString(R.string.combo_group_select_current_cate_num), AppTestSupport.prompt(group));
        // After the whole chain of refusals, not one generateSku request was logged.
        assertTrue(server.requests("merchandise/sku/generateSku").isEmpty());
    }

    @Test
    public void masterAndMinorComboNeedsExtrasBesideTheMainDish() throws Exception {
        CateMajorAndMinorComboDetailActivity detail = AppTestSupport.launch(CateMajorAndMinorComboDetailActivity.class, null);
        AppTestSupport.click(detail, R.id.ll_combo_name);
        ComboDoubleSteps.typeName(detail, "牛排套餐");
        AppTestSupport.type(detail, R.id.et_combo_price, "58");
        AppTestSupport.click(detail, R.id.tv_save);
        assertEquals(detail.getString(R.string.combo_please_main_cate), AppTestSupport.prompt(detail));
        // Adds 牛排 as the main dish, so the next refusal is the one about second dishes.
        CateMajorMinorComboTest.include(detail, "牛排");
        AppTestSupport.click(detail, R.id.tv_save);
        assertEquals(detail.getString(R.string.combo_please_second_cate), AppTestSupport.prompt(detail));
        assertTrue(server.requests("merchandise/sku/generateSku").isEmpty());
    }

    @Test
    public void doublesNeedAPriceTwoGoodsAndASelectionToDelete() throws Exception {
        AnyDoubleActivity any = AppTestSupport.launch(AnyDoubleActivity.class, new Intent().putExtras(new Bundle()));
        // Waits for the first goods list request and lets the screen settle, so save is tapped on
        // a loaded screen.
        server.awaitRequest("merchandise/goods/listGoodsByPackageType_v2", 1);
        ComboDoubleSteps.settle();
        AppTestSupport.click(any, R.id.btn_save);
        // No price has been typed, so the price check fires first.
        assertEquals(any.getString(R.string.the_price_cannot_be_0), AppTestSupport.prompt(any));
        AppTestSupport.type(any, R.id.et_price, "20");
        AppTestSupport.click(any, R.id.rl_content);
        // Only one good is handed back, while two are required.
        ComboDoubleSteps.answerNext(any, "skuPropertyResponse", picked("DOUBLE_ANY", "红烧肉"));
        AppTestSupport.click(any, R.id.btn_save);
        assertEquals(any.getString(R.string.please_select_two_sorts_content), AppTestSupport.prompt(any));
        assertTrue(server.requests("merchandise/sku/generateSku").isEmpty());

        FixedADoubleCompileActivity compile = AppTestSupport.launch(FixedADoubleCompileActivity.class, new Intent().putExtras(new Bundle()));
        // btn_right is tapped with nothing selected, so it asks for a selection.
        AppTestSupport.click(compile, R.id.btn_right);
        assertEquals(compile.getString(R.string.please_select_del_double), AppTestSupport.prompt(compile));
    }

    @Test
    public void templatesNeedANameACategoryAndASelectionToRestore() throws Exception {
        Intent toAdd = new Intent().putExtras(new Bundle());
        AddOrCompileTemplateActivity add = AppTestSupport.launch(AddOrCompileTemplateActivity.class, toAdd);
        AppTestSupport.click(add, R.id.btn_left);
        assertEquals(add.getString(R.string.please_input_cate_name), AppTestSupport.prompt(add));
        AppTestSupport.click(add, R.id.rl_cate_name);
        // A name of only spaces gets the same prompt as no name at all.
        ComboDoubleSteps.typeName(add, "   ");
        AppTestSupport.click(add, R.id.btn_left);
        assertEquals(add.getString(R.string.please_input_cate_name), AppTestSupport.prompt(add));
        AppTestSupport.click(add, R.id.rl_cate_name);
        ComboDoubleSteps.typeName(add, "酸菜鱼");
        AppTestSupport.click(add, R.id.btn_left);
        assertEquals(add.getString(R.string.please_select_cate_category), AppTestSupport.prompt(add));
        // The template checks also stop the save request from leaving.
        assertTrue(server.requests("merchandise/chaingoods/saveChainGoods").isEmpty());

        CateTemplateRecycledActivity recycled = AppTestSupport.launch(CateTemplateRecycledActivity.class, null);
        // btn_center is tapped with nothing selected in the recycled list.
        AppTestSupport.click(recycled, R.id.btn_center);
        assertEquals(recycled.getString(R.string.please_select_recycle_cate), AppTestSupport.prompt(recycled));
    }
}
