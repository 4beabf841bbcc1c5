/*
 * Launches the QR code list with the four shared desks and three areas, then checks the area
 * filter, saving several codes and the share rules. The bar's right button switches the screen
 * into choosing, where tapping a row marks its code instead of opening it. The share test presses
 * that button several times and expects the screen to pass through its choosing states in order,
 * so its steps depend on one another.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.view.View;
import android.widget.TextView;

import com.telvotra.app.common.dialog.ShareDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;

/**
 * The QR code list: the desks' codes (the default area's kept out), filtered by area,
 * several chosen and saved; a share takes exactly one code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeskQrcodeListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;
    private DeskQrcodeListActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        // These are the same desks as in the grid test. Desk 14 of the default area is left out,
        // so three codes show.
        support.answer("shop/desk/listShopDesk", DeskManagerActivityTest.DESKS);
        support.answer("shop/area/listShopArea", "["
                + "{\"shopAreaId\":1,\"areaName\":\"默认区域\",\"defaultStatus\":\"DEFAULT\",\"deskTotal\":1},"
                + "{\"shopAreaId\":2,\"areaName\":\"大厅\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":2},"
                + "{\"shopAreaId\":3,\"areaName\":\"包间\",\"defaultStatus\":\"UN_DEFAULT\",\"deskTotal\":1}]");
        activity = DeskTestSupport.launch(DeskQrcodeListActivity.class, null);
        // Waiting for the area rows makes each test start only after the area reply has been
        // handled.
        DeskTestSupport.await(() -> activity.rvArea.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void choose() {
        DeskTestSupport.click(activity.findViewById(R.id.tv_bar_right));
    }

    @Test
    public void filtersTheCodesByArea() {
        assertEquals(3, activity.rvQrcode.getAdapter().getItemCount());
        // The header counts the three codes shown, not the four desks returned.
        assertEquals("全部（3）", activity.tvSelectArea.getText().toString());
        DeskTestSupport.click(activity.llSelectArea);
        assertEquals(View.VISIBLE, activity.rvArea.getVisibility());
        // Row 1 is area 2, which has two desks. Choosing it closes the list and narrows the codes
        // to A1 and A2.
        DeskTestSupport.click(DeskTestSupport.row(activity.rvArea, 1));

        assertEquals(View.GONE, activity.rvArea.getVisibility());
        assertEquals("大厅（2）", activity.tvSelectArea.getText().toString());
        assertEquals(2, activity.rvQrcode.getAdapter().getItemCount());
        TextView name = DeskTestSupport.row(activity.rvQrcode, 1).findViewById(R.id.tv_name);
        assertEquals("A2", name.getText().toString());
    }

    @Test
    public void savesTheChosenCodesAsImageFiles() throws Exception {
        choose();
        assertEquals(View.VISIBLE, activity.ll_selected.getVisibility());
        // Rows 0 and 2 are A1 and B1, so two image files are expected.
        DeskTestSupport.click(DeskTestSupport.row(activity.rvQrcode, 0));
        DeskTestSupport.click(DeskTestSupport.row(activity.rvQrcode, 2));
        DeskTestSupport.click(activity.tvSave);
        // No template is chosen: the plain layout is used once the user agrees.
        DeskTestSupport.confirmDialog();

        DeskTestSupport.await(() -> "保存成功".equals(DeskTestSupport.prompt(activity)));
        File[] saved = new File(FileUtils.get().getQrimagePath()).listFiles();
        assertEquals(2, saved.length);
        // The progress view hides again once saving ends.
        assertEquals(View.GONE, activity.donutProgress.getVisibility());
    }

    @Test
    public void sharesExactlyOneCodeThroughAnInstalledApp() throws Exception {
        choose();
        DeskTestSupport.click(activity.tvSend);
        DeskTestSupport.click(ShareDialog.shareDialog.findViewById(R.id.img_qq));
        // With nothing chosen, the share stops at the choice, even though QQ is not installed yet.
        assertEquals("请选择图片", DeskTestSupport.prompt(activity));

        choose();
        // A second tap while choosing is expected to choose every code and change the button's
        // label to select_none.
        assertEquals(activity.getString(R.string.select_none), ((TextView) activity.findViewById(R.id.tv_bar_right)).getText().toString());
        DeskTestSupport.install(activity, "com.tencent.mobileqq");
        DeskTestSupport.click(activity.tvSend);
        DeskTestSupport.click(ShareDialog.shareDialog.findViewById(R.id.img_qq));
        // With all three codes chosen, the share is refused, because only one code may be shared
        // at a time.
        assertEquals("一次只能分享一张二维码", DeskTestSupport.prompt(activity));

        // The third tap is expected to clear the choice, so the next row tap leaves A1 as the only
        // chosen code.
        choose();
        DeskTestSupport.click(DeskTestSupport.row(activity.rvQrcode, 0));
        DeskTestSupport.click(activity.tvSend);
        DeskTestSupport.click(ShareDialog.shareDialog.findViewById(R.id.img_qq));
        // With QQ there (and no WeChat) the code goes to QQ's SDK, which reports back here.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // WeChat is still not installed, so its share stops at the install prompt.
        DeskTestSupport.click(activity.tvSend);
        DeskTestSupport.click(ShareDialog.shareDialog.findViewById(R.id.img_wechat));
        assertEquals("请先安装微信", DeskTestSupport.prompt(activity));
    }

    @Test
    public void showsOneCodeLargeOutsideTheChoosing() {
        // Outside choosing mode, a row tap shows its code in a dialog headed by the desk name.
        DeskTestSupport.click(DeskTestSupport.row(activity.rvQrcode, 0));
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desk_name);
        assertEquals("A1", name.getText().toString());
    }
}
