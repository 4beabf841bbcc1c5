/*
 * Walks the shop's coupon management and a member's coupons through the stub server. The shared
 * helpers build coupon JSON with fixed money values, so the expected display can be traced: face
 * value 2500 reads as 25 and threshold 10000 as 100.00. The first test loads both tabs, pages in
 * more, and opens edit and add. It then saves a new coupon, changes an existing coupon's number
 * and views an invalid coupon. The second test loads a member's usable and expired tabs.
 * CouponRulesTest reuses coupon and type from here.
 */
package com.dravivan.app.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.member.MembersTestSupport;
import com.dravivan.app.ui.activity.member.MemberCouponManageActivity;
import com.framework.common.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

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
 * The shop's coupons (available and invalid, paged), creating one, editing its number,
 * viewing an invalid one; a member's usable and expired coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CouponTest {

    /**
     * Path of the shop coupon list, shared by both tabs and every page.
     */
    static final String LIST = "marketing/coupon/listMerchantCoupon";
    /**
     * End time written into every coupon from coupon(); the row's validity text is formatted from
     * it.
     */
    static final long END = 1893427200000L;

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
     * Builds one coupon as JSON: type 1, face value 2500, threshold 10000, 1 used of 100 in total,
     * the given status and number taken, and END as a quoted string. The tests below open status 1
     * as available and status 2 as invalid.
     */
    static String coupon(String id, int status, int took) {
        return "{\"couponId\":\"" + id + "\",\"couponName\":\"满减券" + id + "\",\"couponType\":1,\"effectiveStatus\":" + status
                + ",\"faceValue\":2500,\"limitMoney\":10000,\"tookNum\":" + took + ",\"usedNum\":1,\"totalNum\":100,\"endTime\":\"" + END + "\"}";
    }

    /**
     * Builds a page of count coupons named from c<from> on, each with status 1 and 3 taken; the
     * comma goes before every coupon but the first. For example, page(20, 3) gives c20, c21 and
     * c22.
     */
    static String page(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"list\":[");
        for (int i = from; i < from + count; i++) {
            sb.append(i == from ? "" : ",").append(coupon("c" + i, 1, 3));
        }
        return sb.append("]}").toString();
    }

    /** Types into the coupon form, then lets the main looper run for 600 ms. */
    static void type(Activity activity, int id, String text) {
        MembersTestSupport.type(activity, id, text);
        MembersTestSupport.idle(600);
    }

    @Test
    public void listPagesThenCreateEditAndView() throws Exception {
        // Both tabs get this 20-coupon page, as the same path serves them.
        support.answer(LIST, page(0, 20));
        CouponManageActivity manage = MembersTestSupport.launch(CouponManageActivity.class, null);
        MembersTestSupport.idle(600);
        // The screen asks for the first page of 20 for status 1 and for status 2, so two requests
        // are awaited.
        support.awaitRequests(LIST, 2);
        assertTrue(support.requests(LIST).stream().anyMatch(r -> r.query.equals("status=1&pageNo=1&pageSize=20")));
        assertTrue(support.requests(LIST).stream().anyMatch(r -> r.query.equals("status=2&pageNo=1&pageSize=20")));
        ViewPager pager = manage.findViewById(R.id.view_pager);
        View available = MembersTestSupport.page(pager, 0);
        RecyclerView list = available.findViewById(R.id.recylerView);
        await(() -> list.getAdapter().getItemCount() == 20);
        View row = MembersTestSupport.row(list, 0);
        assertEquals("满减券c0", text(row, R.id.tv_coupon_name));
        // Face value 2500 shows as 25 and threshold 10000 as 100.00, so money is held in
        // hundredths.
        assertEquals("25", text(row, R.id.tv_coupon_amount));
        assertEquals("满100.00元可用", text(row, R.id.tv_coupon_conditions));
        // The 3 taken and 1 used come from page(), and the 100 total from coupon().
        assertEquals("已领取3张，已使用1张", text(row, R.id.tv_use_condition));
        assertEquals("100张", text(row, R.id.tv_coupon_number));
        assertEquals("有效期至" + DateUtil.getStringTime(END, "yyyy-MM-dd"), text(row, R.id.tv_validity));

        // A full page: loading more asks for page 2 and appends it.
        support.answer(LIST, page(20, 3));
        MembersTestSupport.pullUp((SmartRefreshLayout) available.findViewById(R.id.refreshLayout));
        await(() -> support.requests(LIST).stream().anyMatch(r -> r.query.equals("status=1&pageNo=2&pageSize=20")));
        // 20 + 3 rows, so the last one sits at index 22 and is c22.
        await(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("满减券c22", text(MembersTestSupport.row(list, 22), R.id.tv_coupon_name));

        // An available coupon opens for editing.
        click(MembersTestSupport.row(list, 0));
        // The tapped available coupon opens in EDIT mode; this intent is reused further down.
        Intent editIntent = shadowOf(manage).getNextStartedActivity();
        assertEquals(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), editIntent.getIntExtra("key_operatetype", -1));

        // The toolbar's add opens a new coupon.
        click(manage, R.id.tv_bar_right);
        Intent newIntent = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddOrEditCouponActivity.class.getName(), newIntent.getComponent().getClassName());
        AddOrEditCouponActivity add = MembersTestSupport.launch(AddOrEditCouponActivity.class, newIntent);
        View save = add.findViewById(R.id.tv_coupon_save);
        // Save starts disabled and stays so with name, amount and number filled, until a validity
        // date is picked.
        assertFalse(save.isEnabled());
        type(add, R.id.et_coupon_name, "新客立减");
        type(add, R.id.et_coupon_amount, "25");
        type(add, R.id.et_coupon_number, "100");
        assertFalse(save.isEnabled());
        click(add, R.id.ll_coupon_validity);
        MembersTestSupport.confirmDate();
        // The date dialog is confirmed at its default, so validity shows today's date.
        String today = DateUtil.getStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(today, text(add, R.id.tv_coupon_validity));
        MembersTestSupport.idle(600);
        assertTrue(save.isEnabled());
        // With a threshold the amount becomes required.
        ((CustomSwitch) add.findViewById(R.id.switch_coupon_consumption_amount)).setOn(true);
        MembersTestSupport.idle(600);
        assertFalse(save.isEnabled());
        // The threshold 100 is sent as 10000, the same hundredths as the face value 25 sent as
        // 2500.
        type(add, R.id.et_coupon_consumption_amount, "100");
        assertTrue(save.isEnabled());

        // The name is reported free, so save goes straight to the add request without a question.
        support.answer("marketing/coupon/checkCouponName/新客立减", "false");
        support.answer("marketing/coupon/add", "\"c99\"");
        click(save);
        support.awaitRequests("marketing/coupon/checkCouponName/新客立减", 1);
        JsonObject body = JsonParser.parseString(support.awaitRequests("marketing/coupon/add", 1).get(0).body).getAsJsonObject();
        assertEquals("新客立减", body.get("couponName").getAsString());
        assertEquals(1, body.get("couponType").getAsInt());
        assertEquals(2500, body.get("faceValue").getAsInt());
        assertEquals(10000, body.get("limitMoney").getAsInt());
        assertEquals(100, body.get("totalNum").getAsInt());
        // Begin and end are both today, the single date picked.
        assertEquals(today, body.get("endTime").getAsString());
        assertEquals(today, body.get("beginTime").getAsString());
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Editing: only the number changes, and it may not drop below the number taken.
        AddOrEditCouponActivity edit = MembersTestSupport.launch(AddOrEditCouponActivity.class, editIntent);
        assertEquals("满减券c0", text(edit, R.id.et_coupon_name));
        assertFalse(edit.findViewById(R.id.et_coupon_name).isEnabled());
        assertEquals("100.00", text(edit, R.id.et_coupon_consumption_amount));
        // 2 is below the 3 already taken, so save is refused with a prompt.
        type(edit, R.id.et_coupon_number, "2");
        click(edit, R.id.tv_coupon_save);
        assertEquals("发放总量不能少于已领取的数量", MembersTestSupport.prompt(edit));
        type(edit, R.id.et_coupon_number, "150");
        click(edit, R.id.tv_coupon_save);
        // The new number goes out as query parameters, not in a body.
        assertEquals("couponId=c0&totalNum=150", support.awaitRequests("marketing/coupon/updateNum", 1).get(0).query);
        await(edit::isFinishing);

        // An invalid coupon is only viewed.
        Intent viewIntent = new Intent(manage, AddOrEditCouponActivity.class)
                .putExtra("key_coupon", new Gson().fromJson(coupon("c5", 2, 0), MerchantCouponInfoEntity.class))
                .putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        // Status 2 in CHECK mode shows as invalid, hides the operation bar and locks the number.
        AddOrEditCouponActivity view = MembersTestSupport.launch(AddOrEditCouponActivity.class, viewIntent);
        assertEquals("已失效", text(view, R.id.tv_coupon_status));
        assertEquals(View.GONE, view.findViewById(R.id.ll_operation).getVisibility());
        assertFalse(view.findViewById(R.id.et_coupon_number).isEnabled());
    }

    @Test
    public void membersUsableAndExpiredCoupons() throws Exception {
        // One coupon with face value 1000 and no threshold; its end time uses a slash format, of
        // which only the date part is shown.
        support.answer("marketing/coupon/listMerchantMemberCoupon/m1", "{\"list\":[{\"couponId\":\"c1\",\"couponName\":\"生日券\","
                + "\"faceValue\":1000,\"limitMoney\":0,\"endTime\":\"2030/12/31 23:59:59\"}]}");
        MemberCouponManageActivity coupons = MembersTestSupport.launch(MemberCouponManageActivity.class,
                new Intent().putExtra("merchantmemberid", "m1"));
        MembersTestSupport.idle(600);
        // Both tabs ask at once, with EFFECTIVE and INVALID as the status and a page size of 10.
        support.awaitRequests("marketing/coupon/listMerchantMemberCoupon/m1", 2);
        assertTrue(support.requests("marketing/coupon/listMerchantMemberCoupon/m1").stream()
                .anyMatch(r -> r.query.equals("effectiveStatus=EFFECTIVE&pageNo=1&pageSize=10")));
        assertTrue(support.requests("marketing/coupon/listMerchantMemberCoupon/m1").stream()
                .anyMatch(r -> r.query.equals("effectiveStatus=INVALID&pageNo=1&pageSize=10")));
        assertEquals("可用", text(coupons, R.id.rb_online_activity));
        assertEquals("已失效", text(coupons, R.id.rb_over_activity));
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        RecyclerView usable = MembersTestSupport.page(pager, 0).findViewById(R.id.recylerView);
        await(() -> usable.getAdapter() != null && usable.getAdapter().getItemCount() == 1);
        View row = MembersTestSupport.row(usable, 0);
        assertEquals("生日券", text(row, R.id.tv_coupon_name));
        // Face value 1000 shows as 10, and a zero threshold reads as no threshold.
        assertEquals("10", text(row, R.id.tv_coupon_amount));
        assertEquals("无门槛", text(row, R.id.tv_coupon_conditions));
        assertEquals("有效期至2030-12-31", text(row, R.id.tv_validity));

        // The second tab shows the expired ones.
        click(coupons, R.id.rb_over_activity);
        // Clicking the second tab's button moves the pager to page index 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
