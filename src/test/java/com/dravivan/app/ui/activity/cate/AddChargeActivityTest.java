package com.dravivan.app.ui.activity.cate;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Job 1: a new add-on charge is saved with its name and its price in fen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AddChargeActivityTest {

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
    public void savesNewCharge() throws Exception {
        AddChargeActivity activity = AppTestSupport.launch(AddChargeActivity.class, null);
        AppTestSupport.type(activity, R.id.et_input_name, "加蛋");
        AppTestSupport.type(activity, R.id.et_input_price, "2.5");
        AppTestSupport.idle(500);
        AppTestSupport.click(activity, R.id.tv_save);
        StubServer.Request request = server.awaitRequest("merchandise/snack/saveSnack", 1);
        assertTrue(request.body, request.body.contains("加蛋") && request.body.contains("250"));
    }
}
