/*
 * Checks the coupon form's rules against the stub server. One test builds a new coupon: an
 * over-long amount is cut, and preview waits for a validity date before showing the server's text
 * in place of the details. A name the server reports as taken asks before the add is sent. The
 * other test opens an existing coupon: saving an unchanged number only closes, and removal sends
 * the cancel request after the dialog.
 */
package com.dravivan.app.ui.activity.coupon;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.member.MembersTestSupport;
import com.google.gson.Gson;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dravivan.app.ui.activity.coupon.CouponTest.type;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.await;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The coupon form's rules: the face value stays within 1 to 999 yuan, a name already in use asks
 * before the coupon is added, the preview shows the server's text, and a coupon is removed only
 * after it is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CouponRulesTest {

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
     * Asserts the latest dialog's question text, then confirms it through tv_sure.
     */
    private static void sure(String expected) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.tv_main_tips)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void takenNameAsksFirstAndPreviewShowsTheServersText() throws Exception {
        AddOrEditCouponActivity add = MembersTestSupport.launch(AddOrEditCouponActivity.class, null);
        // Above 999 yuan the last digit typed is dropped.
        type(add, R.id.et_coupon_amount, "1000");
        assertEquals("100", text(add, R.id.et_coupon_amount));
        type(add, R.id.et_coupon_name, "周末券");
        type(add, R.id.et_coupon_number, "50");

        // Without a validity date there is nothing to preview yet.
        click(add, R.id.tv_bar_right);
        assertEquals("请先填写完整的优惠券信息", MembersTestSupport.prompt(add));
        // A validity date is the last piece preview needs; the idle afterwards lets the form
        // update.
        click(add, R.id.ll_coupon_validity);
        MembersTestSupport.confirmDate();
        MembersTestSupport.idle(600);

        // The preview endpoint returns a quoted string, shown word for word in the preview area.
        support.answer("marketing/coupon/previewCoupon", "\"周末券：满0元减100元\"");
        click(add, R.id.tv_bar_right);
        await(() -> add.findViewById(R.id.ll_coupon_preview).getVisibility() == View.VISIBLE);
        assertEquals("周末券：满0元减100元", text(add, R.id.tv_coupon_preview));
        assertEquals(View.GONE, add.findViewById(R.id.ll_coupon_details).getVisibility());
        // Back from the preview returns to the details instead of closing the form.
        add.onBackPressed();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_coupon_details).getVisibility());

        // The name check answers true, meaning the name is taken, so save must stop and ask.
        support.answer("marketing/coupon/checkCouponName/周末券", "true");
        click(add, R.id.tv_coupon_save);
        support.awaitRequests("marketing/coupon/checkCouponName/周末券", 1);
        // The question comes up over the loading dialog once the answer is in.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips) != null);
        // No add request may go out before the question is confirmed.
        assertTrue(support.requests("marketing/coupon/add").isEmpty());
        sure("已有同名的优惠券，是否继续使用该名称？");
        support.awaitRequests("marketing/coupon/add", 1);
        await(add::isFinishing);
    }

    @Test
    public void removeAfterConfirming() throws Exception {
        // c7 has status 1 and nobody has taken any; it is opened in edit mode.
        MerchantCouponInfoEntity coupon = new Gson().fromJson(CouponTest.coupon("c7", 1, 0), MerchantCouponInfoEntity.class);
        Intent intent = new Intent().putExtra("key_coupon", coupon)
                .putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType());
        AddOrEditCouponActivity edit = MembersTestSupport.launch(AddOrEditCouponActivity.class, intent);
        // The number as it was: nothing to send.
        click(edit, R.id.tv_coupon_save);
        assertTrue(edit.isFinishing());
        assertTrue(support.requests("marketing/coupon/updateNum").isEmpty());

        AddOrEditCouponActivity again = MembersTestSupport.launch(AddOrEditCouponActivity.class, intent);
        // A new screen from the same intent, since the first one has finished.
        click(again, R.id.tv_coupon_remove);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除后已领取的优惠券仍可使用，确定删除该优惠券吗？", ((TextView) dialog.findViewById(R.id.tv_main_tips)).getText().toString());
        // In this dialog removal goes ahead through tv_cancel, which sends the coupon id on the
        // cancel path and closes the form.
        click(dialog.findViewById(R.id.tv_cancel));
        support.awaitRequests("marketing/coupon/cancel/c7", 1);
        await(again::isFinishing);
    }
}
