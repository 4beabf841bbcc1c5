/*
 * Launches the QR screen for desk 11, reads the drawn code back with ZXing, and checks sharing,
 * saving and the template refetch. Native graphics mode makes Robolectric render real pixels,
 * which decode needs. setUp launches one screen for most tests. The template test launches a
 * second one after storing a template id, since the id must be in place before that screen starts.
 */
package com.dravivan.app.ui.activity.desk;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.common.utils.SharedPreUtil;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telvotra.app.common.dialog.ShareDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * One desk's QR code: drawn from the shop's scan-to-order address, shared to WeChat or QQ
 * (each only when its app is there), saved as an image file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeskQrcodeActivityTest {

    /**
     * 11 is the id that the decoded address must end with.
     */
    private static final String DESK = "{\"areaDeskId\":11,\"deskName\":\"A1\",\"seatNum\":\"4\",\"shopAreaId\":\"2\","
            + "\"usedStatus\":\"FREE\",\"usedStatusName\":\"空闲\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DeskTestSupport support;
    private DeskQrcodeActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DeskTestSupport(folder);
        DeskTestSupport.settings(true, true, false);
        Intent intent = new Intent().putExtra("desk_setting_shopdeskdetails", new Gson().fromJson(DESK, ShopDeskDetailsResponse.class));
        activity = DeskTestSupport.launch(DeskQrcodeActivity.class, intent);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Reads a QR code drawn black on a transparent or white ground, with a white border added. */
    static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ZXing needs a quiet zone of light pixels around a code, so 40 white pixels are added on
        // every side.
        int border = 40;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The padded image measures (width + 80) by (height + 80). For a 100 by 100 bitmap that is
        // 180 by 180, and every pixel starts opaque white.
        int[] padded = new int[(width + 2 * border) * (height + 2 * border)];
        java.util.Arrays.fill(padded, 0xFFFFFFFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                // A pixel with alpha below 0x80 counts as ground and becomes white: 0x00000000
                // turns white while 0xFF000000 stays black. In a 100-wide image, pixel (0,0) lands
                // at 40*180+40 = 7240.
                padded[(y + border) * (width + 2 * border) + x + border] = (pixel >>> 24) < 0x80 ? 0xFFFFFFFF : pixel;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(width + 2 * border, height + 2 * border, padded);
        // HybridBinarizer turns the luminance into black and white. decode throws when it finds no
        // code, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private void share(int icon) {
        // Each share opens the dialog anew and then taps the given icon, which is found through
        // ShareDialog's static field.
        DeskTestSupport.click(activity.tvSend);
        DeskTestSupport.click(ShareDialog.shareDialog.findViewById(icon));
    }

    @Test
    public void showsTheDesksOrderAddressAsAQrCode() throws Exception {
        assertEquals("A1", activity.tvDeskName.getText().toString());
        Bitmap qrcode = ((BitmapDrawable) ((ImageView) activity.ivImg).getDrawable()).getBitmap();
        // The code holds the order address with the desk id appended.
        assertEquals(DeskTestSupport.ORDER_URL + "11", decode(qrcode));
    }

    @Test
    public void sharesOnlyThroughAnInstalledApp() throws Exception {
        share(R.id.img_wechat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        share(R.id.img_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        // Installing the QQ package makes the install check pass, so the next QQ share goes past
        // the install prompt.
        DeskTestSupport.install(activity, "com.tencent.mobileqq");
        share(R.id.img_qq);
        // QQ's SDK reports back through the screen's listener; this one has no QQ to hand on to.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheQrCodeAsAnImageFile() throws Exception {
        DeskTestSupport.click(activity.tvSave);
        // The save finishes later than the tap, so the test waits for the success prompt.
        DeskTestSupport.await(() -> "保存成功".equals(DeskTestSupport.prompt(activity)));

        // Exactly one non-empty file is expected in the QR image directory.
        File[] saved = new File(FileUtils.get().getQrimagePath()).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void offersToFetchTheTemplateAgainWhenItIsMissing() throws Exception {
        // The template id is stored before the second screen launches, so that screen loads
        // template 5.
        SharedPreUtil.saveDeskQrcodeTemplateId(5);
        // answerRaw supplies the whole reply, with code "0" and null data, so the template cannot
        // be loaded.
        support.answerRaw("shop/qrcode/desk/template/findById/5", "{\"code\":\"0\",\"msg\":\"模板不存在\",\"data\":null}");
        Intent intent = new Intent().putExtra("desk_setting_shopdeskdetails", new Gson().fromJson(DESK, ShopDeskDetailsResponse.class));
        DeskQrcodeActivity withTemplate = DeskTestSupport.launch(DeskQrcodeActivity.class, intent);
        support.awaitRequest("shop/qrcode/desk/template/findById/5", 1);
        // Idling lets the failed reply be handled before the save tap, so save finds no template.
        DeskTestSupport.idle(300);

        DeskTestSupport.click(withTemplate.tvSave);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_tips);
        assertEquals("获取二维码配置信息失败,是否重新获取?", message.getText().toString());
        DeskTestSupport.confirmDialog();
        // Confirming fetches the same template again, making two requests in all.
        DeskTestSupport.await(() -> support.requests("shop/qrcode/desk/template/findById/5").size() == 2);
    }
}
