/*
 * Drives the data-management screens through a Robolectric run with canned server answers: the
 * entrance with its counts and points rule, the unit list, goods and member labels, and tastes.
 * Each test starts a screen with launch, reaches the next one with follow, and checks either the
 * local prompt or the body that the support recorded for an endpoint. The answers must be
 * registered before the screen that loads them is opened, because the screens read them as they
 * open. A fresh support and login are set up before every test and stopped after it, so no answers
 * carry over between tests.
 */
package com.dravivan.app.ui.activity.data;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.launch;
import static com.dravivan.app.ui.activity.ChainTestSupport.prompt;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Units, labels, tastes, call services and the points rule: listed, added, edited,
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DataManageTest {

    /**
     * Unit-list endpoint answered in setUp, so every test starts with the two units, the counted
     * one tied to a goods id.
     */
    private static final String UNITS = "shop/merchandise/unit/listShopMerchandiseUnits";
    /**
     * Points-rule endpoint; answered once before the entrance loads it and again before saving.
     */
    private static final String RULE = "member/setting/getMemberCreditSetting";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds the canned answers and the recorded requests; built on the temporary folder and
     * stopped in tearDown.
     */
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        // Logs in before any screen is launched, so the screens open in a logged-in state.
        ChainTestSupport.login("0");
        // Unit 12 is weighed and free; unit 11 is counted, carries goodsIds g1 and is marked
        // custom. The entrance count "2个" and the edit and delete cases of the unit test rest on
        // these two rows.
        support.answer(UNITS, "[{\"merchandiseUnitId\":\"12\",\"priceUnit\":\"斤\",\"priceMothed\":\"WEIGHT\"},"
                + "{\"merchandiseUnitId\":\"11\",\"priceUnit\":\"份\",\"priceMothed\":\"NUMBER\",\"goodsIds\":[\"g1\"],\"customStatus\":\"CUSTOM\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Reads the right-hand text of a CommonSettingView, which is where the entrance shows its
     * counts and its rule.
     */
    private static String right(android.app.Activity activity, int id) {
        return ((CommonSettingView) activity.findViewById(id)).getRightText();
    }

    /**
     * Writes into the single edit field of an operate screen; an empty string clears it so the
     * empty-name check can be reached.
     */
    private static void type(android.app.Activity activity, String text) {
        ((CommonSettingView) activity.findViewById(R.id.common_setting)).getRightEditView().setText(text);
    }

    /** A save or delete ends with the server's message and closes the screen. */
    private static void done(DataOperateActivity operate) throws Exception {
        // Waits for the screen to close first, so the prompt read afterwards is the last one it
        // showed before closing.
        ChainTestSupport.await(operate::isFinishing);
        assertEquals("成功", prompt(operate));
    }

    @Test
    public void theEntranceCountsEachKindAndEditsThePointsRule() throws Exception {
        // The taste and service lists are registered before launch because the entrance reads them
        // as it opens; one taste and three services give "1个" and "3个".
        support.answer("shop/merchandise/flavor/listShopMerchandiseFlavor", "[{\"merchandiseFlavorId\":3,\"theFlavor\":\"微辣\"}]");
        support.answer("shop/call/service/words/listShopCallServiceWords", "[{\"callServiceWordsId\":1,\"theWords\":\"加水\"},"
                + "{\"callServiceWordsId\":2,\"theWords\":\"纸巾\"},{\"callServiceWordsId\":4,\"theWords\":\"买单\"}]");
        // sourceValue 1000 with targetValue 1 is shown as "每消费10元积1分": the amount is kept in
        // hundredths, so 1000 reads as 10.
        support.answer(RULE, "{\"settingId\":5,\"sourceValue\":1000,\"targetValue\":1,\"status\":true}");
        DataManagerEntranceActivity entrance = launch(DataManagerEntranceActivity.class, null);
        // The rule and the service count arrive asynchronously, so they are awaited; the unit and
        // taste counts are read only after both awaits have passed.
        ChainTestSupport.await(() -> "每消费10元积1分".equals(right(entrance, R.id.csv_integral)));
        ChainTestSupport.await(() -> "3个".equals(right(entrance, R.id.csv_service)));
        assertEquals("2个", right(entrance, R.id.csv_unit));
        assertEquals("1个", right(entrance, R.id.csv_taste));
        // The rule is fetched with creditType=2300 as its query, the same value the save later
        // sends in its body.
        assertEquals("creditType=2300", support.requests(RULE).get(0).query);

        // Both figures are needed.
        click(entrance, R.id.csv_integral);
        // The rule editor is a dialog, so it is taken from ShadowDialog and not from the
        // activity's views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input1)).setText("20");
        click(dialog.findViewById(R.id.tv_sure));
        // With only the amount filled, the check fails locally before anything is sent.
        assertEquals("请填写消费金额和积分", prompt(entrance));

        click(entrance, R.id.csv_integral);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input1)).setText("20");
        ((EditText) dialog.findViewById(R.id.et_input2)).setText("3");
        // The answer is changed to the new figures before saving, so any reload of the rule after
        // the save shows 20 and 3.
        support.answer(RULE, "{\"settingId\":5,\"sourceValue\":2000,\"targetValue\":3,\"status\":true}");
        click(dialog.findViewById(R.id.tv_sure));
        // The typed 20 must go out as 2000 (times 100), together with the settingId 5 kept from
        // the loaded rule.
        String body = support.awaitRequests("member/setting/bindMemberCreditSetting", 1).get(0).body;
        assertTrue(body, body.contains("\"settingId\":5") && body.contains("\"sourceValue\":2000") && body.contains("\"targetValue\":3")
                && body.contains("\"creditType\":2300"));
        ChainTestSupport.await(() -> "每消费20元积3分".equals(right(entrance, R.id.csv_integral)));

        // The labels row opens TagManagerActivity, and the units row opens DataManagerActivity
        // with key_manager_type 0; the other tests use 0 to open the unit list and 1 to open the
        // taste list.
        click(entrance, R.id.csv_tag);
        assertEquals(TagManagerActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
        click(entrance, R.id.csv_unit);
        Intent units = shadowOf(entrance).getNextStartedActivity();
        assertEquals(DataManagerActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(0, units.getIntExtra("key_manager_type", -1));
    }

    @Test
    public void unitsAreListedByPricingAndAddedEditedAndDeleted() throws Exception {
        // Type 0 opens the unit list without going through the entrance.
        Intent intent = new Intent();
        intent.putExtra("key_manager_type", 0);
        DataManagerActivity list = launch(DataManagerActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.rv_data);
        ChainTestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        // Rows exist as child views only after layout, so lay must run before getChildAt is used.
        ChainTestSupport.lay(rows);
        // Sorted by pricing: counted units first.
        assertEquals("份", text(rows.getChildAt(0), R.id.tv_data));

        // Add: a unit needs its pricing and a name.
        click(list, R.id.tv_bar_right);
        // The operate screen is reached by following the activity the list started, not by
        // launching it directly.
        DataOperateActivity add = ChainTestSupport.follow(list, DataOperateActivity.class);
        assertEquals("新增单位", text(add, R.id.tv_bar_title));
        // A name is typed but no pricing is chosen, so the pricing check is the one that fails.
        type(add, "杯");
        click(add, R.id.btn_save);
        assertEquals("单位管理需要选择计价方式", prompt(add));
        // Choosing "计数" on the pricing wheel is what later sends priceMothed NUMBER.
        add.wheelSelected("计数");
        type(add, "");
        click(add, R.id.btn_save);
        assertEquals("不能为空", prompt(add));
        type(add, "杯");
        click(add, R.id.btn_save);
        // Only the add request is awaited; a successful save then shows the server's message and
        // closes the screen.
        String body = support.awaitRequests("shop/merchandise/unit/insertShopMerchandiseUnit", 1).get(0).body;
        assertTrue(body, body.contains("\"priceUnit\":\"杯\"") && body.contains("\"priceMothed\":\"NUMBER\""));
        done(add);

        // Edit the unit in use: renamed, but it can't be deleted.
        click(rows.getChildAt(0));
        // Row 0 is "份", unit 11, the one that carries a goods id.
        DataOperateActivity edit = ChainTestSupport.follow(list, DataOperateActivity.class);
        assertEquals("份", right(edit, R.id.common_setting));
        // The delete button is shown even for the unit in use, but confirming it sends no delete
        // request, as the check at the end of the test shows.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_delete).getVisibility());
        click(edit, R.id.btn_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        type(edit, "碗");
        click(edit, R.id.btn_save);
        body = support.awaitRequests("shop/merchandise/unit/updateShopMerchandiseUnit", 1).get(0).body;
        // The edited body keeps the string id "11" and the unit's NUMBER pricing, so only the name
        // changes.
        assertTrue(body, body.contains("\"merchandiseUnitId\":\"11\"") && body.contains("\"priceUnit\":\"碗\"") && body.contains("\"priceMothed\":\"NUMBER\""));
        done(edit);

        // Delete the free unit after the confirmation.
        click(rows.getChildAt(1));
        // Row 1 is "斤", unit 12, with no goods, so deleting it calls the endpoint with its id in
        // the path.
        DataOperateActivity free = ChainTestSupport.follow(list, DataOperateActivity.class);
        click(free, R.id.btn_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        support.awaitRequests("shop/merchandise/unit/deleteShopMerchandiseUnit/12", 1);
        done(free);
        // Confirms that the earlier delete attempt on the in-use unit 11 reached no endpoint.
        assertTrue(support.requests("shop/merchandise/unit/deleteShopMerchandiseUnit/11").isEmpty());
    }

    @Test
    public void goodsLabelsRefuseATakenNameAndMemberLabelsAndTastesAreEdited() throws Exception {
        // The labels screen is launched before the label answer exists; the list is only fetched
        // when the goods-label screen is opened.
        TagManagerActivity tags = launch(TagManagerActivity.class, null);
        support.answer("merchandise/tag/listTags", "[{\"id\":\"t1\",\"name\":\"招牌\"},{\"id\":\"t2\",\"name\":\"新品\"}]");
        click(tags, R.id.csv_tag_food);
        DataManagerActivity food = ChainTestSupport.follow(tags, DataManagerActivity.class);
        assertEquals("商品标签", text(food, R.id.tv_bar_title));
        RecyclerView rows = food.findViewById(R.id.rv_data);
        ChainTestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        click(food, R.id.tv_bar_right);
        DataOperateActivity add = ChainTestSupport.follow(food, DataOperateActivity.class);
        type(add, "招牌");
        click(add, R.id.btn_save);
        // "招牌" is already in the loaded list, so the name is refused with a prompt.
        assertEquals("已存在此标签", prompt(add));
        type(add, "辣味");
        click(add, R.id.btn_save);
        String body = support.awaitRequests("merchandise/tag/saveTag", 1).get(0).body;
        assertTrue(body, body.contains("\"name\":\"辣味\""));
        done(add);

        // Renaming a label to its own name is no clash.
        ChainTestSupport.lay(rows);
        click(rows.getChildAt(0));
        DataOperateActivity rename = ChainTestSupport.follow(food, DataOperateActivity.class);
        // Saving row 0 unchanged passes the duplicate check, because a label matching its own name
        // does not count as a clash.
        click(rename, R.id.btn_save);
        body = support.awaitRequests("merchandise/tag/updateTag", 1).get(0).body;
        // The update carries the label id t1, the unchanged name and shopId 1.
        assertTrue(body, body.contains("\"id\":\"t1\"") && body.contains("\"name\":\"招牌\"") && body.contains("\"shopId\":1"));
        done(rename);

        // The member labels use a different endpoint and different field names (labelId,
        // labelName), which the same list screen reads.
        support.answer("member/label/queryMerchantLabel", "[{\"labelId\":\"L9\",\"labelName\":\"常客\"}]");
        click(tags, R.id.csv_tag_member);
        DataManagerActivity members = ChainTestSupport.follow(tags, DataManagerActivity.class);
        RecyclerView memberRows = members.findViewById(R.id.rv_data);
        ChainTestSupport.await(() -> memberRows.getAdapter().getItemCount() == 1);
        ChainTestSupport.lay(memberRows);
        click(memberRows.getChildAt(0));
        DataOperateActivity label = ChainTestSupport.follow(members, DataOperateActivity.class);
        click(label, R.id.btn_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // A member label is removed by its id in the path, L9, after the confirmation dialog.
        support.awaitRequests("member/label/removeMerchantMemberLabel/L9", 1);
        done(label);

        // Each test has its own support, so the taste answer given in the first test must be
        // registered again here.
        support.answer("shop/merchandise/flavor/listShopMerchandiseFlavor", "[{\"merchandiseFlavorId\":3,\"theFlavor\":\"微辣\"}]");
        Intent intent = new Intent();
        // Type 1 opens the taste list.
        intent.putExtra("key_manager_type", 1);
        DataManagerActivity tastes = launch(DataManagerActivity.class, intent);
        RecyclerView tasteRows = tastes.findViewById(R.id.rv_data);
        ChainTestSupport.await(() -> tasteRows.getAdapter().getItemCount() == 1);
        ChainTestSupport.lay(tasteRows);
        click(tasteRows.getChildAt(0));
        DataOperateActivity taste = ChainTestSupport.follow(tastes, DataOperateActivity.class);
        type(taste, "特辣");
        click(taste, R.id.btn_save);
        body = support.awaitRequests("shop/merchandise/flavor/updateShopMerchandiseFlavor", 1).get(0).body;
        // The update keeps the numeric flavor id 3 and sends the new taste name.
        assertTrue(body, body.contains("\"merchandiseFlavorId\":3") && body.contains("\"theFlavor\":\"特辣\""));
    }
}
