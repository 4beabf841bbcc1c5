/*
 * Checks the desk QR template picker against a stub server. The stub lists two templates, and the
 * screen puts its own "none" entry before them. Each test stores a starting template id, launches
 * the screen, waits for three rows and taps a row's name to send the selection. The stored id
 * changes only when the server accepts the choice: an accepted pick replaces it, and a refused one
 * leaves the old id.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.widget.TextView;

import com.framework.common.utils.SharedPreUtil;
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
 * QR code templates: the list (a plain "none" entry first) and choosing one, kept once
 * the server accepts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class QrCodeIndividuationActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        // Cover charge is off here. The server offers templates 5 and 6, with picture ids 77 and
        // 78.
        DeskTestSupport.settings(true, true, false);
        support.answer("shop/qrcode/desk/template/listAll", "["
                + "{\"deskQrcodeTemplateId\":5,\"qrcodeTemplatePicId\":77,\"templateName\":\"简约\"},"
                + "{\"deskQrcodeTemplateId\":6,\"qrcodeTemplatePicId\":78,\"templateName\":\"中国红\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void listsTheTemplatesAndKeepsTheChosenOne() throws Exception {
        // Starts from stored id 0, which matches neither listed template id.
        SharedPreUtil.saveDeskQrcodeTemplateId(0);
        QrCodeIndividuationActivity activity = DeskTestSupport.launch(QrCodeIndividuationActivity.class, null);
        // Three rows are the fixed "none" entry plus the two from the server. The adapter can
        // still be unset before the list arrives, hence the null check.
        DeskTestSupport.await(() -> activity.recylerView.getAdapter() != null && activity.recylerView.getAdapter().getItemCount() == 3);
        TextView none = DeskTestSupport.row(activity.recylerView, 0).findViewById(R.id.tv_name);
        TextView red = DeskTestSupport.row(activity.recylerView, 2).findViewById(R.id.tv_name);
        assertEquals("无", none.getText().toString());
        assertEquals("中国红", red.getText().toString());

        // Tapping a row's picture, even on the "none" entry, opens a dialog. It is dismissed so
        // later clicks reach the activity.
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 0).findViewById(R.id.iv_qrcode_tem));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        DeskTestSupport.click(red);
        String query = support.awaitRequest("shop/qrcode/desk/selectDeskQrCodeTemplate", 1).query;
        // The query key is spelled as the endpoint takes it. 6 is row 2's template id, not its
        // picture id 78.
        assertTrue(query, query.contains("qrCodeTempalteId=6"));
        // The id is stored only after the reply, so the test waits instead of checking at once.
        DeskTestSupport.await(() -> SharedPreUtil.getDeskQrcodeTemplateId() == 6);
    }

    @Test
    public void keepsTheOldChoiceWhenTheServerRefuses() throws Exception {
        SharedPreUtil.saveDeskQrcodeTemplateId(5);
        // This reply has code "0" and null data, which the test treats as a refusal.
        support.answerRaw("shop/qrcode/desk/selectDeskQrCodeTemplate", "{\"code\":\"0\",\"msg\":\"模板已下架\",\"data\":null}");
        QrCodeIndividuationActivity activity = DeskTestSupport.launch(QrCodeIndividuationActivity.class, null);
        DeskTestSupport.await(() -> activity.recylerView.getAdapter() != null && activity.recylerView.getAdapter().getItemCount() == 3);
        DeskTestSupport.click(DeskTestSupport.row(activity.recylerView, 2).findViewById(R.id.tv_name));

        support.awaitRequest("shop/qrcode/desk/selectDeskQrCodeTemplate", 1);
        // Idling 500 ms gives a wrongful store time to happen before the check that 5 is kept.
        DeskTestSupport.idle(500);
        assertEquals(5, SharedPreUtil.getDeskQrcodeTemplateId());
    }
}
