/*
 * Launches the area manager screen against JSON replies registered with DeskTestSupport, then taps
 * through it and checks both the rows it shows and the requests it sends. Every test shares the
 * three-area reply from setUp and starts only after the list has loaded, so the row positions used
 * below stay fixed: row 0 is area 2 and row 1 is area 3. Each test opens edit mode through the
 * bar's right button before renaming or choosing.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Dialog;
import android.widget.EditText;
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
import static org.junit.Assert.assertTrue;

/**
 * Areas: the list (the default area on its own row), rename and delete; an area that
 * still holds desks is not deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DeskAreaManagerActivityTest {

    /**
     * The temporary folder is handed to DeskTestSupport, so each test gets its own scratch space,
     * which JUnit removes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;
    private DeskAreaManagerActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        // The reply is registered before launch because the screen asks for the list as it starts.
        // Areas 2 and 3 differ in how many desks they hold (6 and 0), and the delete tests depend
        // on that.
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"deskTotal\":3},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":6},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":0}]");
        activity = DeskTestSupport.launch(DeskAreaManagerActivity.class, null);
        // Three areas come back, but the adapter is expected to hold only two, because the area
        // marked DEFAULT is shown apart rather than as a row.
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private TextView areaName(int position) {
        return DeskTestSupport.row(activity.recylerView, position).findViewById(R.id.tv_area_name);
    }

    @Test
    public void listsTheAreasAndKeepsTheDefaultAreaApart() {
        assertEquals("大厅", areaName(0).getText().toString());
        assertEquals("包间", areaName(1).getText().toString());
        // The count is the default area's deskTotal of 3, shown with its unit.
        assertEquals("3个", activity.tvDefaultAreaDeskCount.getText().toString());
    }

    @Test
    public void renamesAnAreaInEditMode() throws Exception {
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 0).findViewById(R.id.img_changename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("前厅");
        DeskTestSupport.click(dialog.findViewById(R.id.tv_sure));

        // Row 0 is area 2, so the update must carry shopAreaId 2 together with the new name. The
        // row shows that name once the reply has been handled.
        String body = support.awaitRequest("shop/area/updateShopArea", 1).body;
        assertTrue(body, body.contains("\"areaName\":\"前厅\"") && body.contains("\"shopAreaId\":2"));
        DeskTestSupport.await(() -> "前厅".equals(areaName(0).getText().toString()));
    }

    @Test
    public void deletesAnEmptyAreaAfterConfirming() throws Exception {
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
        // Row 1 is area 3, whose deskTotal is 0, so it may be deleted. Its id alone forms the body
        // "[3]", and the list then drops to one row.
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 1));
        assertEquals("已选1项", activity.tvSelected.getText().toString());
        DeskTestSupport.click(activity.btnRight);
        DeskTestSupport.confirmDialog();

        assertEquals("[3]", support.awaitRequest("shop/area/deleteShopArea", 1).body);
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void keepsAnAreaThatStillHoldsDesks() throws Exception {
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
        // Row 0 is area 2, which holds six desks, so the delete button shows a refusal dialog
        // instead of asking for confirmation.
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 0));
        DeskTestSupport.click(activity.btnRight);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips);
        assertEquals(activity.getString(R.string.desk_cant_delete), message.getText().toString());
        DeskTestSupport.confirmDialog();
        // Waiting gives any request the confirmation might start time to arrive before the
        // recorded deletes are checked to be empty.
        DeskTestSupport.idle(500);
        assertTrue(support.requests("shop/area/deleteShopArea").isEmpty());
    }
}
