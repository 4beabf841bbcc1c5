/*
 * Tests three goods screens. The business switch screen turns its alias switch only after the
 * server answers the update. The double-order hub counts and labels double-order goods from one
 * list reply and passes them to the fixed-double list. A recycled goods item's editor links to
 * what the item takes part in. Shop settings are seeded before each screen is built, and the first
 * assertions read them at once.
 */
package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.os.Parcel;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseJoinedResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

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
import java.util.concurrent.Callable;

import static com.dravivan.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The business switches follow the server, the double-order hub shows both kinds, and a
 * recycled goods item lists what it takes part in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class SwitchesDoublesRelevanceTest {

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

    @Test
    public void aBusinessSwitchIsTurnedByTheServer() throws Exception {
        // Product numbering is seeded on and alias off, so the two status labels start as on and
        // off.
        GoodsTestSupport.setting(EnumManager.ShopSetting.PRODUCT_NUM, true);
        ShopSettingResponse alias = GoodsTestSupport.setting(EnumManager.ShopSetting.ALIAS, false);
        // The alias setting carries id 77, and the update reply below echoes that id with OPEN.
        alias.setShopSettingId(77);
        final BusinessSwitchManagerActivity activity = Robolectric.buildActivity(BusinessSwitchManagerActivity.class).setup().get();
        assertEquals("已开启", text(activity, R.id.tv_cate_num_switch_status));
        assertEquals("已关闭", text(activity, R.id.tv_alias_switch_status));

        server.answer("shop/setting/updateShopSettings", "[{\"shopSettingId\":77,\"settingCode\":2007,\"openStatus\":\"OPEN\"}]");
        // Clicking the switch sends the update with code 2007 and OPEN.
        activity.findViewById(R.id.switch_alias).performClick();
        String body = server.awaitRequest("shop/setting/updateShopSettings", 1).body;
        assertTrue(body, body.contains("\"settingCode\":2007") && body.contains("\"openStatus\":\"OPEN\""));
        // The switch flips only once the reply arrives, so the test polls for it before checking
        // the label.
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((CustomSwitch) activity.findViewById(R.id.switch_alias)).isOn();
            }
        });
        assertEquals("已开启", text(activity, R.id.tv_alias_switch_status));
    }

    @Test
    public void theDoubleOrderHubShowsBothKinds() throws Exception {
        // Two double-order goods, one on line and one off line; this single reply is all the hub
        // is served.
        server.answer("merchandise/goods/listGoodsByPackageType_v2", "["
                + "{\"id\":\"d1\",\"goodsName\":\"双拼A\",\"shelveState\":\"ON_LINE\"},"
                + "{\"id\":\"d2\",\"goodsName\":\"双拼B\",\"shelveState\":\"OFF_LINE\"}]");
        final TwoSortsManageActivity activity = Robolectric.buildActivity(TwoSortsManageActivity.class).setup().get();
        // Both summary labels fill from the asynchronous reply, so the poll waits until neither is
        // empty.
        GoodsTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.tv_fixed_a_double_count).length() > 0
                        && text(activity, R.id.tv_any_double_status).length() > 0;
            }
        });
        // The fixed-double row counts both goods as 2, while the other kind's row shows a shelf
        // status.
        assertEquals("2个", text(activity, R.id.tv_fixed_a_double_count));
        assertEquals("已上架", text(activity, R.id.tv_any_double_status));
        GoodsTestSupport.click(activity, R.id.rl_fixed_a_double);
        // The hub starts the fixed-double list for a result and passes both goods under its extra
        // name.
        Intent fixed = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FixedADoubleActivity.class.getName(), fixed.getComponent().getClassName());
        assertEquals(2, fixed.getExtras().getParcelableArrayList(TwoSortsManageActivity.EXTRA_NAME_DOUBLE_DATA).size());
        // The fixed-double list is then built from the captured intent itself, with stock seeded
        // off first.
        GoodsTestSupport.setting(EnumManager.ShopSetting.STOCK, false);
        FixedADoubleActivity list = Robolectric.buildActivity(FixedADoubleActivity.class, fixed).setup().get();
        assertEquals("固定双拼", text(list, R.id.tv_title_name));
    }

    @Test
    public void aRecycledItemListsWhatItTakesPartIn() throws Exception {
        MerchandiseResponse goods = new MerchandiseResponse();
        goods.setId("g5");
        goods.setGoodsName("酸菜鱼");
        // A recycled item with two joined activities and one joined package, opened in the editor
        // through the support helper with mode 2.
        goods.setRemoveStatus("RECYCLE");
        CalcPriceMethodResponse method = new CalcPriceMethodResponse();
        method.setCalcMethod("NUMBER");
        goods.setCalcPriceMethod(method);
        ArrayList<MerchandiseJoinedResponse> activities = new ArrayList<>();
        for (String id : new String[]{"a1", "a2"}) {
            MerchandiseJoinedResponse joined = new MerchandiseJoinedResponse();
            joined.setActivityId(id);
            joined.setTemplateId("1");
            activities.add(joined);
        }
        goods.setJoinedActivityIds(activities);
        ArrayList<String> packages = new ArrayList<>();
        packages.add("p1");
        goods.setJoinedPackageIds(packages);
        AddOrCompileActivity details = GoodsTestSupport.editor(2, goods);
        // For this item, the editor shows the activities-and-meals row and hides the goods-state
        // row.
        assertTrue(details.findViewById(R.id.rl_activities_and_meals).isShown());
        assertFalse(details.findViewById(R.id.rl_goods_state).isShown());

        GoodsTestSupport.click(details, R.id.rl_activities_and_meals);
        // Between screens the intent goes through a Parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(details).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent asked = Intent.CREATOR.createFromParcel(parcel);
        // The relevance screen is built from the intent as read back and counts two activities,
        // one package and no sorts.
        CateRelevanceActivity relevance = Robolectric.buildActivity(CateRelevanceActivity.class, asked).setup().get();
        assertEquals("2个活动", text(relevance, R.id.tv_cate_participation_business_nums));
        assertEquals("1个", text(relevance, R.id.tv_cate_participation_combo_nums));
        assertEquals("0个", text(relevance, R.id.tv_cate_participation_sorts_nums));

        // A zero count gives a no-data prompt instead of opening a list.
        GoodsTestSupport.click(relevance, R.id.ll_cate_participation_sorts);
        assertEquals("暂无数据", GoodsTestSupport.prompt(relevance));
        // The activity count opens the marketing list and passes it the goods id under key_id.
        GoodsTestSupport.click(relevance, R.id.ll_cate_participation_business);
        Intent marketing = shadowOf(relevance).getNextStartedActivity();
        assertEquals(ParticipateInMarketingListActivity.class.getName(), marketing.getComponent().getClassName());
        assertEquals("g5", marketing.getStringExtra("key_id"));
    }
}
