/*
 * Walks the goods editor AddOrCompileActivity and its sub-screens with GoodsTestSupport, which
 * caches shop settings, launches the editor in add mode (0, no goods) or edit mode (1, with a
 * goods item), and records the stub server's requests. A click on an editor line opens a
 * sub-screen; through names that screen and a Work block that acts on it, and the editor's summary
 * text is checked afterwards. When saved, the editor posts the whole goods item as JSON, and tests
 * match parts of it with contains and regexes rather than comparing the full text. Prices and cost
 * go out in fen: 28.5 as 2850 and 12.5 as 1250. Spec changes go through generateSku and make the
 * editor ask for price and stock again.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.cate.GoodsTestSupport.Work;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.framework.view.widget.picker.OptionPickerView;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.stubserver.StubServer;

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
import java.util.concurrent.Callable;

import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.AppTestSupport.type;
import static com.dravivan.app.ui.activity.cate.GoodsTestSupport.through;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A goods item is added with the values typed on its sub-screens (name, category, pricing
 * manner and unit, price and stock, cooking methods, number, cost), and edited again; each
 * request carries them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddOrCompileActivityTest {

    /**
     * Fresh for every test, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Rebuilt before and stopped after every test, so answers and recorded requests never carry
     * over.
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
    public void addsAGoodsItemWithEveryTypedValue() throws Exception {
        // All three settings are on, so the number, cost and stock inputs are in play and their
        // values reach the body.
        GoodsTestSupport.setting(EnumManager.ShopSetting.PRODUCT_NUM, true);
        GoodsTestSupport.setting(EnumManager.ShopSetting.COST, true);
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, true);
        // Add mode with no goods: saving goes to saveGoods.
        final AddOrCompileActivity editor = GoodsTestSupport.editor(0, null);

        // Saving before anything is typed names the first missing value.
        GoodsTestSupport.click(editor, R.id.btn_left);
        // The name is checked first, so the prompt names it even though every value is missing,
        // and no save request is sent.
        assertEquals("请输入商品名称", GoodsTestSupport.prompt(editor));
        assertTrue(server.requests("merchandise/goods/saveGoods").isEmpty());

        GoodsTestSupport.click(editor, R.id.rl_cate_name);
        through(editor, CommonEditActivity.class, new Work<CommonEditActivity>() {
            @Override
            public void on(CommonEditActivity edit) {
                type(edit, R.id.et_clsname, "鱼香肉丝");
                GoodsTestSupport.click(edit, R.id.tv_save);
            }
        });
        assertEquals("鱼香肉丝", text(editor, R.id.tv_cate_name_value));

        // Registered before the click because the category screen requests its list as it opens.
        server.answer("merchandise/category/listCategories", "["
                + "{\"id\":\"c1\",\"name\":\"凉菜\",\"code\":\"CUSTOM_CATEGORY\",\"order\":\"1\"},"
                + "{\"id\":\"c2\",\"name\":\"热菜\",\"code\":\"CUSTOM_CATEGORY\",\"order\":\"2\"}]");
        GoodsTestSupport.click(editor, R.id.rl_cate_category);
        through(editor, SelectCateCategoryActivity.class, new Work<SelectCateCategoryActivity>() {
            @Override
            public void on(SelectCateCategoryActivity select) throws Exception {
                final RecyclerView list = select.findViewById(R.id.rv_categoryList);
                GoodsTestSupport.await(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // The list gets no layout pass in the test, so it is measured and laid out
                        // at 1080x1920 on every poll until both category rows exist as child
                        // views.
                        list.measure(0, 0);
                        list.layout(0, 0, 1080, 1920);
                        return list.getChildCount() == 2;
                    }
                });
                // Child 1 is the second category, c2, which the body must carry.
                list.getChildAt(1).performClick();
                GoodsTestSupport.click(select, R.id.btn_right);
            }
        });
        assertEquals("热菜", text(editor, R.id.tv_cate_category_value));

        // A single unit; the pricing screen fills its unit text once the answer arrives, which is
        // what the poll below waits for.
        server.answer("shop/merchandise/unit/listShopMerchandiseUnits", "["
                + "{\"merchandiseUnitId\":\"u1\",\"priceMethod\":\"NUMBER\",\"priceUnit\":\"份\"}]");
        GoodsTestSupport.click(editor, R.id.rl_pricing_manner);
        through(editor, PricingMannerActivity.class, new Work<PricingMannerActivity>() {
            @Override
            public void on(final PricingMannerActivity pricing) throws Exception {
                GoodsTestSupport.await(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return text(pricing, R.id.tv_unit).length() > 0;
                    }
                });
                GoodsTestSupport.click(pricing, R.id.btn_save);
            }
        });
        // The summary combines the NUMBER price method with the unit from the answer.
        assertEquals("按数量计价/份", text(editor, R.id.tv_pricing_manner_value));

        // The editor fetches skus before it opens price and stock; the typed price and stock go to
        // the single sku s1.
        server.answer("merchandise/sku/generateSku", "{\"skuProperties\":[{\"name\":\"无\"}],"
                + "\"skus\":[{\"skuId\":\"s1\",\"stock\":-1,\"sellState\":\"AVAILABLE\"}]}");
        GoodsTestSupport.click(editor, R.id.rl_price_and_stock);
        server.awaitRequest("merchandise/sku/generateSku", 1);
        // The price screen starts only after the sku answer is handled, so the poll waits until a
        // started activity is recorded before through looks for it.
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(editor).peekNextStartedActivityForResult() != null;
            }
        });
        through(editor, PriceAndStockActivity.class, new Work<PriceAndStockActivity>() {
            @Override
            public void on(PriceAndStockActivity price) {
                // 28.5 goes out as sellPrice 2850; 50 is sent as the stock.
                type(price, R.id.et_price, "28.5");
                type(price, R.id.et_stock, "50");
                GoodsTestSupport.click(price, R.id.btn_save);
            }
        });
        assertEquals("已设置", text(editor, R.id.tv_price_and_stock_value));

        GoodsTestSupport.click(editor, R.id.rl_practice);
        through(editor, CatePracticeActivity.class, new Work<CatePracticeActivity>() {
            @Override
            public void on(CatePracticeActivity practice) {
                GoodsTestSupport.click(practice, R.id.tv_addpractice);
                type(practice, R.id.et_practice, "少辣");
                GoodsTestSupport.click(practice, R.id.tv_save);
                // Back press is what returns the practice list to the editor.
                practice.onBackPressed();
            }
        });
        assertEquals("已设置", text(editor, R.id.tv_practice_value));

        type(editor, R.id.et_cate_number_value, "A01");
        type(editor, R.id.et_cost_value, "12.5");
        GoodsTestSupport.click(editor, R.id.btn_left);
        String body = server.awaitRequest("merchandise/goods/saveGoods", 1).body;
        assertTrue(body, body.contains("\"goodsName\":\"鱼香肉丝\""));
        assertTrue(body, body.contains("\"goodsNumber\":\"A01\""));
        // The 12.5 typed as cost goes out as 1250.
        assertTrue(body, body.contains("\"costPrice\":1250"));
        // [^]]* cannot cross a ']', so the id must sit inside the categories array, not in some
        // later field.
        assertTrue(body, body.matches(".*\"categories\":\\[\\{[^]]*\"id\":\"c2\".*"));
        assertTrue(body, body.matches(".*\"calcPriceMethod\":\\{[^}]*\"merchandiseUnitId\":\"u1\".*"));
        // Both key orders are accepted, and in each the price and stock must both fall inside the
        // skuList array.
        assertTrue(body, body.matches(".*\"skuList\":\\[\\{[^]]*\"sellPrice\":2850[^]]*\"stock\":50.*")
                || body.matches(".*\"skuList\":\\[\\{[^]]*\"stock\":50[^]]*\"sellPrice\":2850.*"));
        assertTrue(body, body.matches(".*\"cookingMethods\":\\[\\{[^]]*\"name\":\"少辣\".*"));
        // A new item is saved as on-line.
        assertTrue(body, body.contains("\"shelveState\":\"ON_LINE\""));
    }

    @Test
    public void editingSendsTheChangedValuesOfTheItem() throws Exception {
        // Goods number off for this item.
        GoodsTestSupport.setting(EnumManager.ShopSetting.PRODUCT_NUM, false);
        MerchandiseResponse goods = new MerchandiseResponse();
        goods.setId("g7");
        goods.setGoodsName("拍黄瓜");
        goods.setShelveState("ON_LINE");
        goods.setSellState("AVAILABLE");
        goods.setSkuType("NONE");
        ArrayList<CategoryResponse> categories = new ArrayList<>();
        categories.add(new CategoryResponse("c1", "凉菜"));
        goods.setCategories(categories);
        CalcPriceMethodResponse method = new CalcPriceMethodResponse();
        method.setCalcMethod("NUMBER");
        method.setMerchandiseUnitId("u1");
        method.setMerchandiseUnitName("份");
        goods.setCalcPriceMethod(method);
        MerchandiseSkuResponse sku = new MerchandiseSkuResponse();
        sku.setSkuId("s7");
        sku.setSellPrice(1200);
        ArrayList<MerchandiseSkuResponse> skus = new ArrayList<>();
        skus.add(sku);
        goods.setSkuList(skus);
        // Edit mode with an existing item: saving goes to updateGoods and carries the item's id
        // g7.
        AddOrCompileActivity editor = GoodsTestSupport.editor(1, goods);
        assertEquals("拍黄瓜", text(editor, R.id.tv_cate_name_value));
        assertEquals("凉菜", text(editor, R.id.tv_cate_category_value));

        GoodsTestSupport.click(editor, R.id.rl_cate_alias);
        through(editor, CommonEditActivity.class, new Work<CommonEditActivity>() {
            @Override
            public void on(CommonEditActivity edit) {
                type(edit, R.id.et_clsname, "黄瓜");
                GoodsTestSupport.click(edit, R.id.tv_save);
            }
        });
        GoodsTestSupport.click(editor, R.id.btn_left);
        StubServer.Request update = server.awaitRequest("merchandise/goods/updateGoods", 1);
        assertTrue(update.body, update.body.contains("\"id\":\"g7\""));
        assertTrue(update.body, update.body.contains("\"alias\":\"黄瓜\""));
        assertTrue(update.body, update.body.contains("\"goodsName\":\"拍黄瓜\""));
        // Unchanged values go too: the original name and the 1200 fen price travel with the new
        // alias.
        assertTrue(update.body, update.body.contains("\"sellPrice\":1200"));
    }

    @Test
    public void specsAreNamedOnTheSpecScreensAndSentForSkus() throws Exception {
        final AddOrCompileActivity editor = GoodsTestSupport.editor(0, null);
        // Two skus for the two values of one spec group, returned when the spec screen saves.
        server.answer("merchandise/sku/generateSku", "{\"skuProperties\":[{\"name\":\"份量\",\"values\":[{\"value\":\"大份\"},{\"value\":\"小份\"}]}],"
                + "\"skus\":[{\"skuId\":\"s1\",\"stock\":-1},{\"skuId\":\"s2\",\"stock\":-1}]}");

        GoodsTestSupport.click(editor, R.id.rl_standard);
        through(editor, StandardActivity.class, new Work<StandardActivity>() {
            @Override
            public void on(final StandardActivity standard) throws Exception {
                GoodsTestSupport.click(standard, R.id.rl_standard);
                PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                ((OptionPickerView) picker).setCurrentItem(1);
                picker.getContentView().findViewById(R.id.tv_finish).performClick();
                // Waits 600 ms before reading the type label.
                GoodsTestSupport.idle(600);
                assertEquals("单规格", text(standard, R.id.tv_standard_type));

                // A spec without a name or items is refused.
                GoodsTestSupport.click(standard, R.id.btn_save);
                // A spec group with no name or items is refused on save.
                assertEquals("请完善规格信息", GoodsTestSupport.prompt(standard));

                RecyclerView list = standard.findViewById(R.id.rv_standard_list);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                // Opens the editor for the first spec group through its own line, then waits 600
                // ms before through.
                list.getChildAt(0).findViewById(R.id.rl_standard).performClick();
                GoodsTestSupport.idle(600);
                through(standard, StandardCompileActivity.class, new Work<StandardCompileActivity>() {
                    @Override
                    public void on(StandardCompileActivity compile) {
                        GoodsTestSupport.click(compile, R.id.btn_save);
                        // The spec name is checked before any item name.
                        assertEquals("请输入规格名称", GoodsTestSupport.prompt(compile));
                        type(compile, R.id.et_standard_name, "份量");
                        LinearLayout items = compile.findViewById(R.id.ll_standard_item);
                        // The group editor starts with two empty item rows.
                        assertEquals(2, items.getChildCount());
                        ((EditText) items.getChildAt(0).findViewById(R.id.et_name)).setText("大份");
                        GoodsTestSupport.click(compile, R.id.btn_save);
                        // One item is named, but the empty second one still blocks the save.
                        assertEquals("请输入规格项名称", GoodsTestSupport.prompt(compile));
                        ((EditText) items.getChildAt(1).findViewById(R.id.et_name)).setText("小份");
                        GoodsTestSupport.click(compile, R.id.btn_save);
                    }
                });
                GoodsTestSupport.click(standard, R.id.btn_save);
                // The generateSku request carries the SINGLE type and the group with its items in
                // the order typed.
                String body = server.awaitRequest("merchandise/sku/generateSku", 1).body;
                assertTrue(body, body.contains("\"skuType\":\"SINGLE\""));
                assertTrue(body, body.matches(".*\"name\":\"份量\".*\"value\":\"大份\".*\"value\":\"小份\".*"));
                GoodsTestSupport.await(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // The spec screen finishes only after the sku answer is handled, hence the
                        // poll.
                        return standard.isFinishing();
                    }
                });
            }
        });
        assertEquals("单规格", text(editor, R.id.tv_standard_value));
        // After a spec change the editor warns that price and stock must be set again.
        assertEquals("规格已修改，请重新设置价格与库存", GoodsTestSupport.prompt(editor));
    }

    @Test
    public void aThirdSpecGroupIsAddedToTwo() throws Exception {
        // Two existing groups of a COMPOSE spec, with names only.
        ArrayList<SkuPropertyResponse> groups = new ArrayList<>();
        for (String name : new String[]{"份量", "口味"}) {
            SkuPropertyResponse group = new SkuPropertyResponse();
            group.setName(name);
            groups.add(group);
        }
        Bundle extras = new Bundle();
        extras.putString(StandardActivity.EXTRA_NAME_STANDARD_TYPE, "COMPOSE");
        extras.putParcelableArrayList(StandardActivity.EXTRA_NAME_STANDARD, groups);
        // The spec screen is launched directly with the extras the editor would pass.
        StandardActivity standard = Robolectric.buildActivity(StandardActivity.class, new Intent().putExtras(extras)).setup().get();
        GoodsTestSupport.click(standard, R.id.rl_add_standard_group);
        through(standard, StandardCompileActivity.class, new Work<StandardCompileActivity>() {
            @Override
            public void on(StandardCompileActivity compile) {
                type(compile, R.id.et_standard_name, "温度");
                LinearLayout items = compile.findViewById(R.id.ll_standard_item);
                ((EditText) items.getChildAt(0).findViewById(R.id.et_name)).setText("冷");
                ((EditText) items.getChildAt(1).findViewById(R.id.et_name)).setText("热");
                GoodsTestSupport.click(compile, R.id.btn_save);
            }
        });
        // A third group is added, and the add-group line then hides, so no fourth can be added
        // here.
        assertEquals(3, ((RecyclerView) standard.findViewById(R.id.rv_standard_list)).getAdapter().getItemCount());
        assertFalse(standard.findViewById(R.id.rl_add_standard_group).isShown());
    }

    @Test
    public void aPracticeIsDeletedFromItsEditForm() throws Exception {
        ArrayList<CookingMethodResponse> practices = new ArrayList<>();
        for (String name : new String[]{"少辣", "多葱"}) {
            CookingMethodResponse practice = new CookingMethodResponse();
            practice.setName(name);
            practices.add(practice);
        }
        CatePracticeActivity practice = Robolectric.buildActivity(CatePracticeActivity.class,
                new Intent().putParcelableArrayListExtra("cookingMethodResponses", practices)).setup().get();
        RecyclerView list = practice.findViewById(R.id.rv_practice);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A tap on the first row's content selects it for the delete button; confirming removes
        // that row.
        GoodsTestSupport.click(list.getChildAt(0).findViewById(R.id.ll_content));
        GoodsTestSupport.click(practice, R.id.tv_delete);
        GoodsTestSupport.confirmDialog();
        // One method is left, so the list is still shown.
        assertTrue(practice.findViewById(R.id.rv_practice).isShown());
        practice.onBackPressed();
        // Back press returns the remaining methods as the result, and only the second one is left.
        ArrayList<CookingMethodResponse> left = shadowOf(practice).getResultIntent().getParcelableArrayListExtra("cookingMethodResponses");
        assertEquals(1, left.size());
        assertEquals("多葱", left.get(0).getName());
    }

    @Test
    public void theChosenSpicinessIsNamed() throws Exception {
        AddOrCompileActivity editor = GoodsTestSupport.editor(0, null);
        GoodsTestSupport.click(editor, R.id.ll_piquancy_degree);
        // The dialog's second spice option sets the editor's spiciness label.
        GoodsTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_spicy_2));
        assertEquals("中辣", text(editor, R.id.tv_piquancy_degree));
    }
}
