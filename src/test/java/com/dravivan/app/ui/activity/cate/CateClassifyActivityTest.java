/*
 * Robolectric tests of the category screen and of the goods list for one category or tag, against
 * a stub server wrapped by GoodsTestSupport. open() answers the category list with one QUICK_MENU
 * entry and two CUSTOM_CATEGORY entries, builds CateClassifyActivity, and lays out its
 * RecyclerView until two rows are bound. The tests enter edit mode through the right title-bar
 * button, simulate drags with the adapter's own drag callback, and assert on the bodies of the
 * requests the server recorded. Goods-list tests start CateListInClassifyActivity either from the
 * intent a category click produced or from a built intent. ComboDoubleSteps is used for shop
 * setup, JSON parsing and returning activity results.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Categories are listed in the server's order, added through the edit screen, reordered
 * and deleted in edit mode; a category opens the list of its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateClassifyActivityTest {

    /**
     * The endpoint that loads the categories; open() answers it before the screen is built.
     */
    private static final String LIST = "merchandise/category/listCategories";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @Before
    public void startSupport() throws Exception {
        server = new GoodsTestSupport(folder);
    }

    @After
    public void stopSupport() {
        server.stop();
    }

    private CateClassifyActivity open() throws Exception {
        // The answer lists c2 before c1 even though c1 has the lower order, so finding c1's row
        // first shows the screen sorts by order. The QUICK_MENU entry gets no row; its two
        // goodsIds give the count asserted as "2个".
        server.answer(LIST, "["
                + "{\"id\":\"c9\",\"name\":\"快捷菜单\",\"code\":\"QUICK_MENU\",\"goodsIds\":[\"g1\",\"g2\"]},"
                + "{\"id\":\"c2\",\"name\":\"热菜\",\"code\":\"CUSTOM_CATEGORY\",\"order\":\"2\",\"goodsIds\":[\"g1\"]},"
                + "{\"id\":\"c1\",\"name\":\"凉菜\",\"code\":\"CUSTOM_CATEGORY\",\"order\":\"1\"}]");
        // setup() runs the activity through create, start and resume, which sends the LIST
        // request.
        CateClassifyActivity activity = Robolectric.buildActivity(CateClassifyActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recylerView);
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Robolectric does not lay views out by itself, so each poll forces a measure and
                // a 1080x1920 layout. getChildCount only counts children bound by a layout pass.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list.getChildCount() == 2;
            }
        });
        return activity;
    }

    /**
     * position is a child index and is only valid after a layout pass has bound that child.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_classifyname)).getText().toString();
    }

    @Test
    public void listsInOrderThenReordersAndDeletes() throws Exception {
        CateClassifyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recylerView);
        assertEquals("凉菜", rowName(list, 0));
        assertEquals("热菜", rowName(list, 1));
        assertEquals("2个", ((TextView) activity.findViewById(R.id.tv_shortcutmenu_nums)).getText().toString());

        // Edit mode, then drag the second row above the first and save the order.
        GoodsTestSupport.click(activity, R.id.tv_bar_right);
        assertTrue(activity.findViewById(R.id.include_bottom).isShown());
        // The callback is built on the list's own draggable adapter, so onMove and onMoved move
        // rows the way a finished drag would, without touch events.
        com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback drag =
                new com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(
                        (com.chad.library.adapter.base.BaseItemDraggableAdapter) list.getAdapter());
        RecyclerView.ViewHolder second = list.getChildViewHolder(list.getChildAt(1));
        RecyclerView.ViewHolder first = list.getChildViewHolder(list.getChildAt(0));
        // onMove must return true, or the adapter has not accepted the move.
        assertTrue(drag.onMove(list, second, first));
        // Moves the c2 row from position 1 to position 0.
        drag.onMoved(list, second, 1, first, 0, 0, 0);
        GoodsTestSupport.click(activity, R.id.tv_bar_right);
        StubServer.Request update = server.awaitRequest("merchandise/category/updateCategories", 1);
        // The first object in the array must have id c2 with order 0 and the second id c1 with
        // order 1. Orders are renumbered from zero by position after the drag.
        assertTrue(update.body, update.body.matches("\\[\\{[^}]*\"id\":\"c2\"[^}]*\"order\":\"0\"[^}]*},\\{[^}]*\"id\":\"c1\"[^}]*\"order\":\"1\".*"));

        // The save's answer leaves edit mode and reloads the list in the server's order.
        GoodsTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return !activity.findViewById(R.id.include_bottom).isShown() && "凉菜".equals(rowName(list, 0));
        });

        // Delete the empty category: select its row in edit mode and press delete.
        GoodsTestSupport.click(activity, R.id.tv_bar_right);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row is found by name after a fresh layout rather than fixed, because c1 is the only
        // category with no goodsIds.
        int emptyRow = "凉菜".equals(rowName(list, 0)) ? 0 : 1;
        list.getChildAt(emptyRow).findViewById(R.id.ll_content).performClick();
        // Waits before pressing delete so the selection has taken effect.
        GoodsTestSupport.idle(600);
        GoodsTestSupport.click(activity, R.id.btn_right);
        StubServer.Request delete = server.awaitRequest("merchandise/category/deleteCategories", 1);
        // The body is a JSON array of the selected ids, here only c1.
        assertEquals("[\"c1\"]", delete.body);
    }

    @Test
    public void aCategoryWithGoodsIsNotDeleted() throws Exception {
        CateClassifyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recylerView);
        GoodsTestSupport.click(activity, R.id.tv_bar_right);
        // Row 1 is c2, which holds g1; deleting it must send no request.
        list.getChildAt(1).findViewById(R.id.ll_content).performClick();
        GoodsTestSupport.idle(600);
        GoodsTestSupport.click(activity, R.id.btn_right);
        assertTrue(server.requests("merchandise/category/deleteCategories").isEmpty());
    }

    @Test
    public void addsACategoryThroughTheEditScreen() throws Exception {
        CateClassifyActivity activity = open();
        GoodsTestSupport.click(activity, R.id.tv_addcls);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonEditActivity.class.getName(), add.getComponent().getClassName());

        CommonEditActivity edit = Robolectric.buildActivity(CommonEditActivity.class, add).setup().get();
        // Saving with an empty name shows a toast and sends nothing.
        GoodsTestSupport.click(edit, R.id.tv_save);
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("merchandise/category/saveCategory").isEmpty());

        ((EditText) edit.findViewById(R.id.et_clsname)).setText("汤品");
        GoodsTestSupport.click(edit, R.id.tv_save);
        StubServer.Request save = server.awaitRequest("merchandise/category/saveCategory", 1);
        // The body is the typed name plus the fixed code CUSTOM_CATEGORY and categoryType
        // BRANCH_SELF.
        assertEquals("{\"name\":\"汤品\",\"code\":\"CUSTOM_CATEGORY\",\"categoryType\":\"BRANCH_SELF\"}", save.body);
        final CommonEditActivity saved = edit;
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved.isFinishing();
            }
        });
        // The saved edit screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void aCategoryOpensTheListOfItsGoods() throws Exception {
        CateClassifyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recylerView);
        // Outside edit mode, clicking a row opens that category's goods.
        list.getChildAt(1).findViewById(R.id.ll_content).performClick();
        // The stock setting is off here and is set before the goods screen is built.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, false);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateListInClassifyActivity.class.getName(), goods.getComponent().getClassName());

        CateListInClassifyActivity inClassify = openWithOneGoods(goods, "{\"id\":\"g1\",\"goodsName\":\"宫保鸡丁\",\"packageType\":\"NONE\",\"skuType\":\"NONE\",\"sellPrice\":2800,\"memberPrice\":2500,"
                + "\"shelveState\":\"ON_LINE\",\"sellState\":\"AVAILABLE\"}");
        StubServer.Request request = server.awaitRequest("merchandise/category/listGoodsByCategoryId_v2", 1);
        // The goods request must name c2, the category that was clicked.
        assertTrue(request.body, request.body.contains("c2"));
        RecyclerView goodsList = inClassify.findViewById(R.id.rv_cateList);
        // The title is the category name followed by the number of goods in brackets.
        assertEquals("热菜(1)", ((TextView) inClassify.findViewById(R.id.titlebar_text)).getText().toString());
        assertEquals("宫保鸡丁", ((TextView) goodsList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The member price of 2500 is shown as ¥25.00, which is 2500 divided by 100 with two
        // decimals. openWithOneGoods answers the MEMBER_PRICE_BENEFIT discount setting for this.
        assertEquals("¥25.00", ((TextView) goodsList.getChildAt(0).findViewById(R.id.tv_member_price_value)).getText().toString());
    }

    @Test
    public void goodsAlreadyInTheQuickMenuAreNotListedTwice() throws Exception {
        ComboDoubleSteps.shop(server);
        String listed = "{\"id\":\"g1\",\"goodsName\":\"宫保鸡丁\",\"skuType\":\"NONE\",\"sellPrice\":2800}";
        server.answer("merchandise/category/listGoodsByCategoryId_v2", "[" + listed + "]");
        // The quick-menu category already holds g1, the same goods the list answers with.
        CategoryResponse quick = ComboDoubleSteps.json("{\"id\":\"c9\",\"name\":\"快捷菜单\",\"code\":\"QUICK_MENU\",\"goodsIds\":[\"g1\"]}", CategoryResponse.class);
        CateListInClassifyActivity goods = AppTestSupport.launch(CateListInClassifyActivity.class, new Intent().putExtra("categoryresponse", quick));
        RecyclerView list = goods.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The right title-bar icon opens a goods picker; answerNext returns g1 and g2 as its
        // result.
        GoodsTestSupport.click(goods, R.id.titlebar_right_icon);
        ArrayList<MerchandiseResponse> picked = new ArrayList<>();
        picked.add(ComboDoubleSteps.json(listed, MerchandiseResponse.class));
        picked.add(ComboDoubleSteps.json("{\"id\":\"g2\",\"goodsName\":\"米饭\",\"skuType\":\"NONE\",\"sellPrice\":200}", MerchandiseResponse.class));
        server.answer("merchandise/goods/saveGoods2Category", "true");
        ComboDoubleSteps.answerNext(goods, new Intent().putParcelableArrayListExtra("merchandiseResponses", picked));
        StubServer.Request save = server.awaitRequest("merchandise/goods/saveGoods2Category", 1);
        // Only g2 is sent, because g1 is already in the category's goodsIds.
        assertTrue(save.body, save.body.contains("\"goodsIds\":[\"g2\"]"));
        ComboDoubleSteps.settle();
        // After the save, the list holds g1 plus the newly added g2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void draggingGoodsOnATagScreenDoesNotCrashNorSendACategoryOrder() throws Exception {
        ComboDoubleSteps.shop(server);
        server.answer("merchandise/goods/listGoodsByTagIdAndType", "[{\"id\":\"g1\",\"goodsName\":\"宫保鸡丁\",\"skuType\":\"NONE\",\"sellPrice\":2800},"
                + "{\"id\":\"g2\",\"goodsName\":\"米饭\",\"skuType\":\"NONE\",\"sellPrice\":200}]");
        MerchandiseTagResponse tag = ComboDoubleSteps.json("{\"id\":\"t1\",\"name\":\"招牌\",\"goodsIds\":[\"g1\",\"g2\"]}", MerchandiseTagResponse.class);
        // TYPE_LABEL makes the screen list a tag's goods; the tag is passed in place of a
        // category.
        CateListInClassifyActivity goods = AppTestSupport.launch(CateListInClassifyActivity.class, new Intent()
                .putExtra("key_type", CateListInClassifyActivity.TYPE_LABEL).putExtra("merchandisetagresponse", tag));
        RecyclerView list = goods.findViewById(R.id.rv_cateList);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Calls the drag-end handler directly with a null holder at position 0. The test only
        // checks that this does not throw and sends no updateGoodsOrder request.
        goods.onItemDragEnd(null, 0);
        ComboDoubleSteps.settle();
        assertTrue(server.requests("merchandise/goods/updateGoodsOrder").isEmpty());
    }

    @Test
    public void aMultiSpecGoodsLowInStockShowsTheWarning() throws Exception {
        CateClassifyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recylerView);
        list.getChildAt(1).findViewById(R.id.ll_content).performClick();
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, true);
        // Turns on the low-stock threshold with the value 10.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK_THRESHOLD, true, 20011, "10");
        Intent goods = shadowOf(activity).getNextStartedActivity();

        CateListInClassifyActivity inClassify = openWithOneGoods(goods, "{\"id\":\"g1\",\"goodsName\":\"水煮鱼\",\"packageType\":\"NONE\",\"skuType\":\"SINGLE\",\"sellPrice\":5800,"
                + "\"shelveState\":\"ON_LINE\",\"sellState\":\"AVAILABLE\",\"skuList\":["
                + "{\"skuId\":\"s1\",\"stock\":3,\"sellState\":\"AVAILABLE\"},{\"skuId\":\"s2\",\"stock\":2,\"sellState\":\"AVAILABLE\"}]}");
        RecyclerView goodsList = inClassify.findViewById(R.id.rv_cateList);
        TextView stock = goodsList.getChildAt(0).findViewById(R.id.tv_stock);
        assertEquals(View.VISIBLE, stock.getVisibility());
        assertEquals("低于10份", stock.getText().toString());
    }

    /** Opens the category's goods list on the intent it was started with, the server giving one goods item, and waits for its row. */
    private CateListInClassifyActivity openWithOneGoods(Intent goods, String goodsJson) throws Exception {
        // Both answers are set before the screen is built, because building it sends both
        // requests.
        server.answer("member/setting/getMerchantMemberDiscountSetting", "{\"memberDiscountTypeEnum\":\"MEMBER_PRICE_BENEFIT\"}");
        server.answer("merchandise/category/listGoodsByCategoryId_v2", "[" + goodsJson + "]");
        // Built on the given intent, so the category extras from the click carry over.
        CateListInClassifyActivity inClassify = Robolectric.buildActivity(CateListInClassifyActivity.class, goods).setup().get();
        final RecyclerView goodsList = inClassify.findViewById(R.id.rv_cateList);
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                goodsList.measure(0, 0);
                goodsList.layout(0, 0, 1080, 1920);
                return goodsList.getChildCount() == 1;
            }
        });
        return inClassify;
    }
}
