/*
 * Drives the cover-charge editor against a stub server in its two modes. In single-price mode it
 * edits only the default area. In per-area mode it lists every other area and can switch the
 * charge off. Each test loads three areas (one of them default), opens the screen through open,
 * types prices and saves. It then reads the request bodies the stub recorded. The last test loads
 * many areas and scrolls, so row views are reused before saving.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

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
 * Cover charge: one price (the default area's) or a price per area; switching the charge
 * off is saved after the prices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class EditCoverChargeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        // Table, area and cover charge are all open. The server lists default area 1 at 500 and
        // areas 2 and 3 at 0 and 1000, amounts the screen shows divided by 100.
        DeskTestSupport.settings(true, true, true);
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"teaSeatFee\":500},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"teaSeatFee\":0},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"teaSeatFee\":1000}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * The boolean extra picks the mode: true edits one price for the default area, false lists one
     * row per other area. The setting passed under the class's simple name carries code 1005 and
     * OPEN, so turning the switch off sends that same code back as CLOSE.
     */
    private static EditCoverChargeActivity open(boolean onePrice) throws Exception {
        ShopSettingResponse cover = new ShopSettingResponse();
        cover.setSettingCode(1005);
        cover.setOpenStatus("OPEN");
        Intent intent = new Intent().putExtra("desk_area_edit_default_tee", onePrice)
                .putExtra(ShopSettingResponse.class.getSimpleName(), cover);
        return DeskTestSupport.launch(EditCoverChargeActivity.class, intent);
    }

    @Test
    public void savesOnePriceForTheDefaultArea() throws Exception {
        EditCoverChargeActivity activity = open(true);
        // The save button shows only once the areas have loaded, so waiting on it keeps the test
        // from typing into a field that is about to be filled.
        DeskTestSupport.await(() -> activity.tvSave.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.llDefaultArea.getVisibility());
        // The default area's 500 appears as 5.00.
        assertEquals("5.00", activity.etCoverPrice.getText().toString());
        activity.etCoverPrice.setText("8");
        DeskTestSupport.click(activity.tvSave);

        String body = support.awaitRequest("shop/area/updateShopArea", 1).body;
        // Typing 8 sends 800 for area 1 alone; no other area may appear in the body in this mode.
        assertTrue(body, body.contains("\"shopAreaId\":1") && body.contains("\"teaSeatFee\":800") && !body.contains("\"shopAreaId\":2"));
        DeskTestSupport.await(activity::isFinishing);
        // The switch was left alone, so no setting update is sent.
        assertTrue(support.requests("shop/setting/updateShopSettings").isEmpty());
    }

    @Test
    public void savesAPricePerAreaAndThenTheSwitch() throws Exception {
        EditCoverChargeActivity activity = open(false);
        // Two rows means areas 2 and 3: the default area is left out of the per-area list.
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 2);
        View first = DeskTestSupport.row(activity.recylerView, 0);
        assertEquals("大厅（元/位）", ((TextView) first.findViewById(R.id.tv_cover_name)).getText().toString());
        ((EditText) first.findViewById(R.id.et_cover_price)).setText("3.5");
        DeskTestSupport.click(activity.commonCoverCharge.findViewById(R.id.switch_setting));
        DeskTestSupport.click(activity.tvSave);

        String areas = support.awaitRequest("shop/area/updateShopArea", 1).body;
        // Area 2 goes out as 350 from the typed 3.5, area 3 keeps its untouched 1000, and default
        // area 1 is not sent.
        assertTrue(areas, areas.contains("\"teaSeatFee\":350") && areas.contains("\"teaSeatFee\":1000") && !areas.contains("\"shopAreaId\":1"));
        // The setting request is awaited after the area request. One click from OPEN leaves it
        // CLOSE.
        String setting = support.awaitRequest("shop/setting/updateShopSettings", 1).body;
        assertTrue(setting, setting.contains("\"settingCode\":1005") && setting.contains("\"openStatus\":\"CLOSE\""));
        DeskTestSupport.await(activity::isFinishing);
        // After both saves the screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void reusedRowsKeepEachAreasPrice() throws Exception {
        // Area 1 is the default and is left out, so ids 2 to 60 give 59 rows. Each is priced at
        // its id times 100, e.g. area 7 at 700.
        StringBuilder areas = new StringBuilder("[{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"teaSeatFee\":500}");
        for (int id = 2; id <= 60; id++) {
            areas.append(",{\"shopAreaId\":").append(id).append(",\"areaName\":\"区域").append(id)
                    .append("\",\"defaultStatus\":\"UN_DEFAULT\",\"teaSeatFee\":").append(id * 100).append('}');
        }
        support.answer("shop/area/listShopArea", areas.append(']').toString());
        EditCoverChargeActivity activity = open(false);
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 59);
        // Scrolling down binds the views of the first rows to other areas.
        DeskTestSupport.row(activity.recylerView, 0);
        activity.recylerView.scrollBy(0, 2000);
        DeskTestSupport.click(activity.tvSave);

        for (JsonElement area : JsonParser.parseString(support.awaitRequest("shop/area/updateShopArea", 1).body).getAsJsonArray()) {
            // Every sent fee must still equal its id times 100. A reused row view that wrote its
            // text into another area would show up here as a mismatched fee.
            assertEquals(area.toString(), area.getAsJsonObject().get("shopAreaId").getAsInt() * 100,
                    area.getAsJsonObject().get("teaSeatFee").getAsInt());
        }
    }
}
