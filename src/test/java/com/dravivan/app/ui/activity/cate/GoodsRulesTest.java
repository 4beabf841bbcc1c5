/*
 * Checks the goods editor and its sub-screens, with GoodsTestSupport giving each test a fresh
 * support server and emptied caches. The editor opens its sub-screens for a result. answer and
 * GoodsTestSupport.through stand in for those sub-screens by feeding a result intent back, so a
 * test fills one field at a time and reads the next prompt. Prompts are read from the
 * CommonPromptActivity the screen starts. The request log shows that no saveGoods or generateSku
 * call left while a check refused.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.view.widget.picker.OptionPickerView;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.zcw.togglebutton.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks the goods screens rest on: what a goods item needs before it is saved, unique spec
 * values, the edit screen's request types, and no sale without stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class GoodsRulesTest {

    /**
     * Gives each test a fresh folder for the support.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Built per test in startSupport and stopped in stopSupport. It also holds the request log
     * checked at the end of a test.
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

    /** Hands the editor what its sub-screen would return for the request it made last. */
    private static void answer(Activity editor, Intent result) {
        // Takes the started-for-result intent and answers that same intent, so the editor gets the
        // result under the request it made. It must follow the tap that opened the sub-screen at
        // once, or it reads the wrong intent or none.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, result);
        GoodsTestSupport.idle(600);
    }

    /**
     * btn_left is the editor's save. The returned text comes from the prompt screen, and the call
     * fails if something else was started.
     */
    private static String saveAndPrompt(AddOrCompileActivity editor) {
        GoodsTestSupport.click(editor, R.id.btn_left);
        return GoodsTestSupport.prompt(editor);
    }

    @Test
    public void aNewItemNeedsNameNumberCategoryPricingAndPrice() throws Exception {
        // PRODUCT_NUM is opened before the editor starts, which is why a number is asked for right
        // after the name.
        GoodsTestSupport.setting(EnumManager.ShopSetting.PRODUCT_NUM, true);
        // Operation type 0 with no item opens an empty add screen.
        AddOrCompileActivity editor = GoodsTestSupport.editor(0, null);
        assertEquals("请输入商品名称", saveAndPrompt(editor));

        GoodsTestSupport.click(editor, R.id.rl_cate_name);
        // The name comes back under "inputValue", the same key CommonEditActivity fills in its
        // result.
        answer(editor, new Intent().putExtra("inputValue", "毛血旺"));
        assertEquals("请输入商品编号", saveAndPrompt(editor));

        ((EditText) editor.findViewById(R.id.et_cate_number_value)).setText("B02");
        assertEquals("请选择商品分类", saveAndPrompt(editor));

        GoodsTestSupport.click(editor, R.id.rl_cate_category);
        ArrayList<CategoryResponse> categories = new ArrayList<>();
        categories.add(new CategoryResponse("c2", "热菜"));
        categories.add(new CategoryResponse("c3", "招牌"));
        Bundle picked = new Bundle();
        // Two categories come back under "selectCategory", so the row shows their count rather
        // than a name.
        picked.putParcelableArrayList("selectCategory", categories);
        answer(editor, new Intent().putExtras(picked));
        assertEquals("已选2个分类", ((TextView) editor.findViewById(R.id.tv_cate_category_value)).getText().toString());
        assertEquals("请选择计价方式", saveAndPrompt(editor));

        // Price and stock can't be set before the pricing manner.
        GoodsTestSupport.click(editor, R.id.rl_price_and_stock);
        // This prompt comes from tapping the price row, not from save: price and stock wait on the
        // pricing manner.
        assertEquals("请先设置计价方式", GoodsTestSupport.prompt(editor));

        GoodsTestSupport.click(editor, R.id.rl_pricing_manner);
        CalcPriceMethodResponse method = new CalcPriceMethodResponse();
        // Pricing by NUMBER with unit u1 named 份 is enough to move the refusal on to the price.
        method.setCalcMethod("NUMBER");
        method.setMerchandiseUnitId("u1");
        method.setMerchandiseUnitName("份");
        answer(editor, new Intent().putExtra("selectPricingManner", method));
        assertEquals("请设置价格", saveAndPrompt(editor));
        // Every refusal above happened without a saveGoods request.
        assertTrue(server.requests("merchandise/goods/saveGoods").isEmpty());
    }

    @Test
    public void aSpecWithTheSameValueTwiceIsRefused() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("cateName", "奶茶");
        // The spec screen starts with a cateName extra and no specs.
        StandardActivity standard = Robolectric.buildActivity(StandardActivity.class, new Intent().putExtras(extras)).setup().get();
        GoodsTestSupport.click(standard, R.id.rl_standard);
        // The latest popup is the option picker. Item 1 is chosen and tv_finish confirms it, which
        // adds a spec row to the list.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((OptionPickerView) picker).setCurrentItem(1);
        picker.getContentView().findViewById(R.id.tv_finish).performClick();
        GoodsTestSupport.idle(600);

        android.support.v7.widget.RecyclerView list = standard.findViewById(R.id.rv_standard_list);
        // Robolectric lays out nothing by itself. Without measure and layout the list has no
        // children and getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.rl_standard).performClick();
        GoodsTestSupport.idle(600);
        // Plays the spec edit screen through, giving both values the same name "中杯", and returns
        // its result. through also checks that the screen finished.
        GoodsTestSupport.through(standard, StandardCompileActivity.class, compile -> {
            ((EditText) compile.findViewById(R.id.et_standard_name)).setText("杯型");
            LinearLayout items = compile.findViewById(R.id.ll_standard_item);
            ((EditText) items.getChildAt(0).findViewById(R.id.et_name)).setText("中杯");
            ((EditText) items.getChildAt(1).findViewById(R.id.et_name)).setText("中杯");
            GoodsTestSupport.click(compile, R.id.btn_save);
        });

        // The duplicate is refused only at the outer save. The prompt shows, no generateSku goes
        // out, and the screen stays open.
        GoodsTestSupport.click(standard, R.id.btn_save);
        assertEquals("规格名称不能重复", GoodsTestSupport.prompt(standard));
        assertTrue(server.requests("merchandise/sku/generateSku").isEmpty());
        assertFalse(standard.isFinishing());
    }

    @Test
    public void theEditScreenKeepsItsLimitAndItsRequestTypes() throws Exception {
        // The raw text "招牌" has two characters and the limit is 50, so the counter reads 2/50.
        Intent describe = new Intent().putExtra("text_title", "商品描述").putExtra("maxlength", 50)
                .putExtra("rawData", "招牌").putExtra("request_type", CommonEditActivity.REQUEST_TYPE_DESC);
        CommonEditActivity edit = Robolectric.buildActivity(CommonEditActivity.class, describe).setup().get();
        assertEquals("2/50", ((TextView) edit.findViewById(R.id.tv_count)).getText().toString());
        EditText input = edit.findViewById(R.id.et_clsname);
        // Clearing the text updates the counter at once to 0/50.
        input.setText("");
        assertEquals("0/50", ((TextView) edit.findViewById(R.id.tv_count)).getText().toString());
        // A description may be cleared.
        GoodsTestSupport.click(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());
        // The cleared description comes back as an empty string, not as a missing extra.
        assertEquals("", shadowOf(edit).getResultIntent().getStringExtra("inputValue"));

        // A name (no request type) may not.
        CommonEditActivity name = Robolectric.buildActivity(CommonEditActivity.class,
                new Intent().putExtra("text_title", "商品名称")).setup().get();
        // With no request_type, an empty save is refused and the screen stays open.
        GoodsTestSupport.click(name, R.id.tv_save);
        assertEquals("请输入", GoodsTestSupport.prompt(name));
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.et_clsname)).setText("一二三四五六七八九十一二三四五六七八九十多出来");
        assertEquals(20, ((EditText) name.findViewById(R.id.et_clsname)).getText().length());
    }

    @Test
    public void anItemWithoutStockCannotBePutOnSale() throws Exception {
        // The item is on shelf but sold out, and its only sku has stock 0.
        MerchandiseResponse goods = new MerchandiseResponse();
        goods.setId("g9");
        goods.setGoodsName("烤鸭");
        goods.setShelveState("ON_LINE");
        goods.setSellState("SELL_OUT");
        goods.setSkuType("NONE");
        CalcPriceMethodResponse method = new CalcPriceMethodResponse();
        method.setCalcMethod("NUMBER");
        goods.setCalcPriceMethod(method);
        MerchandiseSkuResponse sku = new MerchandiseSkuResponse();
        sku.setSellPrice(9800);
        sku.setStock(0);
        ArrayList<MerchandiseSkuResponse> skus = new ArrayList<>();
        skus.add(sku);
        goods.setSkuList(skus);
        AddOrCompileActivity editor = GoodsTestSupport.editor(1, goods);
        ToggleButton onSale = editor.findViewById(R.id.tb_vendibility_state);
        // The toggle starts off because the item is SELL_OUT.
        assertFalse(onSale.isToggleOn());

        // Tapping the toggle opens a dialog instead of turning the item on sale.
        onSale.performClick();
        GoodsTestSupport.idle(600);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("库存为0，不能设为可售，请先设置库存",
                ((TextView) prompt.findViewById(R.id.tv_main_tips)).getText().toString());
        // Its one button (the left one) reads 确定.
        assertEquals("确定", ((TextView) prompt.findViewById(R.id.tv_cancel)).getText().toString());
        // tv_cancel is the dialog's only button, and tapping it confirms.
        prompt.findViewById(R.id.tv_cancel).performClick();
        GoodsTestSupport.idle(600);
        // Confirming goes to the price and stock page, and the item stays sold out.
        Intent price = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PriceAndStockActivity.class.getName(), price.getComponent().getClassName());
        assertFalse(onSale.isToggleOn());
        assertEquals("售罄", ((TextView) editor.findViewById(R.id.tv_vendibility_state)).getText().toString());
    }
}
