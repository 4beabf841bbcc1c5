/*
 * Drives the takeout screens against stubbed server answers, starting from a cached
 * non-head-office login. It covers platform binding state and opening an unbound platform's
 * binding page, the delivery-man list with set-default, add, edit and delete, and the group-buy
 * account with unbind. Each step registers its answers before the action that requests them, then
 * waits on the recorded requests and on the views.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.launch;
import static com.dravivan.app.ui.activity.ChainTestSupport.prompt;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeout platforms' binding state, the delivery men, the group-buy account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class TakeOutTest {

    /**
     * Both endpoints are used several times. awaitRequests(…, n) waits for the n-th call, so each
     * later save is read at index n-1.
     */
    private static final String MEN = "cater/deliveryMen/list";
    private static final String SAVE = "cater/deliveryMen/save";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        ChainTestSupport.login("0");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void platformsShowTheirBindingStateAndAnUnboundOneOpensItsBindingPage() throws Exception {
        // The home answer "2" becomes the "2 platforms" status text awaited below.
        support.answer("cater/poi/home", "2");
        // Platform 0 is bound and open, with a login id shown as the account. Platform 1 is
        // unbound and closed, which gives the two status texts asserted below.
        support.answer("cater/poi/details", "[{\"platformType\":0,\"bindStatus\":1,\"openStatus\":1,\"caterLoginInfo\":\"mt-8801\"},"
                + "{\"platformType\":1,\"bindStatus\":0,\"openStatus\":0}]");
        // The answer is a JSON string, and the manage screen opens that URL for the unbound
        // platform.
        support.answer("cater/poi/storemap", "\"http://127.0.0.1/bind/ele\"");

        BulkDeliveryIndexActivity index = launch(BulkDeliveryIndexActivity.class, null);
        click(index, R.id.ll_take_out_status);
        // Clicking the status row on the index opens another BulkDeliveryIndexActivity, and that
        // second instance shows the takeout status.
        BulkDeliveryIndexActivity takeOut = ChainTestSupport.follow(index, BulkDeliveryIndexActivity.class);
        ChainTestSupport.await(() -> text(takeOut, R.id.tv_take_out_status).equals("已入驻2个平台"));

        click(takeOut, R.id.ll_take_out_status);
        TakeOutManageActivity manage = ChainTestSupport.follow(takeOut, TakeOutManageActivity.class);
        ChainTestSupport.await(() -> text(manage, R.id.tv_meituan_account).equals("mt-8801"));
        assertEquals("营业中", text(manage, R.id.tv_not_login_mt));
        assertEquals("未绑定", text(manage, R.id.tv_not_login_ele));

        // A bound platform's row does nothing; the unbound one asks for its binding page.
        click(manage, R.id.ll_mt);
        click(manage, R.id.ll_ele);
        // Both rows were clicked, but exactly one storemap request arrives, with platformType=1.
        // This shows the bound platform-0 row sent nothing.
        List<StubServer.Request> storeMap = support.awaitRequests("cater/poi/storemap", 1);
        assertEquals(1, storeMap.size());
        assertEquals("platformType=1", storeMap.get(0).query);
        // The view intent starts only after the storemap reply, so the test waits for it before
        // reading it.
        ChainTestSupport.await(() -> shadowOf(manage).peekNextStartedActivity() != null);
        Intent page = shadowOf(manage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1/bind/ele", page.getDataString());

        // In edit mode only the bound platform stays, with its unbind button.
        click(manage, R.id.tv_bar_right);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_mt).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.ll_ele).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.iv_delete_mt).getVisibility());
    }

    @Test
    public void deliveryMenAreListedAddedEditedMadeDefaultAndDeleted() throws Exception {
        // Man 7 has orderBy 2 and is not default; man 5 has orderBy 1 and is default. The server
        // key is spelled "isDefult", and the bodies below check that spelling too.
        support.answer(MEN, "{\"list\":[{\"recordId\":7,\"deliveryManName\":\"王五\",\"mobile\":\"13900000002\",\"isDefult\":\"0\",\"orderBy\":2},"
                + "{\"recordId\":5,\"deliveryManName\":\"张三\",\"mobile\":\"13800000001\",\"isDefult\":\"1\",\"orderBy\":1}]}");
        Intent intent = new Intent();
        // This flag makes the index show only the takeout part, so the group-buy row carries the
        // delivery-info label and opens the delivery-men screen.
        intent.putExtra("bulk_delivery_index_just_take_out", true);
        BulkDeliveryIndexActivity takeOut = launch(BulkDeliveryIndexActivity.class, intent);
        assertEquals("配送信息", text(takeOut, R.id.tv_group_buy_status_desc));
        click(takeOut, R.id.ll_group_buy_status);
        TakeOutDeliveryMsgActivity men = ChainTestSupport.follow(takeOut, TakeOutDeliveryMsgActivity.class);
        RecyclerView list = men.findViewById(R.id.rv_delivery_men);
        // Two men give three adapter items, so the list holds one row beyond the men themselves.
        ChainTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // Forcing a layout creates child views, so getChildAt can reach rows.
        ChainTestSupport.lay(list);
        // Sorted by orderBy; the default man says so, the other one offers to become default.
        View first = list.getChildAt(0);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("默认", text(first, R.id.tv_default));
        View second = list.getChildAt(1);
        assertEquals("设为默认", text(second, R.id.tv_default));

        // Making man 7 default sends a save with his recordId and isDefult "1", and afterwards the
        // list is fetched a second time.
        click(second.findViewById(R.id.tv_default));
        String body = support.awaitRequests(SAVE, 1).get(0).body;
        assertTrue(body, body.contains("\"recordId\":7") && body.contains("\"isDefult\":\"1\""));
        support.awaitRequests(MEN, 2);

        // Add: the new man's mobile may not be one already listed.
        click(men, R.id.tv_bar_right);
        AddOrEditDeliveryActivity add = ChainTestSupport.follow(men, AddOrEditDeliveryActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800000001");
        click(add, R.id.tv_save);
        assertEquals("该手机号已是配送人员", prompt(add));
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13700000003");
        click(add, R.id.tv_save);
        body = support.awaitRequests(SAVE, 2).get(1).body;
        // The shopId in the body is "s-1" from the cached user, not the saved shop id "1".
        assertTrue(body, body.contains("\"deliveryManName\":\"李四\"") && body.contains("\"mobile\":\"13700000003\"") && body.contains("\"shopId\":\"s-1\""));
        ChainTestSupport.await(add::isFinishing);

        // Edit the first man: his own mobile is no duplicate; the record keeps its id.
        ChainTestSupport.lay(list);
        // Clicking a row records an edit intent that carries that man's parcel. The test launches
        // the editor itself from that intent.
        click(list.getChildAt(0));
        Intent edit = shadowOf(men).getNextStartedActivity();
        assertEquals(5, ((DeliveryMenResponse) edit.getParcelableExtra("deliverymenresponse")).getRecordId().intValue());
        AddOrEditDeliveryActivity editor = launch(AddOrEditDeliveryActivity.class, edit);
        // A stored mobile is shown grouped 3-4-4.
        assertEquals("138 0000 0001", text(editor, R.id.et_mobile));
        ((EditText) editor.findViewById(R.id.et_name)).setText("张三丰");
        click(editor, R.id.tv_save);
        body = support.awaitRequests(SAVE, 3).get(2).body;
        // Man 5 keeps his own mobile, which is not counted as a duplicate. The update keeps
        // recordId 5, so the same save endpoint edits the record rather than adding one.
        assertTrue(body, body.contains("\"recordId\":5") && body.contains("\"deliveryManName\":\"张三丰\"") && body.contains("\"mobile\":\"13800000001\""));
        ChainTestSupport.await(editor::isFinishing);

        // Delete, after the confirmation.
        AddOrEditDeliveryActivity remover = launch(AddOrEditDeliveryActivity.class, edit);
        click(remover, R.id.tv_bar_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's tv_cancel view is the one that carries out the delete here.
        click(confirm.findViewById(com.dravivan.print.R.id.tv_cancel));
        // The delete request puts the recordId in its path.
        support.awaitRequests("cater/deliveryMen/delete/5", 1);
        ChainTestSupport.await(remover::isFinishing);
    }

    @Test
    public void groupBuyAccountShowsItsBindingAndUnbindsAfterConfirmation() throws Exception {
        // Platform 0 is bound, which gives the bound status awaited below.
        support.answer("cater/poi/tuangouDetails", "{\"platformType\":0,\"bindStatus\":1}");
        support.answer("cater/poi/releaseTuanGou", "\"\"");
        BulkDeliveryIndexActivity index = launch(BulkDeliveryIndexActivity.class, null);
        click(index, R.id.ll_group_buy_status);
        GroupManageActivity group = ChainTestSupport.follow(index, GroupManageActivity.class);
        // The details query carries businessId=1, the shop id saved by login.
        assertEquals("platformType=0&businessId=1", support.awaitRequests("cater/poi/tuangouDetails", 1).get(0).query);
        ChainTestSupport.await(() -> text(group, R.id.tv_not_login_mt).equals("已绑定"));
        assertEquals("美团点评账号", text(group, R.id.tv_mt));

        // Edit mode reveals the delete icon for the bound account.
        click(group, R.id.tv_bar_right);
        click(group, R.id.iv_delete_mt);
        click(ShadowDialog.getLatestDialog().findViewById(com.dravivan.print.R.id.tv_cancel));
        // After confirmation, unbinding sends the same platform and business query as the details
        // request.
        assertEquals("platformType=0&businessId=1", support.awaitRequests("cater/poi/releaseTuanGou", 1).get(0).query);
    }
}
