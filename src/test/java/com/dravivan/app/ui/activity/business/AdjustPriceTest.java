/*
 * Tests the price-adjustment plan list and the plan editor against a stubbed server, using plans
 * parsed from JSON. The list groups plans by direction and amount, and it passes the chosen plan
 * plus all other plans to the editor. The editor checks new and edited plans against those others
 * before sending add, update or delete requests. Goods and weekday picks are injected straight
 * into onActivityResult instead of running the picker screens.
 */
package com.dravivan.app.ui.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.activity.periodreduced.PeriodReduceSelectEchoTimeActivity;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.staff.StaffTestSupport;
import com.framework.common.utils.GsonUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Price adjustment plans, listed by amount and direction, and a plan's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AdjustPriceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StaffTestSupport app;

    @Before
    public void startSupport() throws Exception {
        app = new StaffTestSupport(folder);
    }

    @After
    public void stopSupport() {
        app.stop();
    }

    /**
     * Amounts are in cents, so 200 shows as 2.00 and 100 as 1.00. A and B are both PLUS 200 and so
     * share a group; C is a MINUS 100 cut. A and C both cover goods g1, but on different weekdays.
     */
    private static final String A = "{\"planId\":\"p1\",\"adjustPricePlanName\":\"午市加价\",\"operateType\":\"PLUS\",\"amount\":200,\"dayOfWeeks\":[\"1\",\"2\"],\"goodsIds\":[\"g1\"]}";
    private static final String B = "{\"planId\":\"p2\",\"adjustPricePlanName\":\"周三加价\",\"operateType\":\"PLUS\",\"amount\":200,\"dayOfWeeks\":[\"3\"],\"goodsIds\":[\"g2\"]}";
    private static final String C = "{\"planId\":\"p3\",\"adjustPricePlanName\":\"周末特惠\",\"operateType\":\"MINUS\",\"amount\":100,\"dayOfWeeks\":[\"6\",\"7\"],\"goodsIds\":[\"g1\"]}";

    private static AdjustPriceEntity plan(String json) {
        return GsonUtil.gson().fromJson(json, AdjustPriceEntity.class);
    }

    /**
     * A null plan opens the editor for a new plan. The others list is what the name and goods/day
     * conflict checks compare against.
     */
    private static Intent details(AdjustPriceEntity plan, AdjustPriceEntity... others) {
        return new Intent().putExtra("adjustPriceEntity", plan)
                .putParcelableArrayListExtra("adjustPriceEntitys", new ArrayList<>(Arrays.asList(others)));
    }

    /**
     * Delivers the goods result under request code 4121, the one the editor treats as goods, as
     * the picker screen would return it.
     */
    private static void pickGoods(AdjustPriceDetailsActivity activity, String... ids) {
        ArrayList<MerchandiseResponse> goods = new ArrayList<>();
        for (String id : ids) {
            MerchandiseResponse m = new MerchandiseResponse();
            m.setId(id);
            goods.add(m);
        }
        activity.onActivityResult(4121, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("merchandiseResponses", goods));
    }

    /**
     * Weekdays go in under request code 4131, as the strings "1"–"7" in the same form as the
     * plans' dayOfWeeks.
     */
    private static void pickWeeks(AdjustPriceDetailsActivity activity, String... weeks) {
        activity.onActivityResult(4131, Activity.RESULT_OK, new Intent().putStringArrayListExtra("weeks", new ArrayList<>(Arrays.asList(weeks))));
    }

    @Test
    public void plansAreGroupedByAmountAndOpenTheirDetails() throws Exception {
        app.answer("merchandise/goods/listAdjustPricePlan", "[" + A + "," + B + "," + C + "]");
        AdjustPriceListActivity list = app.launch(AdjustPriceListActivity.class, new Intent());
        final RecyclerView groups = list.findViewById(R.id.recylerView);
        // Three plans form two groups: the two PLUS 200 plans, and the one MINUS 100 plan.
        app.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        View plus = StaffTestSupport.row(groups, 0);
        // The header shows the direction, amount in yuan and plan count. PLUS 200 with two plans
        // reads as a 2.00 raise across 2 plans.
        assertEquals("加价2.00元（2个计划）", StaffTestSupport.text(plus, R.id.tv_adjust_price_header));
        assertEquals("减价1.00元（1个计划）", StaffTestSupport.text(StaffTestSupport.row(groups, 1), R.id.tv_adjust_price_header));
        ViewGroup tiles = plus.findViewById(R.id.flow_layout);
        assertEquals(2, tiles.getChildCount());
        // Tiles follow the server order, so B's tile sits second, after A.
        assertEquals("周三加价", ((TextView) tiles.getChildAt(1)).getText().toString());

        tiles.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AdjustPriceDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", ((AdjustPriceEntity) open.getParcelableExtra("adjustPriceEntity")).getPlanId());
        List<AdjustPriceEntity> others = open.getParcelableArrayListExtra("adjustPriceEntitys");
        // The opened plan is left out of the others, so B's others are A and C.
        assertEquals(2, others.size());

        list.findViewById(com.framework.R.id.tv_bar_right).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        // Adding passes no plan and all three existing plans as others.
        assertNull(add.getParcelableExtra("adjustPriceEntity"));
        assertEquals(3, add.getParcelableArrayListExtra("adjustPriceEntitys").size());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        app.answer("merchandise/goods/listAdjustPricePlan", "[]");
        AdjustPriceListActivity list = app.launch(AdjustPriceListActivity.class, new Intent());
        final RecyclerView groups = list.findViewById(R.id.recylerView);
        app.await(() -> groups.getAdapter() != null);
        // An empty answer still gives one row, whose first child holds the no-data text.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) StaffTestSupport.row(groups, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewPlanNeedsNamePriceAndGoodsAndIsSent() throws Exception {
        AdjustPriceDetailsActivity activity = app.launch(AdjustPriceDetailsActivity.class, details(null, plan(A)));
        View save = activity.findViewById(R.id.tv_save);
        // A new plan has nothing to delete.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
        ((EditText) activity.findViewById(R.id.et_name)).setText("晚市加价");
        ((EditText) activity.findViewById(R.id.et_raise_price)).setText("1.5");
        // Gives 600 ms of main-looper time for the name and price edits to reach the save button's
        // state.
        StaffTestSupport.idle(600);
        // A name and price alone do not enable saving, because goods are also required.
        assertFalse("no goods yet", save.isEnabled());

        StaffTestSupport.click(activity, R.id.common_select_goods);
        // The picker is started for a result, but the test then supplies the goods itself.
        ShadowActivity.IntentForResult goods = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CateSelectToAddActivity.class.getName(), goods.intent.getComponent().getClassName());
        pickGoods(activity, "g5", "g6");
        StaffTestSupport.idle(100);
        assertEquals("已选2个商品", ((CommonSettingView) activity.findViewById(R.id.common_select_goods)).getRightText());
        assertTrue(save.isEnabled());

        StaffTestSupport.click(activity, R.id.ll_echo_time);
        assertEquals(PeriodReduceSelectEchoTimeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pickWeeks(activity, "5", "6");
        assertEquals("周五,周六", StaffTestSupport.text(activity, R.id.tv_echo_time));

        StaffTestSupport.click(activity, R.id.tv_save);
        StubServer.Request add = app.awaitRequest("merchandise/goods/addAdjustPricePlan", 1);
        assertTrue(add.body, add.body.contains("\"adjustPricePlanName\":\"晚市加价\""));
        // A raise of 1.5 yuan is sent as amount 150 cents.
        assertTrue(add.body, add.body.contains("\"operateType\":\"PLUS\"") && add.body.contains("\"amount\":150"));
        // The goods and weekdays are sent in the order they were picked.
        assertTrue(add.body, add.body.contains("\"goodsIds\":[\"g5\",\"g6\"]") && add.body.contains("\"dayOfWeeks\":[\"5\",\"6\"]"));
        app.await(activity::isFinishing);
        // The editor returns RESULT_OK to the list after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPlanMayNotShareANameOrGoodsOnTheSameDayWithAnother() throws Exception {
        AdjustPriceDetailsActivity activity = app.launch(AdjustPriceDetailsActivity.class, details(null, plan(A), plan(C)));
        ((EditText) activity.findViewById(R.id.et_name)).setText("午市加价");
        ((EditText) activity.findViewById(R.id.et_raise_price)).setText("3");
        pickGoods(activity, "g1");
        StaffTestSupport.idle(600);
        StaffTestSupport.click(activity, R.id.tv_save);
        // Reusing A's name is refused before any goods/day check.
        assertEquals(activity.getString(R.string.adjust_price_add_hint1), StaffTestSupport.prompt(activity));

        AdjustPriceDetailsActivity other = app.launch(AdjustPriceDetailsActivity.class, details(null, plan(A), plan(C)));
        ((EditText) other.findViewById(R.id.et_name)).setText("周日加价");
        ((EditText) other.findViewById(R.id.et_raise_price)).setText("3");
        pickGoods(other, "g1");
        // Weekday 7 with good g1 overlaps C (g1 on days 6 and 7). C is a cut and this plan is a
        // raise, so the conflict ignores direction. A also has g1, but only on days 1 and 2.
        pickWeeks(other, "7");
        StaffTestSupport.idle(600);
        StaffTestSupport.click(other, R.id.tv_save);
        assertEquals(other.getString(R.string.adjust_price_add_hint2), StaffTestSupport.prompt(other));
        // Neither refused save sent an add request.
        assertTrue(app.requests("merchandise/goods/addAdjustPricePlan").isEmpty());
    }

    @Test
    public void anExistingPlanTurnsIntoACutOrIsDeleted() throws Exception {
        AdjustPriceDetailsActivity activity = app.launch(AdjustPriceDetailsActivity.class, details(plan(B), plan(A), plan(C)));
        assertEquals("周三加价", StaffTestSupport.text(activity, R.id.et_name));
        // B's 200 cents show as "2.00" in the raise field, since B is PLUS.
        assertEquals("2.00", StaffTestSupport.text(activity, R.id.et_raise_price));
        assertEquals("周三", StaffTestSupport.text(activity, R.id.tv_echo_time));
        assertEquals("已选1个商品", ((CommonSettingView) activity.findViewById(R.id.common_select_goods)).getRightText());

        // Choosing the cut direction locks the raise field and opens the cut field.
        StaffTestSupport.click(activity, R.id.ll_depreciate);
        assertFalse(activity.findViewById(R.id.et_raise_price).isEnabled());
        assertTrue(activity.findViewById(R.id.et_depreciate).isEnabled());
        ((EditText) activity.findViewById(R.id.et_depreciate)).setText("0.8");
        StaffTestSupport.idle(600);
        StaffTestSupport.click(activity, R.id.tv_save);
        StubServer.Request edit = app.awaitRequest("merchandise/goods/updateAdjustPricePlan", 1);
        // Editing keeps planId p2 and goes to the update endpoint, with MINUS and 0.8 yuan sent as
        // 80 cents.
        assertTrue(edit.body, edit.body.contains("\"planId\":\"p2\"") && edit.body.contains("\"operateType\":\"MINUS\"") && edit.body.contains("\"amount\":80"));
        app.await(activity::isFinishing);

        AdjustPriceDetailsActivity delete = app.launch(AdjustPriceDetailsActivity.class, details(plan(B), plan(A)));
        StaffTestSupport.click(delete, R.id.tv_delete);
        // Delete is a GET with the planId in the path, sent without a confirmation step.
        assertEquals("GET", app.awaitRequest("merchandise/goods/deleteAdjustPricePlan/p2", 1).method);
        app.await(delete::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
    }
}
