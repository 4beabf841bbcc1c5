/*
 * Tests name search on the goods search screen, over all goods or only within a category passed in
 * by intent. Before each test, the stock setting is closed, the member discount is answered, and
 * the full goods list is answered with three plain goods and one COMBO package. The search helper
 * types the keyword, runs 600 ms of looper time, then lays the list out by hand so its rows exist
 * before reading each row's name. Tests poll with that helper because the goods list arrives on
 * the server thread.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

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
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Goods are searched by name within all goods or within one category; combo packages are
 * never listed, and an empty result says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateSearchActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @After
    public void stopSupport() {
        server.stop();
    }

    /**
     * Runs before each test. It creates the support first and then registers every answer, so all
     * of them are in place when a test builds the activity.
     */
    @Before
    public void goods() throws Exception {
        server = new GoodsTestSupport(folder);
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, false);
        server.answer("member/setting/getMerchantMemberDiscountSetting", "{\"memberDiscountTypeEnum\":\"DISCOUNT\"}");
        // Goods g1 is in category c2, and g2, g3 and g4 are in c1. g3 is a COMBO package that
        // contains 鸡 in its name, which lets the tests show that it is never listed.
        server.answer("merchandise/goods/listAllGoodsAndCategories_v2", "{\"goodsVOs\":["
                + "{\"id\":\"g1\",\"goodsName\":\"宫保鸡丁\",\"packageType\":\"NONE\",\"categories\":[{\"id\":\"c2\"}]},"
                + "{\"id\":\"g2\",\"goodsName\":\"口水鸡\",\"packageType\":\"NONE\",\"categories\":[{\"id\":\"c1\"}]},"
                + "{\"id\":\"g3\",\"goodsName\":\"鸡肉双人套餐\",\"packageType\":\"COMBO\",\"categories\":[{\"id\":\"c1\"}]},"
                + "{\"id\":\"g4\",\"goodsName\":\"拍黄瓜\",\"packageType\":\"NONE\",\"categories\":[{\"id\":\"c1\"}]}]}");
    }

    /**
     * Typing alone shows no rows. The helper gives the screen 600 ms of looper time to react to
     * the text, then returns the names of the rows laid out.
     */
    private List<String> search(CateSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        GoodsTestSupport.idle(600);
        RecyclerView list = activity.findViewById(R.id.recyler_view);
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 1080×1920 to create its child rows. Only the rows that fit are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchesAllGoodsByName() throws Exception {
        CateSearchActivity activity = Robolectric.buildActivity(CateSearchActivity.class).setup().get();
        server.awaitRequest("merchandise/goods/listAllGoodsAndCategories_v2", 1);
        GoodsTestSupport.idle(600);
        // For the keyword 鸡, g1 and g2 match in server order. g3 also matches by name but is a
        // COMBO, so the list must not include it.
        List<String> expected = new ArrayList<>();
        expected.add("宫保鸡丁");
        expected.add("口水鸡");
        // The goods list comes back from the server on its own thread: search again until it is in.
        GoodsTestSupport.await(() -> expected.equals(search(activity, "鸡")));

        // No goods name contains 鱼, so the screen must show this toast instead of rows.
        search(activity, "鱼");
        assertEquals("没有搜索到相关美食", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesWithinOneCategory() throws Exception {
        // Category c1 narrows the search: 宫保鸡丁 lies in c2 and the combo is dropped, so 口水鸡 is the
        // only match for 鸡.
        Intent intent = new Intent().putExtra("categoryresponse", new CategoryResponse("c1", "凉菜"));
        CateSearchActivity activity = Robolectric.buildActivity(CateSearchActivity.class, intent).setup().get();
        server.awaitRequest("merchandise/goods/listAllGoodsAndCategories_v2", 1);
        GoodsTestSupport.idle(600);
        List<String> expected = new ArrayList<>();
        expected.add("口水鸡");
        // The goods list comes back from the server on its own thread: search again until it is in.
        GoodsTestSupport.await(() -> expected.equals(search(activity, "鸡")));
    }
}
