/*
 * Walks the chain of level-editing screens under Robolectric. The discount-way screen lists the
 * levels from LEVELS_JSON, and a level row opens MemberLevelCompileActivity, which opens
 * UpgradeConditionsActivity, which opens AddOrCompileConditionsActivity. Each child is launched by
 * hand from its captured intent, and its result is fed back to the parent with
 * MembersTestSupport.result, so the checks follow that nesting order. The neighbouring discounts,
 * 9.5 and 7, and level 3's 1000 points set the bounds the second test pushes against, and a
 * refused save must send no request.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;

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
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Member levels under the discount way "by level": edit a level's name and discount, and
 * add an upgrade condition; the discount and the condition must lie between the neighbouring
 * levels'.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MemberLevelTest {

    /**
     * LEVELS and LEVELS_JSON are shared with DiscountWayTest, which needs them when the way
     * becomes by level.
     */
    static final String LEVELS = "member/selectMemberLevels/5100";
    /**
     * Three levels with discounts 0.95, 0.85 and 0.7. Level 2 holds a type 6300 condition of 10000
     * and level 3 a type 6200 condition of 1000, and these are the values the bound checks use.
     */
    static final String LEVELS_JSON = "[{\"levelId\":\"L1\",\"levelName\":\"普通会员\",\"discount\":0.95,\"levelCode\":1,\"levelType\":5100},"
            + "{\"levelId\":\"L2\",\"levelName\":\"黄金会员\",\"discount\":0.85,\"levelCode\":2,\"levelType\":5100,"
            + "\"conditionList\":[{\"conditionId\":\"C1\",\"conditionType\":6300,\"levelId\":\"L2\",\"needValue\":10000}]},"
            + "{\"levelId\":\"L3\",\"levelName\":\"钻石会员\",\"discount\":0.7,\"levelCode\":3,\"levelType\":5100,"
            + "\"conditionList\":[{\"conditionId\":\"C3\",\"conditionType\":6200,\"levelId\":\"L3\",\"needValue\":1000}]}]";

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
     * Opens the discount-way screen in by-level mode, waits for the three level rows and clicks
     * the one at index. It returns the started intent without launching it, so the caller decides
     * when to launch.
     */
    private Intent openLevel(int index) throws Exception {
        support.discountWay("MEMBER_LEVEL_DISCOUNT");
        support.answer(LEVELS, LEVELS_JSON);
        // An empty no-discount list is answered because the screen fetches that list in this mode
        // as well.
        support.answer("marketing/noDiscount/list", "[]");
        DiscountWayActivity way = MembersTestSupport.launch(DiscountWayActivity.class, null);
        ViewGroup levels = way.findViewById(R.id.ll_member_level_content);
        await(() -> levels.getChildCount() == 3);
        assertEquals("等级2", text(levels.getChildAt(1), R.id.tv_level));
        // Discount 0.85 is shown as 享8.5折 beside the level name.
        assertEquals("黄金会员，享8.5折", text(levels.getChildAt(1), R.id.tv_value));
        click(levels.getChildAt(index));
        Intent intent = shadowOf(way).getNextStartedActivity();
        assertEquals(MemberLevelCompileActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void editLevelAndAddUpgradeCondition() throws Exception {
        Intent levelIntent = openLevel(1);
        MemberLevelCompileActivity level = MembersTestSupport.launch(MemberLevelCompileActivity.class, levelIntent);
        assertEquals("黄金会员", text(level, R.id.et_level_name));
        assertEquals("8.5", text(level, R.id.et_enjoy_a_discount));
        // The 6300 condition with needValue 10000 is shown as an amount of 100.00 元, quoted, with
        // tabs between its parts.
        assertEquals("\"累计消费\t100.00\t元\"", text(level, R.id.tv_conditions_name));
        // The other levels' discounts, 0.95 and 0.7, appear as 9.5 and 7; these are the bounds the
        // second test checks.
        assertEquals("等级1：享9.5折\n等级3：享7折", text(level, R.id.tv_else_level_info));

        // The upgrade conditions of this level: add one in points.
        click(level, R.id.rl_upgrade_conditions);
        Intent conditionsIntent = shadowOf(level).getNextStartedActivity();
        UpgradeConditionsActivity conditions = MembersTestSupport.launch(UpgradeConditionsActivity.class, conditionsIntent);
        assertEquals("累计消费", text(conditions, R.id.tv_conditions1_name));
        // The same 10000 is shown here with one decimal, as 100.0.
        assertEquals("100.0", text(conditions, R.id.tv_conditions1_value));
        click(conditions, R.id.rl_add_conditions);
        Intent addIntent = shadowOf(conditions).getNextStartedActivity();
        assertEquals(AddOrCompileConditionsActivity.class.getName(), addIntent.getComponent().getClassName());
        AddOrCompileConditionsActivity add = MembersTestSupport.launch(AddOrCompileConditionsActivity.class, addIntent);
        // The level has its amount condition already, so the new one is in points.
        assertEquals("累计积分", text(add, R.id.tv_conditions));
        // The value is typed in points, so 500 is later sent unscaled.
        type(add, R.id.et_conditions_value, "500");
        // The answer carries the new id C2, which must come back in the result list.
        support.answer("member/addLevelCondition", "{\"conditionId\":\"C2\",\"conditionType\":6200,\"levelId\":\"L2\",\"needValue\":500}");
        click(add, R.id.btn_save);
        JsonObject sent = JsonParser.parseString(support.awaitRequests("member/addLevelCondition", 1).get(0).body).getAsJsonObject();
        // The points condition goes out as type 6200, the same type as level 3's condition in
        // LEVELS_JSON.
        assertEquals(6200, sent.get("conditionType").getAsInt());
        assertEquals(500, sent.get("needValue").getAsInt());
        assertEquals("L2", sent.get("levelId").getAsString());
        await(add::isFinishing);
        // The result holds the level's whole condition list, with C1 kept and C2 appended last.
        Intent added = shadowOf(add).getResultIntent();
        ArrayList<UpgradeConditionsEntity> list = added.getParcelableArrayListExtra(UpgradeConditionsActivity.EXTRA_NAME_CONDITIONS_LIST);
        assertEquals(2, list.size());
        assertEquals("C2", list.get(1).getConditionId());

        // Back on the level: both conditions, then a new name and discount are saved.
        MembersTestSupport.result(conditions, addIntent, add);
        assertEquals("500", text(conditions, R.id.tv_conditions2_value));
        // Back is sent as a key event rather than a finish call, and the conditions screen's
        // result is then passed to the level screen.
        conditions.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        MembersTestSupport.result(level, conditionsIntent, conditions);
        // The two conditions are joined by 或 on a new line, and the points condition shows 500
        // with 分.
        assertEquals("\"累计消费\t100.00\t元\"\t或\n\"积分值\t500\t分\"", text(level, R.id.tv_conditions_name));

        type(level, R.id.et_level_name, "金卡会员");
        // The discount is typed on the ten scale as 8 and sent as 0.8.
        type(level, R.id.et_enjoy_a_discount, "8");
        support.answer("member/modifyLevel", "{\"levelId\":\"L2\",\"levelName\":\"金卡会员\",\"discount\":0.8,\"levelCode\":2,\"levelType\":5100}");
        click(level, R.id.btn_save);
        JsonObject modified = JsonParser.parseString(support.awaitRequests("member/modifyLevel", 1).get(0).body).getAsJsonObject();
        assertEquals("L2", modified.get("levelId").getAsString());
        assertEquals("金卡会员", modified.get("levelName").getAsString());
        assertEquals(0.8, modified.get("discount").getAsDouble(), 1e-9);
        // The modify body carries both conditions, so the one added on the child screen is saved
        // with the level.
        assertEquals(2, modified.getAsJsonArray("conditionList").size());
        await(level::isFinishing);
        // The result levelList keeps the level at its place, index 1, with the new name.
        ArrayList<MemberLevelEntity> levels = shadowOf(level).getResultIntent().getParcelableArrayListExtra("levelList");
        assertEquals("金卡会员", levels.get(1).getLevelName());
    }

    @Test
    public void discountAndConditionMustLieBetweenNeighbours() throws Exception {
        MemberLevelCompileActivity level = MembersTestSupport.launch(MemberLevelCompileActivity.class, openLevel(1));
        // Above the lower level's 9.5 is refused, and so is below the higher level's 7.
        type(level, R.id.et_enjoy_a_discount, "9.8");
        click(level, R.id.btn_save);
        // 9.8 is above the lower level's 9.5, and 6.5 below is the higher level's 7; both are
        // refused before any request is made.
        assertEquals("折扣不能高于上一等级的折扣", MembersTestSupport.prompt(level));
        type(level, R.id.et_enjoy_a_discount, "6.5");
        click(level, R.id.btn_save);
        assertEquals("折扣不能低于下一等级的折扣", MembersTestSupport.prompt(level));
        // A name another level has is refused.
        type(level, R.id.et_enjoy_a_discount, "8");
        // Discount 8 now lies between 7 and 9.5, so only the name can cause this refusal, and 普通会员
        // is level 1's name.
        type(level, R.id.et_level_name, "普通会员");
        click(level, R.id.btn_save);
        assertEquals("等级名称不能为空或与其他等级相同", MembersTestSupport.prompt(level));
        // Idling before the check gives any request time to reach the stub; none may have arrived.
        MembersTestSupport.idle(500);
        assertTrue(support.requests("member/modifyLevel").isEmpty());

        // Points for level 2 must stay below level 3's 1000 points.
        click(level, R.id.rl_upgrade_conditions);
        UpgradeConditionsActivity conditions = MembersTestSupport.launch(UpgradeConditionsActivity.class, shadowOf(level).getNextStartedActivity());
        click(conditions, R.id.rl_add_conditions);
        AddOrCompileConditionsActivity add = MembersTestSupport.launch(AddOrCompileConditionsActivity.class, shadowOf(conditions).getNextStartedActivity());
        // 1000 equals level 3's points and is refused as well, because the condition must be
        // strictly below the next level's.
        type(add, R.id.et_conditions_value, "1000");
        click(add, R.id.btn_save);
        assertEquals("升级条件需低于下一等级的条件", MembersTestSupport.prompt(add));
        MembersTestSupport.idle(500);
        // No condition is sent when the bound check fails.
        assertTrue(support.requests("member/addLevelCondition").isEmpty());
    }
}
