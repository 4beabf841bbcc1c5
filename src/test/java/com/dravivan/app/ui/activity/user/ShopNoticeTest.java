/*
 * Checks the shop notice screen. It loads the notice from the stub server on launch, counts
 * characters out of fifty, and trims and saves edited text together with the shop id. It caps long
 * input and refuses an empty save without sending anything. It also asks before leaving with
 * unsaved text. setUp registers the load answer before either test launches the screen, since both
 * depend on the notice arriving.
 */
package com.dravivan.app.ui.activity.user;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.view.KeyEvent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.launch;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The shop notice is loaded, edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ShopNoticeTest {

    private static final String GET_NOTICE = "shop/notice/getShopNotice";
    private static final String UPDATE_NOTICE = "shop/notice/updateShopNotice";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        support.answer(GET_NOTICE, "{\"shopId\":\"s-1\",\"content\":\"本店周一休息\"}");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void noticeIsLoadedEditedAndSaved() throws Exception {
        ShopNoticeActivity notice = launch(ShopNoticeActivity.class, null);
        support.awaitRequest(GET_NOTICE, 1);
        // The load is answered asynchronously, so the test waits for the text instead of reading
        // it at once.
        AppTestSupport.await(() -> "本店周一休息".equals(text(notice, R.id.tv_suggest)));
        // The loaded notice has six characters, shown against a maximum of fifty.
        assertEquals("6/50", text(notice, R.id.tv_current_words));

        // The typed text has a space at each end; the saved content below has none, so the screen
        // trims before sending.
        type(notice, R.id.tv_suggest, " 本店周一至周日营业 ");
        click(notice, R.id.tv_save);
        StubServer.Request save = support.awaitRequest(UPDATE_NOTICE, 1);
        assertTrue(save.body, save.body.contains("\"shopId\":\"s-1\"") && save.body.contains("\"content\":\"本店周一至周日营业\""));
        // A successful save closes the screen.
        AppTestSupport.await(notice::isFinishing);
    }

    @Test
    public void noticeIsCutAtFiftyAndAnEmptyOneIsRefused() throws Exception {
        ShopNoticeActivity notice = launch(ShopNoticeActivity.class, null);
        // Waits until the loaded notice fills the field, so the typing that follows happens after
        // the load.
        AppTestSupport.await(() -> !text(notice, R.id.tv_suggest).isEmpty());
        StringBuilder sixty = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            sixty.append('字');
        }
        type(notice, R.id.tv_suggest, sixty.toString());
        // Sixty characters are typed but only fifty kept, so the field itself caps the length and
        // the counter reads fifty of fifty.
        assertEquals(50, ((EditText) notice.findViewById(R.id.tv_suggest)).getText().length());
        assertEquals("50/50", text(notice, R.id.tv_current_words));

        type(notice, R.id.tv_suggest, "");
        click(notice, R.id.tv_save);
        assertEquals("请输入公告内容", prompt(notice));
        // Gives a stray save request time to arrive before checking that none was sent.
        AppTestSupport.idle(300);
        assertTrue(support.requests(UPDATE_NOTICE).isEmpty());

        // Leaving with unsaved text asks first.
        notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A dialog is shown and the screen stays open.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(notice.isFinishing());
    }
}
