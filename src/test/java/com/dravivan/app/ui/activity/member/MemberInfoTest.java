/*
 * Exercises the member page from start to finish. The member passed in the intent fills the
 * header, and the account call fills the figures. Three record lists and a labels page sit in a
 * ViewPager, and the test switches to each tab before reading it. Money comes from the server in
 * hundredths and is shown divided by 100, and each record list has one header row ahead of its
 * records. Clicking a shop label sends attachMemberLabel and moves that label into the member's
 * own row.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dravivan.app.ui.activity.member.MembersTestSupport.await;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's page shows the member, the account figures, the consumption, recharge and
 * points records and the labels; a shop label is attached to the member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MemberInfoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MembersTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MembersTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds the shared test member from JSON with Gson. MemberDataTest reuses it, and both tests
     * key their stub paths on its id, m1.
     */
    static MemberInfoEntity member() {
        return new com.google.gson.Gson().fromJson("{\"merchantMemberId\":\"m1\",\"realName\":\"王五\",\"sex\":1,"
                + "\"mobile\":\"13812345678\",\"levelCode\":\"2\",\"levelName\":\"黄金会员\",\"discount\":0.85,"
                + "\"couponNum\":3,\"birthDate\":\"03-15\",\"remark\":\"老顾客\",\"memberNum\":\"VIP001\"}", MemberInfoEntity.class);
    }

    /**
     * Returns the rv_list of the given pager page; pages 1 to 3 are read only after setCurrentItem
     * has moved to them.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        return MembersTestSupport.page(pager, page).findViewById(R.id.rv_list);
    }

    @Test
    public void memberPageShowsAccountRecordsAndLabels() throws Exception {
        // One timestamp serves every record and is sent as a string in orderTime and createTime.
        long time = 1700000000000L;
        support.discountWay("MEMBER_LEVEL_DISCOUNT");
        // Money is in hundredths: currentAmount 12345 shows as 余额：123.45 and totalCostAmount 50000
        // as 500.00. Points and counts are shown as sent.
        support.answer("member/selectMemberAccount/m1", "{\"currentAmount\":12345,\"totalCostAmount\":50000,\"totalCredit\":300,"
                + "\"rechargeTimes\":2,\"costTimes\":5,\"surplusCredit\":200,\"totalUseCredit\":100}");
        support.answer("member/account/v2/queryMemberConsumeFlowRecords", "{\"list\":[{\"orderNo\":\"o1\",\"orderTime\":\"" + time
                + "\",\"payAmount\":1250},{\"orderNo\":\"o2\",\"orderTime\":\"" + time + "\",\"payAmount\":800}]}");
        support.answer("member/account/queryMemberRechargeFlowRecords", "{\"list\":[{\"tradeType\":3200,\"makeType\":1100,\"makeSource\":3200,"
                + "\"amount\":10000,\"createTime\":\"" + time + "\"},{\"tradeType\":3200,\"makeType\":1100,\"makeSource\":3100,\"amount\":2000,"
                + "\"createTime\":\"" + time + "\"}]}");
        support.answer("member/account/queryMemberCreditFlowRecords", "{\"list\":[{\"tradeType\":3100,\"makeType\":1100,\"amount\":50,"
                + "\"createTime\":\"" + time + "\"},{\"tradeType\":3100,\"makeType\":1200,\"amount\":20,\"createTime\":\"" + time + "\"}]}");
        // l1 is both the member's label and one of the shop's, which the label checks below rely
        // on.
        support.answer("member/label/queryMemberLabel/m1", "[{\"labelId\":\"l1\",\"labelName\":\"常客\"}]");
        support.answer("member/label/queryMerchantLabel", "[{\"labelId\":\"l1\",\"labelName\":\"常客\"},{\"labelId\":\"l2\",\"labelName\":\"爱辣\"}]");

        Intent intent = new Intent().putExtra(MemberInfoActivity.EXTRA_NAME_MEMBER_INFO, member());
        MemberInfoActivity info = MembersTestSupport.launch(MemberInfoActivity.class, intent);
        // sex 1 adds 先生 after the real name.
        await(() -> "王五先生".equals(text(info, R.id.tv_name)));
        assertEquals("13812345678", text(info, R.id.tv_phone));
        // discount 0.85 is shown times ten, as 折扣：8.5.
        assertEquals("折扣：8.5", text(info, R.id.tv_discount));
        assertEquals("3张", text(info, R.id.tv_coupon_count));
        assertEquals("2", text(info, R.id.tv_level_logo));
        assertEquals("03月15日", text(info, R.id.tv_birthday));
        // Awaited separately from the header because these figures come from the account call, not
        // from the intent.
        await(() -> "余额：123.45".equals(text(info, R.id.tv_balance)));
        assertEquals("500.00", text(info, R.id.tv_monetary));
        assertEquals("300", text(info, R.id.tv_cumulative_score));
        assertEquals("2", text(info, R.id.tv_recharge_count));
        assertEquals("5", text(info, R.id.tv_consume_count));
        assertEquals("200", text(info, R.id.tv_remaining_points));
        assertEquals("100", text(info, R.id.tv_used_integral));

        // Consumption records (the first tab), under a header with their count.
        ViewPager pager = info.findViewById(R.id.vp_content);
        RecyclerView consume = list(pager, 0);
        // Three rows for two records: row 0 is the header with the count, and the records start at
        // row 1.
        await(() -> consume.getAdapter().getItemCount() == 3);
        assertEquals("2条记录", text(MembersTestSupport.row(consume, 0), R.id.tv_total));
        // payAmount 1250 shows as ¥12.5, with the trailing zero dropped, unlike the two-decimal
        // account figures.
        assertEquals("¥12.5", text(MembersTestSupport.row(consume, 1), R.id.tv_money));
        // pageSize is Integer.MAX_VALUE, so all consumption records are asked for in one page.
        assertEquals("merchantMemberId=m1&pageNum=1&pageSize=2147483647",
                support.requests("member/account/v2/queryMemberConsumeFlowRecords").get(0).query);

        // Recharge records: a recharge and a gift, in yuan.
        pager.setCurrentItem(1);
        RecyclerView recharge = list(pager, 1);
        await(() -> recharge.getAdapter().getItemCount() == 3);
        View first = MembersTestSupport.row(recharge, 1);
        assertEquals("充值", text(first, R.id.tv_type));
        // amount 10000 in hundredths is shown as +100.00.
        assertEquals("+100.00", text(first, R.id.tv_value));
        // The second record differs from the first only in makeSource, and it is expected to show
        // as 赠送.
        assertEquals("赠送", text(MembersTestSupport.row(recharge, 2), R.id.tv_type));

        // Points records: points earned and used.
        pager.setCurrentItem(2);
        RecyclerView credit = list(pager, 2);
        await(() -> credit.getAdapter().getItemCount() == 3);
        // Points are not scaled: amount 50 shows as +50.
        assertEquals("+50", text(MembersTestSupport.row(credit, 1), R.id.tv_value));
        // The second record differs only in makeType, 1200 instead of 1100, and is expected as
        // 使用积分 with a minus sign.
        assertEquals("使用积分", text(MembersTestSupport.row(credit, 2), R.id.tv_type));
        assertEquals("-20", text(MembersTestSupport.row(credit, 2), R.id.tv_value));

        // Labels: the member's own, then the shop's; one the member has is not offered again.
        pager.setCurrentItem(3);
        ViewGroup own = info.findViewById(R.id.fl_for_the_label);
        ViewGroup shop = info.findViewById(R.id.fl_an_optional_tag);
        // The shop's two labels signal that loading is done. The member's row then holds its one
        // label plus a trailing + item.
        await(() -> shop.getChildCount() == 2);
        assertEquals(2, own.getChildCount());
        assertEquals("常客", ((TextView) own.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+", ((TextView) own.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        TextView spicy = shop.getChildAt(1).findViewById(R.id.tv_content);
        // The shop's 常客 is disabled because the member already has it, while 爱辣 stays enabled.
        assertFalse(shop.getChildAt(0).findViewById(R.id.tv_content).isEnabled());
        assertTrue(spicy.isEnabled());

        click(spicy);
        // The attach body names both the label and the member by id.
        JsonObject attach = JsonParser.parseString(support.awaitRequests("member/label/attachMemberLabel", 1).get(0).body).getAsJsonObject();
        assertEquals("l2", attach.get("labelId").getAsString());
        assertEquals("m1", attach.get("merchantMemberId").getAsString());
        // After attaching, the new label comes first in the member's row, ahead of 常客 and the +
        // item, and its shop copy becomes disabled.
        await(() -> own.getChildCount() == 3);
        assertEquals("爱辣", ((TextView) own.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertFalse(spicy.isEnabled());

        // The coupon row opens the member's coupons; the level badge opens the member's data.
        click(info, R.id.ll_coupon);
        Intent coupons = shadowOf(info).getNextStartedActivity();
        assertEquals(MemberCouponManageActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupons screen gets the member id under the lowercase key merchantmemberid.
        assertEquals("m1", coupons.getStringExtra("merchantmemberid"));
        click(info, R.id.tv_level_logo);
        // The level badge leads to MemberDataActivity; only the target class is checked here.
        assertEquals(MemberDataActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
