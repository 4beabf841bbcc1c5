/*
 * Launches the desk grid with four desks and an area and seat summary registered through
 * DeskTestSupport, then checks filtering, deleting and the screens the grid opens. The grid is
 * expected to hold three desks because desk 14 belongs to the DEFAULT area. The filter rows, the
 * selection count and the delete body all follow from that set. DESKS is package-visible so that
 * the QR list and settings tests can reuse the same desks. Each test reads started activities from
 * the shadow in the order its taps made them.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Desks: the grid (desks of the default area kept out while areas are on), the filter by
 * area, deleting chosen desks, and the ways to add and open a desk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DeskManagerActivityTest {

    /**
     * Desk A2 is WAIT_PAYMENT and desk C1 sits in the DEFAULT area. Each of these is left out
     * somewhere below, and the expected counts depend on it.
     */
    static final String DESKS = "["
            + "{\"areaDeskId\":11,\"deskName\":\"A1\",\"seatNum\":\"4\",\"shopAreaId\":\"2\",\"areaName\":\"大厅\",\"areaDefaultStatus\":\"UN_DEFAULT\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"},"
            + "{\"areaDeskId\":12,\"deskName\":\"A2\",\"seatNum\":\"6\",\"shopAreaId\":\"2\",\"areaName\":\"大厅\",\"areaDefaultStatus\":\"UN_DEFAULT\",\"usedStatus\":\"WAIT_PAYMENT\",\"usedStatusName\":\"待结账\"},"
            + "{\"areaDeskId\":13,\"deskName\":\"B1\",\"seatNum\":\"8\",\"shopAreaId\":\"3\",\"areaName\":\"包间\",\"areaDefaultStatus\":\"UN_DEFAULT\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"},"
            + "{\"areaDeskId\":14,\"deskName\":\"C1\",\"seatNum\":\"2\",\"shopAreaId\":\"1\",\"areaName\":\"默认区域\",\"areaDefaultStatus\":\"DEFAULT\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;
    private DeskManagerActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        support.answer("shop/desk/listShopDesk", DESKS);
        // The summary feeds both filters: per-area desk totals, and three seat ranges of which the
        // last holds no desk.
        support.answer("shop/area/listShopAreaDeskSummaryAll", "{\"shopAreas\":["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"deskTotal\":1},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":2},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":1}],"
                + "\"shopSeatNumDesks\":[{\"seatNumStart\":1,\"seatNumEnd\":4,\"deskTotal\":1},"
                + "{\"seatNumStart\":5,\"seatNumEnd\":8,\"deskTotal\":2},{\"seatNumStart\":9,\"seatNumEnd\":99,\"deskTotal\":0}]}");
        // Splitting on "},{" removes the braces between desks. Piece 2 is desk 13 without its
        // leading "{", which the replace restores, and the appended "}]" closes it, so area 3
        // answers with B1 alone.
        support.answer("shop/desk/listShopDeskByArea/3", "[" + DESKS.split("\\},\\{")[2].replaceAll("^\"", "{\"") + "}]");
        activity = DeskTestSupport.launch(DeskManagerActivity.class, null);
        // Four desks arrive; waiting for three confirms that desk 14 of the default area is kept
        // out.
        DeskTestSupport.await(() -> activity.rvDesk.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void listsTheDesksOutsideTheDefaultAreaAndFiltersByArea() throws Exception {
        assertEquals(View.VISIBLE, activity.rbArea.getVisibility());
        activity.rbArea.setChecked(true);
        // There are three rows: the "all" row first, then areas 2 and 3. The default area gets no
        // row.
        DeskTestSupport.await(() -> activity.rvStatus.getAdapter().getItemCount() == 3);
        TextView all = DeskTestSupport.row(activity.rvStatus, 0).findViewById(R.id.tv_desk_specification);
        TextView allCount = DeskTestSupport.row(activity.rvStatus, 0).findViewById(R.id.tv_head_count);
        assertEquals("全部", all.getText().toString());
        // The "all" row counts the three desks shown, not the four returned.
        assertEquals("3", allCount.getText().toString());

        // Row 2 is area 3, so the screen asks for that area's desks, shows B1 alone and hides the
        // filter list.
        DeskTestSupport.click(DeskTestSupport.row(activity.rvStatus, 2));
        support.awaitRequest("shop/desk/listShopDeskByArea/3", 1);
        DeskTestSupport.await(() -> activity.rvDesk.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.rvStatus.getVisibility());
    }

    @Test
    public void filtersBySeatRange() throws Exception {
        activity.rbNums.setChecked(true);
        // There are four rows: "all" followed by the three seat ranges. Row 1 is therefore 1-4 and
        // row 3 is the open-ended range starting at 9.
        DeskTestSupport.await(() -> activity.rvStatus.getAdapter().getItemCount() == 4);
        assertEquals("1-4人", ((TextView) DeskTestSupport.row(activity.rvStatus, 1).findViewById(R.id.tv_desk_specification)).getText().toString());
        assertEquals("9人以上", ((TextView) DeskTestSupport.row(activity.rvStatus, 3).findViewById(R.id.tv_desk_specification)).getText().toString());

        DeskTestSupport.click(DeskTestSupport.row(activity.rvStatus, 2));
        // Row 2 is the 5-8 range, and its bounds become the last two path segments of the request.
        support.awaitRequest("shop/desk/listShopDeskBySeatNum/5/8", 1);
    }

    @Test
    public void deletesTheChosenFreeDesks() throws Exception {
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
        assertEquals(View.VISIBLE, activity.include_bottom.getVisibility());
        // Select all chooses only A1 and B1, because A2 is waiting for payment. The count
        // therefore reads 2, and the body lists ids 11 and 13.
        DeskTestSupport.click(activity.cbSelectAll);
        assertEquals("已选2项", activity.tvSelected.getText().toString());
        DeskTestSupport.click(activity.btnRight);
        DeskTestSupport.confirmDialog();

        assertEquals("[11,13]", support.awaitRequest("shop/desk/deleteShopDesks", 1).body);
        // A second list request shows that the grid reloaded after the delete; edit mode has ended
        // by then.
        DeskTestSupport.await(() -> support.requests("shop/desk/listShopDesk").size() == 2);
        assertEquals(View.GONE, activity.include_bottom.getVisibility());
    }

    @Test
    public void opensTheAddScreensAndADesksDetails() {
        // 批量添加 opens the batch form (desk_add_type 0), 单个添加 the single one (1).
        for (int i = 0; i < 2; i++) {
            // Each pass opens the add menu anew. Child i of the menu's content holds the item
            // whose position becomes desk_add_type i.
            DeskTestSupport.click(activity.tvDeskAdd);
            TextView label = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_conetent)).getChildAt(i).findViewById(R.id.tv_item_text);
            assertEquals(i == 0 ? "批量添加" : "单个添加", label.getText().toString());
            DeskTestSupport.click(label);
            Intent add = shadowOf(activity).getNextStartedActivity();
            assertEquals(AddDeskActivity.class.getName(), add.getComponent().getClassName());
            assertEquals(i, add.getIntExtra("desk_add_type", 0));
        }

        // Tapping row 0's detail view passes that desk to the detail screen as a parcelable extra.
        DeskTestSupport.click(DeskTestSupport.row(activity.rvDesk, 0).findViewById(R.id.desk_detail));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeskDetailActivity.class.getName(), details.getComponent().getClassName());
        assertFalse(details.getParcelableExtra("desk_setting_shopdeskdetails") == null);

        DeskTestSupport.click(activity.tvDeskSet);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeskSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives all four desks, including desk 14 of the default area,
        // which the grid leaves out.
        assertTrue(settings.getParcelableArrayListExtra("desk_setting_shopdeskdetails_list").size() == 4);
    }
}
