/*
 * Lists the template goods waiting for deletion and cancels the deletion of the first one. The
 * test serves two goods, lays the list out until both rows exist, taps the first row's cancel and
 * confirms the dialog. It then waits for the cancel request with id t1 and for a second list
 * request.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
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
 * The template goods waiting for deletion are listed; cancelling one asks first, then
 * sends its id and loads the list again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ToDeleteActivityTest {

    /**
     * Path of the list; a second request to it shows the reload.
     */
    private static final String LIST = "merchandise/chaingoods/findToBeDeleteChainGoods";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
    public void cancelDeleteSendsIdAndReloads() throws Exception {
        server.answer(LIST, "[{\"id\":\"t1\",\"goodsName\":\"红烧肉\"},{\"id\":\"t2\",\"goodsName\":\"清蒸鱼\"}]");
        // The cancel path ends with the goods id, and only the first row's id, t1, is answered.
        server.answer("merchandise/chaingoods/cancellDeleteChainGoods/t1", "true");
        final ToDeleteActivity activity = AppTestSupport.launch(ToDeleteActivity.class, null);
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        // Each poll measures and lays out the list, because rows are not children until then.
        AppTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2;
        });
        assertEquals("红烧肉", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.tv_cancel_delete));
        AppTestSupport.confirmDialog();
        server.awaitRequest("merchandise/chaingoods/cancellDeleteChainGoods/t1", 1);
        server.awaitRequest(LIST, 2);
    }
}
