/*
 * Covers the screen for desks in the default area: the area list arrives through the intent as
 * parcelables, the desks of the area given by its id are fetched from the server, and a chosen
 * desk is moved to another area in one update. The area helper builds just the three fields the
 * screen reads from each area. Selection mode is turned on from the title bar, rows are ticked,
 * and the right-hand button opens a picker whose finish sends the update and closes the screen
 * with RESULT_OK.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The desks of the unused (default) area: listed, chosen and moved into an area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DefaultAreaActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        // The desk list is fetched by the area id from the intent, 1, so the answer is keyed with
        // that id in its path.
        support.answer("shop/desk/listShopDeskByArea/1", "["
                + "{\"areaDeskId\":11,\"deskName\":\"A1\",\"seatNum\":\"4\",\"shopAreaId\":\"1\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"},"
                + "{\"areaDeskId\":12,\"deskName\":\"A2\",\"seatNum\":\"2\",\"shopAreaId\":\"1\",\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static ShopAreaResponse area(long id, String name, String defaultStatus) {
        ShopAreaResponse area = new ShopAreaResponse();
        area.setShopAreaId(id);
        area.setAreaName(name);
        area.setDefaultStatus(defaultStatus);
        return area;
    }

    @Test
    public void movesTheChosenDeskIntoAnArea() throws Exception {
        ArrayList<ShopAreaResponse> areas = new ArrayList<>();
        areas.add(area(1, "默认区域", "DEFAULT"));
        areas.add(area(2, "大厅", "UN_DEFAULT"));
        // The title, the area id 1 and the area list all come from the extras; the screen does not
        // load areas itself.
        Intent intent = new Intent().putExtra("key_title", "默认区域")
                .putExtra("desk_area_desk_list_shopareaid", 1L)
                .putParcelableArrayListExtra("desk_area_shoparearesponses", areas);
        final DefaultAreaActivity activity = DeskTestSupport.launch(DefaultAreaActivity.class, intent);
        // The two desks arrive asynchronously, so the test waits for both rows before tapping.
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 2);

        // The bar's right button turns on selection; the tap on row 1 then ticks desk A2 (id 12).
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 1).findViewById(R.id.desk_detail));
        assertEquals("已选1项", activity.tvSelected.getText().toString());
        DeskTestSupport.click(activity.btnRight);
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Finishing without turning the wheel moves the desk to area 2, not to the default area 1
        // it is already in.
        DeskTestSupport.click(picker.getContentView().findViewById(R.id.tv_finish));

        String body = support.awaitRequest("shop/desk/updateShopDesks", 1).body;
        // Only the ticked desk 12 is sent; desk 11, never ticked, is left out of the body.
        assertTrue(body, body.contains("\"areaDeskId\":12") && body.contains("\"shopAreaId\":2") && !body.contains("\"areaDeskId\":11"));
        DeskTestSupport.await(activity::isFinishing);
        // The screen closes with RESULT_OK after the update, so the screen that opened it can
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
