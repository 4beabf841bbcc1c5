/*
 * Robolectric tests for the combo package screens: the type counts, the package list with delete,
 * the package editor with a group of goods, and goods selection with cooking methods. An
 * AppTestSupport stub server is created per test, and ComboDoubleSteps.shop prepares the shop on
 * it before every test. Screens started by intent are built through AppTestSupport, and results
 * from child screens are fed back through ComboDoubleSteps. The assertions read the request bodies
 * that the server records.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Combo packages — the count of each type, the list, and a new package with a group of
 * goods saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateComboTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The server is created and stopped around each test, like the GoodsTestSupport servers in the
     * sibling tests.
     */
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

    @Test
    public void countsPerTypeAndOpensTheList() throws Exception {
        // One answer serves the request for every package type, so each type's count reads "2个".
        server.answer("merchandise/goods/listGoodsByPackageType_v2",
                "[{\"id\":\"1\",\"goodsName\":\"双人餐\",\"sellPrice\":3800,\"skuPropertyList\":[]},{\"id\":\"2\",\"goodsName\":\"家庭餐\",\"sellPrice\":9800,\"skuPropertyList\":[]}]");
        CateComboManagerActivity manager = AppTestSupport.launch(CateComboManagerActivity.class, null);
        // The manager sends one listing request per package type. Their bodies must name
        // MASTER_SLAVE and COMPOSE_MORE_SELECT.
        server.awaitRequest("merchandise/goods/listGoodsByPackageType_v2", 2);
        AppTestSupport.await(() -> "2个".equals(AppTestSupport.text(manager, R.id.tv_groupcombo)));
        String bodies = server.requests("merchandise/goods/listGoodsByPackageType_v2").toString();
        assertTrue(bodies, bodies.contains("MASTER_SLAVE") && bodies.contains("COMPOSE_MORE_SELECT"));
        assertEquals("2个", AppTestSupport.text(manager, R.id.tv_pscombo));
        // The first child of each type row is its title text.
        assertEquals("主从套餐", ((TextView) ((ViewGroup) manager.findViewById(R.id.ll_pscombo)).getChildAt(0)).getText().toString());
        assertEquals("组合多选", ((TextView) ((ViewGroup) manager.findViewById(R.id.ll_groupcombo)).getChildAt(0)).getText().toString());

        AppTestSupport.click(manager, R.id.ll_groupcombo);
        // follow builds the activity that the manager just started, which is the combo list for
        // the group type.
        CateComboListActivity list = AppTestSupport.follow(manager, CateComboListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(list.getString(R.string.combomanger_row2), AppTestSupport.text(list, R.id.titlebar_text));
    }

    @Test
    public void deletingOnePackageLeavesTheOthersEditable() throws Exception {
        ArrayList<MerchandiseResponse> combos = new ArrayList<>();
        combos.add(ComboDoubleSteps.json("{\"id\":\"1\",\"goodsName\":\"双人餐\",\"sellPrice\":3800,\"skuPropertyList\":[]}", MerchandiseResponse.class));
        combos.add(ComboDoubleSteps.json("{\"id\":\"2\",\"goodsName\":\"家庭餐\",\"sellPrice\":9800,\"skuPropertyList\":[]}", MerchandiseResponse.class));
        // The list is launched with its two packages as an extra, so no listing request is needed.
        CateComboListActivity list = AppTestSupport.launch(CateComboListActivity.class,
                new Intent().putParcelableArrayListExtra("merchandiseResponses", combos));
        RecyclerView rows = list.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> rows.getAdapter() != null);
        // In edit mode, the first package is selected, deleted and confirmed. deleteGoods is
        // answered before the delete tap.
        AppTestSupport.click(list, R.id.titlebar_righttv);
        AppTestSupport.click(AppTestSupport.row(rows, 0).findViewById(R.id.ll_content));
        server.answer("merchandise/recycle/bin/deleteGoods", "true");
        AppTestSupport.click(list, R.id.btn_right);
        AppTestSupport.confirmDialog();
        server.awaitRequest("merchandise/recycle/bin/deleteGoods", 1);
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 1);
        // After the delete, the one remaining package keeps the edit button visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.titlebar_righttv).getVisibility());
    }

    @Test
    public void savesANewPackageWithItsGroupOfGoods() throws Exception {
        // Without a package extra the editor opens for a new package, with a save label.
        CombinedPackageDetailActivity detail = AppTestSupport.launch(CombinedPackageDetailActivity.class, null);
        assertEquals("保存", AppTestSupport.text(detail, R.id.tv_save));
        AppTestSupport.click(detail, R.id.ll_add);
        Intent toGroup = shadowOf(detail).getNextStartedActivity();
        // The group editor is built from the intent the package editor recorded.
        CombinedPackageAddCombinedGroupActivity group = AppTestSupport.launch(CombinedPackageAddCombinedGroupActivity.class, toGroup);

        AppTestSupport.click(group, R.id.ll_group_name);
        ComboDoubleSteps.typeName(group, "主食");
        AppTestSupport.click(group, R.id.ll_group_program);
        ComboDoubleSteps.tapInPopup(com.dravivan.print.R.id.tv_finish); // 1 选 1
        SkuPropertyResponse picked = ComboDoubleSteps.json("{\"skuPropertyType\":\"COMPOSE_MORE_SELECT\",\"values\":"
                + "[{\"skuPackageValue\":{\"goodsId\":\"11\",\"goodsName\":\"米饭\",\"count\":1,\"sellPrice\":200}}]}", SkuPropertyResponse.class);
        // The picked goods come back as the goods picker's result under the key
        // skuPropertyResponse.
        ComboDoubleSteps.answerNext(group, "skuPropertyResponse", picked);
        AppTestSupport.click(group, R.id.tv_save);
        // handBack returns the group editor's result to the package editor that started it.
        ComboDoubleSteps.handBack(detail, toGroup, group);

        AppTestSupport.type(detail, R.id.tv_name, "双人餐");
        AppTestSupport.type(detail, R.id.et_price, "38");
        AppTestSupport.idle(500);
        // generateSku is answered with no properties and one sku at price 0.
        server.answer("merchandise/sku/generateSku", "{\"skuProperties\":[],\"skus\":[{\"sellPrice\":0}]}");
        AppTestSupport.click(detail, R.id.tv_save);
        StubServer.Request sku = server.awaitRequest("merchandise/sku/generateSku", 1);
        // The sku request carries the group's name, its goods and frontSize 1. The save that
        // follows carries the typed price 38 as 3800, in hundredths.
        assertTrue(sku.body, sku.body.contains("主食") && sku.body.contains("米饭") && sku.body.contains("\"frontSize\":1"));
        StubServer.Request save = server.awaitRequest("merchandise/goods/saveGoods", 1);
        assertTrue(save.body, save.body.contains("双人餐") && save.body.contains("3800") && save.body.contains("COMPOSE_MORE_SELECT"));
    }

    @Test
    public void takesAPackageOffTheShelf() throws Exception {
        MerchandiseResponse combo = ComboDoubleSteps.json("{\"id\":\"7\",\"goodsName\":\"双人餐\",\"sellPrice\":3800,\"shelveState\":\"ON_LINE\",\"skuPropertyList\":"
                + "[{\"skuPropertyType\":\"COMPOSE_MORE_SELECT\",\"packageProperty\":{\"aliasName\":\"主食\",\"frontSize\":1,\"backSize\":1},\"values\":[{\"skuPackageValue\":{\"goodsId\":\"11\",\"goodsName\":\"米饭\",\"count\":1}}]}]}", MerchandiseResponse.class);
        // The package arrives already on the shelf, so saving it sends updateGoods and not
        // saveGoods.
        CombinedPackageDetailActivity detail = AppTestSupport.launch(CombinedPackageDetailActivity.class, new Intent().putExtra("merchandiseResponse", combo));
        AppTestSupport.click(detail, R.id.switch_combo_status);
        assertEquals("已下架", AppTestSupport.text(detail, R.id.tv_combo_status));
        AppTestSupport.click(detail, R.id.tv_save);
        StubServer.Request update = server.awaitRequest("merchandise/goods/updateGoods", 1);
        // One tap on the switch turns the status text to off-shelf, and the update body sends
        // OFF_LINE.
        assertTrue(update.body, update.body.contains("\"shelveState\":\"OFF_LINE\""));
    }

    @Test
    public void eachGoodsOfAGroupKeepsItsOwnCookingMethod() throws Exception {
        // Cooking methods are switched on for the shop, so choosing a goods item opens its options
        // dialog.
        GoodsTestSupport.setting(EnumManager.ShopSetting.MAKING_METHOD, true);
        // Goods 31 has two cooking methods. Goods 32 is priced by weight and has one.
        server.answer("merchandise/goods/listAllGoodsAndCategories_v2", "{\"categoryVOs\":[],\"goodsVOs\":["
                + "{\"id\":\"31\",\"goodsName\":\"鱼香肉丝\",\"packageType\":\"NONE\",\"skuType\":\"NONE\",\"sellPrice\":2800,"
                + "\"cookingMethods\":[{\"name\":\"微辣\"},{\"name\":\"特辣\"}]},"
                + "{\"id\":\"32\",\"goodsName\":\"清蒸鲈鱼\",\"packageType\":\"NONE\",\"skuType\":\"NONE\",\"sellPrice\":9800,"
                + "\"calcPriceMethod\":{\"calcMethod\":\"WEIGHT\",\"merchandiseUnitName\":\"斤\"},\"cookingMethods\":[{\"name\":\"清蒸\"}]}]}");
        CateSelectToAddActivity select = AppTestSupport.launch(CateSelectToAddActivity.class, new Intent()
                .putExtra("flag_request", 4128).putExtra("skuPropertyType", "COMPOSE_MORE_SELECT"));
        RecyclerView rows = select.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        AppTestSupport.click(AppTestSupport.row(rows, 0).findViewById(R.id.ll_content));
        Dialog options = ShadowDialog.getLatestDialog();
        ViewGroup chips = options.findViewById(R.id.specification_flow_layout);
        // Chip 1 chooses the second method of goods 31.
        AppTestSupport.click(chips.getChildAt(1));
        AppTestSupport.click(options.findViewById(R.id.tv_sure));
        AppTestSupport.click(AppTestSupport.row(rows, 1).findViewById(R.id.ll_content));
        ((TextView) options.findViewById(R.id.et_input_weight)).setText("1");
        AppTestSupport.click(options.findViewById(R.id.tv_sure));
        AppTestSupport.click(select, R.id.btn_right);

        // btn_right leaves the chosen values as the result, in the order they were picked, each
        // keeping its own cooking method.
        List<MerchandiseSkuValueResponse> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra("merchandiseSkuValueResponses");
        assertEquals(2, picked.size());
        assertEquals("特辣", picked.get(0).getSkuPackageValue().getCookingMethod());
        assertEquals("清蒸", picked.get(1).getSkuPackageValue().getCookingMethod());
    }
}
