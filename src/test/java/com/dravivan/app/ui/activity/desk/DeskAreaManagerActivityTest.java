package com.dravivan.app.ui.activity.desk;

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

import static org.junit.Assert.assertEquals;

/**
 * Job 1, areas: the list without the default area, and the default area's own row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeskTestApp.class)
public class DeskAreaManagerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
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

    @Test
    public void listsTheAreasAndKeepsTheDefaultAreaApart() throws Exception {
        final DeskAreaManagerActivity activity = DeskTestSupport.launch(DeskAreaManagerActivity.class, null);
        DeskTestSupport.await(() -> activity.recylerView.getAdapter().getItemCount() == 2);

        TextView first = DeskTestSupport.item(activity.recylerView, 0).findViewById(R.id.tv_area_name);
        assertEquals("大厅", first.getText().toString());
        assertEquals("3个", activity.tvDefaultAreaDeskCount.getText().toString());
    }
}
