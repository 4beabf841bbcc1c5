/*
 * Stores one goods-and-categories payload, parsed with the app's Gson, through
 * GoodsCache.putGoodsAndCategories and waits for its success callback. The data is then read back
 * by package type, name initials, id, sell state and category. Categories must carry the shop id
 * that was current at store time and must be hidden once another shop is selected. setUp clears
 * the singletons and marks both goods and categories as current. At the end the test marks goods
 * as stale and expects the next read to give null and later reads to come back empty.
 */
package com.telvotra.httpservice.cache;

import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.httpservice.CallBackIml;
import com.dravivan.app.AppTestApp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.telvotra.httpservice.HttpTestSupport.await;
import static com.telvotra.httpservice.HttpTestSupport.resetSingletons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * GoodsCache stores goods and categories in greenDAO (Robolectric's SQLite) and reads them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class GoodsCacheTest {

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        // The shop the stored categories are tied to; the test later switches away from it.
        SharedPreUtil.saveShopId("shop-1");
        // 缓存是最新的 (推送消息会把它标为过期)
        SharedPreUtil.saveUpdateMerchandiseStatus(false);
        // Both flags must be false, or reads would treat the cache as stale, as the end of the
        // test shows.
        SharedPreUtil.saveUpdateCategoryStatus(false);
    }

    @Test
    public void goodsAndCategoriesRoundTrip() throws Exception {
        GoodsAndCategoriesResponse data = GsonUtil.gson().fromJson("{"
                + "\"goodsVOs\":[{\"id\":\"g1\",\"goodsNumber\":\"A01\",\"goodsName\":\"宫保鸡丁\",\"packageType\":\"SINGLE\",\"sellState\":\"SELLING\"},"
                + "{\"id\":\"g2\",\"goodsNumber\":\"A02\",\"goodsName\":\"双拼饭\",\"packageType\":\"DOUBLE_FIXED\",\"sellState\":\"SELL_OUT\"}],"
                + "\"categoryVOs\":[{\"id\":\"c1\",\"name\":\"热菜\",\"order\":\"1\",\"goodsIds\":[\"g1\",\"g2\"]}]}",
                GoodsAndCategoriesResponse.class);
        // Set by the callback and read by the polling lambda, so a plain boolean local could not
        // be used.
        final AtomicBoolean stored = new AtomicBoolean();
        GoodsCache.getInstance().putGoodsAndCategories(data, new CallBackIml<Response<GoodsAndCategoriesResponse>>() {
            @Override
            public void handlerSuccess(Response<GoodsAndCategoriesResponse> response) {
                stored.set(true);
            }
        }, null);
        // The success callback arrives on the main looper, so reads start only after the store has
        // finished.
        await(stored::get);

        GoodsCache cache = GoodsCache.getInstance();
        List<MerchandiseResponse> doubles = cache.getGoodsByPackgeType("DOUBLE_FIXED");
        assertEquals(1, doubles.size());
        assertEquals("双拼饭", doubles.get(0).getGoodsName());
        // A null package type returns all goods, here both g1 and g2.
        assertEquals(2, cache.getGoodsByPackgeType(null).size());
        // 拼音首字母查询
        assertEquals("g1", cache.queryGoodsLike("gbjd").get(0).getId());

        // g2 was already SELL_OUT, so after this update both goods match the sold-out query.
        cache.updateGoods("g1", "SELL_OUT");
        assertEquals("SELL_OUT", cache.getGoodsById("g1").getSellState());
        assertEquals(2, cache.getGoodsBySellState("SELL_OUT").size());

        List<CategoryResponse> categories = cache.getNormalCategory(false);
        assertEquals(1, categories.size());
        assertEquals("热菜", categories.get(0).getName());
        // The JSON gives no shop, so the shop id must have been filled in when the categories were
        // stored.
        assertEquals("shop-1", categories.get(0).getRelativeShop());
        assertEquals(Arrays.asList("g1", "g2"), categories.get(0).getGoodsIds());

        // 其他门店看不到这些分类
        SharedPreUtil.saveShopId("shop-2");
        // Switching to shop-2 hides shop-1's categories.
        assertEquals(0, cache.getNormalCategory(false).size());
        // g3 was never stored, so the lookup gives null.
        assertNull(cache.getGoodsById("g3"));

        // 标为过期后: 这次读取得到 null 并清空缓存
        SharedPreUtil.saveUpdateMerchandiseStatus(true);
        // The first read after the stale flag is set gives null.
        assertNull(cache.getGoodsByPackgeType(null));
        // Polled rather than read once, because the clearing that makes later reads empty may
        // finish only after the null read has returned.
        await(() -> cache.getGoodsByPackgeType(null).isEmpty());
    }
}
