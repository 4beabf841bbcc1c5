/*
 * Robolectric tests of the member data screen, with stub answers from MembersTestSupport. Each
 * test sets the discount way and the member's answer, launches the screen with the member from
 * MemberInfoTest, and waits until the name appears before checking the other fields. The first
 * test then follows the inviter row, edits the remark by delivering the editor's result directly,
 * and saves it. The second checks the register-type text for a sourceType that is not waiter
 * registration.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;

import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import static com.dravivan.app.ui.activity.member.MembersTestSupport.await;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's data as the server holds it; the remark is edited and saved; the inviter's
 * page opens from here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MemberDataTest {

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

    @Test
    public void memberDataAndRemark() throws Exception {
        // The discount way is answered before launch, because the screen asks for it when it
        // opens.
        support.discountWay("NONE_DISCOUNT");
        support.answer("member/merchantMember/m1", "{\"merchantMemberId\":\"m1\",\"realName\":\"赵六\",\"sex\":0,"
                + "\"mobile\":\"13612345678\",\"birthDate\":\"12-01\",\"memberNum\":\"VIP009\",\"registerDate\":1700000000000,"
                + "\"sourceShopName\":\"一号店\",\"sourceType\":21100,\"waiterName\":\"小王\",\"introducerMobile\":\"13900000000\","
                + "\"introducerMemberId\":\"m0\",\"remark\":\"老顾客\"}");
        // The intent carries the member object, but every value asserted below comes from the
        // member/merchantMember/m1 answer.
        Intent intent = new Intent().putExtra("memberInfo", MemberInfoTest.member());
        MemberDataActivity data = MembersTestSupport.launch(MemberDataActivity.class, intent);
        // Waits for the name, because the member answer arrives after launch.
        await(() -> "赵六".equals(text(data, R.id.tv_name)));
        assertEquals("13612345678", text(data, R.id.tv_phone));
        // sex 0 is shown as "女".
        assertEquals("女", text(data, R.id.tv_gender));
        // The birthDate "12-01" is rewritten as month and day, "12月01日".
        assertEquals("12月01日", text(data, R.id.tv_birthday));
        assertEquals("m1", text(data, R.id.tv_member_id));
        assertEquals("VIP009", text(data, R.id.tv_card_no));
        assertEquals("一号店", text(data, R.id.tv_register_shop));
        // sourceType 21100 gives the waiter-registered label; the second test shows that 0 gives a
        // different one.
        assertEquals("服务员注册", text(data, R.id.tv_register_type));
        assertEquals("小王", text(data, R.id.tv_sales_clerk));
        assertEquals("13900000000", text(data, R.id.tv_inviter_info));
        assertEquals("老顾客", text(data, R.id.tv_remark));

        // The inviter's own page.
        click(data, R.id.rl_inviter_info);
        Intent inviter = shadowOf(data).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), inviter.getComponent().getClassName());
        // The inviter page gets introducerMemberId m0 as its memberId extra.
        assertEquals("m0", inviter.getStringExtra("memberId"));

        // The remark is edited in the common editor (at most 70 characters) and saved.
        click(data, R.id.rl_remark);
        Intent edit = shadowOf(data).getNextStartedActivity();
        assertEquals(CommonEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("老顾客", edit.getStringExtra("rawData"));
        // The common editor is opened with the current remark and a maximum length of 70.
        assertEquals(70, edit.getIntExtra("maxlength", 0));
        // receiveResult hands the editor's RESULT_OK intent straight to the data screen; its
        // inputValue replaces the remark once the looper idles.
        shadowOf(data).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("inputValue", "爱吃酸菜鱼"));
        MembersTestSupport.idle(10);
        assertEquals("爱吃酸菜鱼", text(data, R.id.tv_remark));

        support.answer("member/updateMerchantMemberRemark/m1", "true");
        click(data, R.id.btn_save);
        StubServer.Request request = support.awaitRequests("member/updateMerchantMemberRemark/m1", 1).get(0);
        // The remark travels URL-encoded in the query, so it is decoded before comparing.
        assertEquals("remark=爱吃酸菜鱼", URLDecoder.decode(request.query, "UTF-8"));
        // A successful save finishes the screen.
        await(data::isFinishing);
    }

    @Test
    public void aMemberNotRegisteredByAWaiterIsNotShownAsWaiterRegistered() throws Exception {
        support.discountWay("NONE_DISCOUNT");
        support.answer("member/merchantMember/m1", "{\"merchantMemberId\":\"m1\",\"realName\":\"赵六\",\"sourceType\":0}");
        MemberDataActivity data = MembersTestSupport.launch(MemberDataActivity.class, new Intent().putExtra("memberInfo", MemberInfoTest.member()));
        await(() -> "赵六".equals(text(data, R.id.tv_name)));
        assertEquals("其他方式注册", text(data, R.id.tv_register_type));
    }
}
