/*
 * Drives the per-SKU price and stock screen and checks what it hands back. The test uses one spec
 * with two values and two matching SKUs. It seeds the member-discount reply and a shop setting,
 * builds the intent extras the screen reads, and lays out the nested lists by hand to reach the
 * SKU rows. It then types into the rows and saves twice: first with a member price above the
 * price, which is refused, then with a valid one. The second save returns the SKUs with prices in
 * hundredths and an untyped stock as -1.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Price, member price and stock are set per SKU; a member price above the price is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PriceAndStockActivityTest {

    /**
     * Gives the support object a fresh scratch folder for every test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @Before
    public void startSupport() throws Exception {
        // A new support object per test, stopped again in stopSupport, so no test sees another
        // test's replies or requests.
        server = new GoodsTestSupport(folder);
    }

    @After
    public void stopSupport() {
        server.stop();
    }

    private static MerchandiseSkuValueResponse value(String text) {
        MerchandiseSkuValueResponse value = new MerchandiseSkuValueResponse();
        value.setValue(text);
        return value;
    }

    /**
     * Builds a SKU holding a single value; the test pairs s1 with 大份 and s2 with 小份, the same
     * texts as the spec's two values, and the first row's label is checked against 大份.
     */
    private static MerchandiseSkuResponse sku(String id, String value) {
        MerchandiseSkuResponse sku = new MerchandiseSkuResponse();
        sku.setSkuId(id);
        List<MerchandiseSkuValueResponse> values = new ArrayList<>();
        values.add(value(value));
        sku.setSkuValues(values);
        return sku;
    }

    /**
     * Sets an input found by id inside one given row, so the same field id in the two SKU rows is
     * kept apart.
     */
    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void setsPriceMemberPriceAndStockPerSku() throws Exception {
        // The member-discount reply names MEMBER_PRICE_BENEFIT, and the test then expects the
        // member-price field on the row to be visible.
        server.answer("member/setting/getMerchantMemberDiscountSetting", "{\"memberDiscountTypeEnum\":\"MEMBER_PRICE_BENEFIT\"}");
        GoodsTestSupport.setting(EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT, false);
        SkuPropertyResponse spec = new SkuPropertyResponse();
        spec.setName("份量");
        List<MerchandiseSkuValueResponse> specValues = new ArrayList<>();
        specValues.add(value("大份"));
        specValues.add(value("小份"));
        spec.setValues(specValues);
        ArrayList<SkuPropertyResponse> specs = new ArrayList<>();
        specs.add(spec);
        ArrayList<MerchandiseSkuResponse> skus = new ArrayList<>();
        skus.add(sku("s1", "大份"));
        skus.add(sku("s2", "小份"));
        CalcPriceMethodResponse method = new CalcPriceMethodResponse();
        method.setCalcMethod("NUMBER");
        method.setMerchandiseUnitName("份");
        // Extras the screen reads on start: the goods name for the title, stock switched on,
        // counted pricing with its unit, a single spec type, the two SKUs and the spec.
        Bundle extras = new Bundle();
        extras.putString("cateName", "水煮鱼");
        extras.putBoolean("stockOpenStatus", true);
        extras.putString("pricingManner", "NUMBER");
        extras.putParcelable("selectPricingManner", method);
        extras.putString("standardType", "SINGLE");
        extras.putParcelableArrayList("skuList", skus);
        extras.putParcelableArrayList("standard", specs);
        final PriceAndStockActivity activity = Robolectric.buildActivity(PriceAndStockActivity.class,
                new Intent().putExtras(extras)).setup().get();
        assertEquals("商品：水煮鱼", ((TextView) activity.findViewById(R.id.tv_cate_name)).getText().toString());

        final RecyclerView groups = activity.findViewById(R.id.rv_price_and_stock);
        final RecyclerView[] rows = new RecyclerView[1];
        // The lists fill asynchronously and are not laid out on their own under the test runner.
        // Each poll measures and lays out the outer list and waits for exactly one group, the
        // single spec. It then does the same for that group's inner list until both SKU rows
        // exist.
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                groups.measure(0, 0);
                groups.layout(0, 0, 1080, 1920);
                if (groups.getChildCount() != 1) {
                    return false;
                }
                rows[0] = groups.getChildAt(0).findViewById(R.id.rv_group);
                rows[0].measure(0, 0);
                rows[0].layout(0, 0, 1080, 1920);
                return rows[0].getChildCount() == 2;
            }
        });
        View big = rows[0].getChildAt(0);
        View small = rows[0].getChildAt(1);
        assertEquals("大份", ((TextView) big.findViewById(R.id.tv_item_name)).getText().toString());
        assertTrue(big.findViewById(R.id.rl_member_price).getVisibility() == View.VISIBLE);

        // The big portion gets price 30 with member price 35, which is higher and must be refused;
        // the small portion gets only a price, so its member price and stock stay empty.
        type(big, R.id.et_price, "30");
        type(big, R.id.et_member_price, "35");
        type(big, R.id.et_stock, "8");
        type(small, R.id.et_price, "20");
        GoodsTestSupport.click(activity, R.id.btn_save);
        // The refusal is a prompt, and the screen stays open for the second save.
        assertEquals("会员价不能高于售价", GoodsTestSupport.prompt(activity));

        // 28 is below 30, so this save passes and the screen finishes with RESULT_OK.
        type(big, R.id.et_member_price, "28");
        GoodsTestSupport.click(activity, R.id.btn_save);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<MerchandiseSkuResponse> saved = shadowOf(activity).getResultIntent().getExtras().getParcelableArrayList("skuList");
        // Prices come back in hundredths: 30 typed becomes 3000 and 28 becomes 2800, while the
        // typed stock of 8 is kept as is.
        assertEquals(3000, saved.get(0).getSellPrice());
        assertEquals(2800, saved.get(0).getMemberPrice());
        assertEquals(8, saved.get(0).getStock());
        assertEquals(2000, saved.get(1).getSellPrice());
        // The small portion's stock was never typed and comes back as -1.
        assertEquals(-1, saved.get(1).getStock());
    }
}
