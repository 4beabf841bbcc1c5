/*
 * Drives the discount-way screen under Robolectric against the stub server held by
 * MembersTestSupport. Each test registers answers for the paths a screen calls, launches the
 * screen, waits for its views to fill, and clicks. It then checks both the requests the screen
 * sent and what the screen shows. A screen started from another one is launched by hand from the
 * captured intent, and its result is fed back with MembersTestSupport.result, so launch, act,
 * finish and result must happen in that order. The first test chooses a way and clears the goods
 * without discount; the second checks that a refused save changes nothing.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.dravivan.app.ui.activity.member.MembersTestSupport.await;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.pick;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discount way (none, by member level, member price) is chosen and saved; the goods
 * that take no member discount are listed and removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DiscountWayTest {

    /**
     * Server paths shared by the stub answers and the request checks: SETTING receives the save
     * and NO_DISCOUNT lists the goods without member discount.
     */
    static final String SETTING = "member/setting/bindMerchantMemberDiscountSetting";
    static final String NO_DISCOUNT = "marketing/noDiscount/list";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Built per test in setUp on the rule's temporary folder and stopped in tearDown, so each test
     * has its own answers and request log.
     */
    private MembersTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MembersTestSupport(folder);
        // The goods lists read whether goods numbers are shown from the shop's settings.
        ShopSettingResponse number = new ShopSettingResponse();
        number.setSettingCode(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode());
        number.setOpenStatus("OPEN");
        ShopSettingCache.getInstance().put(number.getSettingCode(), number);
    }

    @After
    public void tearDown() {
        // Paired with setUp: every test's support is stopped once the test ends, whether it passed
        // or failed.
        support.stop();
    }

    @Test
    public void chooseLevelDiscountAndClearNoDiscountGoods() throws Exception {
        // Starting from no discount, the screen opens on 无 and keeps the level block hidden until
        // a by-level way is picked.
        support.discountWay("NONE_DISCOUNT");
        // Registered before launch so the answers are ready when picking by level makes the screen
        // fetch the levels and the goods.
        support.answer(MemberLevelTest.LEVELS, MemberLevelTest.LEVELS_JSON);
        support.answer(NO_DISCOUNT, "[{\"id\":\"g1\",\"goodsName\":\"酸梅汤\"},{\"id\":\"g2\",\"goodsName\":\"米饭\"}]");
        DiscountWayActivity way = MembersTestSupport.launch(DiscountWayActivity.class, null);
        await(() -> "无".equals(text(way, R.id.tv_discount_way)));
        View save = way.findViewById(R.id.btn_save);
        // Save starts disabled while the shown way is the loaded one, and it turns on only after
        // pick(1) changes it.
        assertFalse(save.isEnabled());
        assertEquals(View.GONE, way.findViewById(R.id.ll_member_level).getVisibility());

        // By member level: the levels and the goods without discount are fetched.
        click(way, R.id.rl_discount_way);
        // pick(1) takes the second entry of the chooser, which the next assertion shows is
        // 按会员等级打折.
        pick(1);
        assertEquals("按会员等级打折", text(way, R.id.tv_discount_way));
        assertTrue(save.isEnabled());
        assertEquals(View.VISIBLE, way.findViewById(R.id.ll_member_level).getVisibility());
        // The count row reads 2个 only after the two goods from the NO_DISCOUNT answer arrive, so
        // it is awaited because that fetch follows the pick.
        await(() -> "2个".equals(text(way, R.id.tv_no_enjoy_discount_cate)));

        // The goods without discount: both are shown; removing needs a selection.
        click(way, R.id.rl_no_enjoy_discount_cate);
        // Robolectric records the started intent without launching it. The test launches it by
        // hand and keeps the same intent to route the result back later.
        Intent cateIntent = shadowOf(way).getNextStartedActivity();
        NoEnjoyDiscountCateActivity cate = MembersTestSupport.launch(NoEnjoyDiscountCateActivity.class, cateIntent);
        RecyclerView goods = cate.findViewById(R.id.rv_content);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("酸梅汤", text(MembersTestSupport.row(goods, 0), R.id.tv_name));
        // Edit mode shows the bottom bar with btn_right, and pressing it with nothing selected
        // only prompts and sends nothing.
        click(cate, R.id.tv_edit);
        assertEquals(View.VISIBLE, cate.findViewById(R.id.include_foumula_bar).getVisibility());
        click(cate, R.id.btn_right);
        assertEquals("请选择要删除的商品", MembersTestSupport.prompt(cate));

        // Select all marks both goods, so the counter reads 已选2项.
        click(cate, R.id.cb_selectAll);
        assertEquals("已选2项", text(cate, R.id.tv_selected));
        // The list answer is emptied before deleting because the screen loads the list again after
        // the delete and must now get nothing back.
        support.answer(NO_DISCOUNT, "[]");
        click(cate, R.id.btn_right);
        String body = support.awaitRequests("marketing/noDiscount/delete", 1).get(0).body;
        // Compared as parsed JSON so spacing does not matter; the body is a bare array of the
        // selected ids in list order, g1 then g2.
        assertEquals(JsonParser.parseString("[\"g1\",\"g2\"]"), JsonParser.parseString(body));
        await(() -> cate.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
        assertEquals("不享受会员优惠的商品（0）", text(cate, R.id.tv_title_name));
        click(cate, R.id.iv_back);
        // Going back puts the remaining goods in the result under noDiscountCate, and after the
        // delete that list is empty.
        ArrayList<MerchandiseResponse> left = shadowOf(cate).getResultIntent().getParcelableArrayListExtra("noDiscountCate");
        assertTrue(left.isEmpty());
        // Delivers the captured result to the discount-way screen, which recounts from it, so 2个
        // becomes 0个.
        MembersTestSupport.result(way, cateIntent, cate);
        assertEquals("0个", text(way, R.id.tv_no_enjoy_discount_cate));

        // Saving sends the chosen way and closes with OK.
        click(save);
        String sent = support.awaitRequests(SETTING, 1).get(0).body;
        // Only the enum field is checked: the by-level choice goes out as MEMBER_LEVEL_DISCOUNT.
        assertEquals("MEMBER_LEVEL_DISCOUNT", JsonParser.parseString(sent).getAsJsonObject().get("memberDiscountTypeEnum").getAsString());
        await(way::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(way).getResultCode());
    }

    @Test
    public void refusedSaveKeepsTheScreenAndTheHubShowsTheSavedWay() throws Exception {
        // The saved way is member price, which both the hub and the discount-way screen show as
        // 设置商品会员价.
        support.discountWay("MEMBER_PRICE_BENEFIT");
        MemberManageActivity hub = MembersTestSupport.launch(MemberManageActivity.class, null);
        await(() -> "设置商品会员价".equals(text(hub, R.id.tv_discount_way)));

        DiscountWayActivity way = MembersTestSupport.launch(DiscountWayActivity.class, null);
        await(() -> "设置商品会员价".equals(text(way, R.id.tv_discount_way)));
        // Under member price, the member-price row is the block that is shown.
        assertEquals(View.VISIBLE, way.findViewById(R.id.ll_item_member_price).getVisibility());
        click(way, R.id.rl_discount_way);
        pick(0);
        // The coming save to SETTING is answered as a failure with code 0 and the message 保存失败.
        support.fail(SETTING, "0", "保存失败");
        click(way, R.id.btn_save);
        // Waiting for the request and then idling gives the failure time to be handled before the
        // test checks that the screen stayed open.
        support.awaitRequests(SETTING, 1);
        MembersTestSupport.idle(500);
        assertFalse(way.isFinishing());
        // The cached setting still holds the saved way.
        MemberManageActivity again = MembersTestSupport.launch(MemberManageActivity.class, null);
        await(() -> "设置商品会员价".equals(text(again, R.id.tv_discount_way)));
    }
}
