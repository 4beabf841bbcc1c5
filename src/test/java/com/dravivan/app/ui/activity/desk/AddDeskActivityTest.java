/*
 * Exercises the add-desk screen against a recorded server. It adds a single desk (opened with
 * desk_add_type 1) or a numbered batch (opened with no extra), and runs the input checks in order:
 * name, seat count, non-zero seats, and an area. Each test has to wait for the area list before
 * opening the area wheel. That wheel offers only the non-default areas, so index 0 is "大厅" (id 2)
 * and index 1 is "包间" (id 3). A duplicate name reported by the server is shown as a local message,
 * and the screen stays open.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.contrarywind.view.WheelView;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding desks: one desk (name, seats, area) or a numbered batch; the checks on the typed
 * input show their messages and send nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddDeskActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        // Three areas are answered; the first one is the default area and does not appear on the
        // wheel.
        DeskTestSupport.settings(true, true, false);
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"deskTotal\":3},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":6},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":0}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Opens the single-desk form and waits for the area list, so later picks have areas to choose
     * from.
     */
    private AddDeskActivity single() throws Exception {
        AddDeskActivity activity = DeskTestSupport.launch(AddDeskActivity.class, new Intent().putExtra("desk_add_type", 1));
        support.awaitRequest("shop/area/listShopArea", 1);
        return activity;
    }

    /** Opens the area wheel (once the areas have come) and takes the area at {@code index}. */
    private static void pickArea(AddDeskActivity activity, int index) throws Exception {
        // The click is repeated until a shown popup holds the wheel, because tapping before the
        // areas arrive shows no wheel.
        DeskTestSupport.await(() -> {
            DeskTestSupport.click(activity.llArea);
            PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && shown.getContentView().findViewById(R.id.wv_select) != null;
        });
        PopupWindow wheel = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((WheelView) wheel.getContentView().findViewById(R.id.wv_select)).setCurrentItem(index);
        DeskTestSupport.click(wheel.getContentView().findViewById(R.id.tv_finish));
    }

    @Test
    public void addsOneDeskWithItsSeatsAndArea() throws Exception {
        AddDeskActivity activity = single();
        activity.etInputName.setText("B2");
        activity.etHeader.setText("6");
        pickArea(activity, 1);
        assertEquals("包间", activity.tvAreaName.getText().toString());
        DeskTestSupport.click(activity.tvSave);

        String body = support.awaitRequest("shop/desk/insertShopDesk", 1).body;
        // The single form sends seatNum as the string "6" and the id of the picked area.
        assertTrue(body, body.contains("\"deskName\":\"B2\"") && body.contains("\"seatNum\":\"6\"") && body.contains("\"shopAreaId\":3"));
        DeskTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void addsANumberedBatch() throws Exception {
        AddDeskActivity activity = DeskTestSupport.launch(AddDeskActivity.class, null);
        support.awaitRequest("shop/area/listShopArea", 1);
        activity.etInputName.setText("A");
        activity.etHeader.setText("4");
        // Two wheels set the start and the end of the batch; indexes 1 and 10 read as 1 and 10,
        // shown as "1至10".
        DeskTestSupport.click(activity.llSerialNumber);
        PopupWindow numbers = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((WheelView) numbers.getContentView().findViewById(R.id.wv_select1)).setCurrentItem(1);
        ((WheelView) numbers.getContentView().findViewById(R.id.wv_select2)).setCurrentItem(10);
        DeskTestSupport.click(numbers.getContentView().findViewById(R.id.tv_finish));
        assertEquals("1至10", activity.tvSerialNumber.getText().toString());
        pickArea(activity, 0);
        DeskTestSupport.click(activity.tvSave);

        String body = support.awaitRequest("shop/desk/batchInsertShopDesk", 1).body;
        // The batch sends the name prefix, the range, a numeric seatNum 4 and area 2, picked at
        // index 0.
        assertTrue(body, body.contains("\"namePrefix\":\"A\"") && body.contains("\"startIndex\":1")
                && body.contains("\"endIndex\":10") && body.contains("\"seatNum\":4") && body.contains("\"shopAreaId\":2"));
    }

    @Test
    public void showsTheMessageOfEachFailedCheckAndSendsNothing() throws Exception {
        AddDeskActivity activity = single();
        // With nothing filled in, the name check fails first.
        DeskTestSupport.click(activity.tvSave);
        assertEquals("请输入桌台名称", DeskTestSupport.prompt(activity));

        activity.etInputName.setText("B2");
        // An area is picked here, so the next failure is the missing seat count, not the area.
        pickArea(activity, 0);
        DeskTestSupport.click(activity.tvSave);
        assertEquals("请输入座位数", DeskTestSupport.prompt(activity));

        // A typed 0 passes the empty check but fails the zero check.
        activity.etHeader.setText("0");
        DeskTestSupport.click(activity.tvSave);
        assertEquals("座位数不能为0", DeskTestSupport.prompt(activity));

        // The seat field takes no more than two digits: a third one that reaches 100 is dropped.
        activity.etHeader.setText("100");
        assertEquals("10", activity.etHeader.getText().toString());

        DeskTestSupport.idle(500);
        // None of the refused saves sent an insert request.
        assertTrue(support.requests("shop/desk/insertShopDesk").isEmpty());
    }

    @Test
    public void wantsAnAreaWhileAreasAreOn() throws Exception {
        AddDeskActivity activity = single();
        // The popup is opened and then dismissed without a choice, so no area is set when the
        // screen saves.
        DeskTestSupport.await(() -> {
            DeskTestSupport.click(activity.llArea);
            PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        shadowOf(activity.getApplication()).getLatestPopupWindow().dismiss();
        activity.etInputName.setText("B3");
        activity.etHeader.setText("4");
        DeskTestSupport.click(activity.tvSave);

        assertEquals("请选择桌台所属区域", DeskTestSupport.prompt(activity));
        assertTrue(support.requests("shop/desk/insertShopDesk").isEmpty());
    }

    @Test
    public void tellsWhenTheNameIsTaken() throws Exception {
        // The server replies with bizCode 2507 and its own message; the screen shows its own text,
        // "桌台名称已存在", not the server's "名称重复".
        support.answerRaw("shop/desk/insertShopDesk", "{\"code\":\"0\",\"bizCode\":\"2507\",\"msg\":\"名称重复\",\"data\":null}");
        AddDeskActivity activity = single();
        activity.etInputName.setText("A1");
        activity.etHeader.setText("4");
        pickArea(activity, 0);
        DeskTestSupport.click(activity.tvSave);

        support.awaitRequest("shop/desk/insertShopDesk", 1);
        // Waits until the screen has started another activity after the reply, and only then reads
        // the prompt.
        DeskTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("桌台名称已存在", DeskTestSupport.prompt(activity));
        // On this error the screen stays open, so the user can change the name.
        assertTrue(!activity.isFinishing());
    }
}
