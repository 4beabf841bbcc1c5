/*
 * Exercises the add-on charge editor and the add-on list against a stub server that AppTestSupport
 * creates in a temporary folder for each test. The editor checks its inputs after a half-second
 * delay and turns save on or off from that check, so tests idle 500 ms after typing; save itself
 * also checks for a name and prompts if it is missing. A saved charge is posted with its name and
 * its price in fen, for example 2.5 as 250. The list reloads when it resumes after an add, and
 * deleting selected rows triggers another reload that also ends select mode.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new add-on charge is saved with its name and its price in fen; without a name it is
 * not sent. An edited one opens the goods that use it; the list of add-ons leaves its select mode
 * when it reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddChargeActivityTest {

    /**
     * Fresh for every test, so nothing written by the support outlives the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Rebuilt before and stopped after every test, so answers and recorded requests belong to one
     * test.
     */
    private AppTestSupport server;

    @Before
    public void setUp() throws Exception {
        server = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesNewCharge() throws Exception {
        // A null intent opens an empty editor for a new charge.
        AddChargeActivity activity = AppTestSupport.launch(AddChargeActivity.class, null);
        assertTrue(activity.findViewById(R.id.et_input_name).isShown());
        assertTrue(activity.findViewById(R.id.et_input_price).isShown());
        AppTestSupport.type(activity, R.id.et_input_name, "加蛋");
        AppTestSupport.type(activity, R.id.et_input_price, "2.5");
        // Lets the delayed input check run, so save is enabled before it is clicked.
        AppTestSupport.idle(500);
        AppTestSupport.click(activity, R.id.tv_save);
        StubServer.Request request = server.awaitRequest("merchandise/snack/saveSnack", 1);
        // 2.5 goes out as 250 fen next to the typed name.
        assertTrue(request.body, request.body.contains("加蛋") && request.body.contains("250"));
    }

    @Test
    public void aChargeWithoutNameIsNotSent() throws Exception {
        AddChargeActivity activity = AppTestSupport.launch(AddChargeActivity.class, null);
        AppTestSupport.type(activity, R.id.et_input_name, "加蛋");
        AppTestSupport.type(activity, R.id.et_input_price, "2");
        AppTestSupport.idle(500);
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());
        // The name is cleared and save tapped before the input check (0.5 s) turns the button off.
        AppTestSupport.type(activity, R.id.et_input_name, "");
        AppTestSupport.click(activity, R.id.tv_save);
        // The save handler checks the name itself, so the empty name is caught even while the
        // button is still enabled.
        assertEquals("请输入加料名称", AppTestSupport.prompt(activity));
        AppTestSupport.idle(500);
        // Once the delayed check has run, the button is off too, and no save request was ever
        // recorded.
        assertFalse(activity.findViewById(R.id.tv_save).isEnabled());
        assertTrue(server.requests("merchandise/snack/saveSnack").isEmpty());
    }

    @Test
    public void theGoodsLineOfAnEditedChargeOpensItsGoods() throws Exception {
        // The path carries the charge id 7, so this answer only serves a charge with that id.
        server.answer("merchandise/goods/listGoodsBySnackId/7", "[{\"id\":\"g1\",\"goodsName\":\"红烧肉\"}]");
        SnackResponse charge = new SnackResponse();
        charge.setId("7");
        charge.setName("加蛋");
        AddChargeActivity activity = AppTestSupport.launch(AddChargeActivity.class,
                new Intent().putExtra("merchandisechargeresponse", charge));
        // The count is filled from the one-entry answer after the request returns, hence the poll.
        AppTestSupport.await(() -> "1个".equals(AppTestSupport.text(activity, R.id.tv_number)));
        // A tap on the line lands on the view that holds it.
        AppTestSupport.click((View) activity.findViewById(R.id.tv_number).getParent());
        assertEquals(CateListInChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChargeListLeavesSelectModeWhenItReloads() throws Exception {
        String list = "merchandise/snack/listSnacks";
        server.answer(list, "[]");
        // setup() runs create, start and resume, so the first list request goes out here and gets
        // the empty answer.
        ActivityController<ChargeManagerActivity> controller = Robolectric.buildActivity(ChargeManagerActivity.class).setup();
        ChargeManagerActivity activity = controller.get();
        AppTestSupport.await(() -> activity.findViewById(R.id.ll_nodata_content).isShown());
        // The first add-on is added; the list reloads when the screen comes back.
        server.answer(list, "[{\"id\":\"1\",\"name\":\"加蛋\",\"price\":250},{\"id\":\"2\",\"name\":\"加肠\",\"price\":250}]");
        AppTestSupport.click(activity, R.id.ll_add_charge);
        // Hands RESULT_OK back for the started add screen, as if it had finished after saving.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Pausing and resuming makes the list ask again, and this time it gets the two-row answer.
        controller.pause().resume();
        server.awaitRequest(list, 2);
        RecyclerView rows = activity.findViewById(R.id.rv_chargelist);
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        // Outside select mode each row shows its price.
        assertTrue(AppTestSupport.row(rows, 0).findViewById(R.id.tv_charge_value).isShown());

        // 编辑 answers a touch on its text.
        AppTestSupport.touch(activity.findViewById(R.id.tv_bar_right));
        AppTestSupport.click(AppTestSupport.row(rows, 0));
        AppTestSupport.click(AppTestSupport.row(rows, 1));
        // Both rows are now selected, and the label counts them.
        assertEquals("已选2项", AppTestSupport.text(activity, R.id.tv_selected));
        // Swapped before the delete so that the reload after it returns a single row.
        server.answer(list, "[{\"id\":\"3\",\"name\":\"加饭\",\"price\":100}]");
        AppTestSupport.click(activity, R.id.btn_right);
        AppTestSupport.confirmDialog();
        // The selected ids are sent as a JSON array in the order they were tapped.
        assertEquals("[\"1\",\"2\"]", server.awaitRequest("merchandise/snack/deleteSnacks", 1).body);
        server.awaitRequest(list, 3);
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 1);
        // After the reload the bottom bar is gone, meaning select mode has ended.
        assertFalse(activity.findViewById(R.id.include_bottom).isShown());
        AppTestSupport.click(AppTestSupport.row(rows, 0));
        // Out of select mode a row tap opens the charge editor instead of selecting the row.
        assertEquals(AddChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
