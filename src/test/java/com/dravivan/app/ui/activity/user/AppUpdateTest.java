/*
 * Checks the update screen built from a PushAppUpdateContext passed in its intent. A served file
 * is downloaded through FileDownloader, with the button disabled and progress shown while it runs.
 * When the downloaded file is refused, the screen re-enables the button, hides the progress and
 * keeps no file. Type "1" offers a cancel button. Type "0" hides it and swallows the back key, and
 * a screen opened without the extra finishes at once.
 */
package com.dravivan.app.ui.activity.user;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update screen downloads the file the server names (FileDownloader) from the stand-in
 * server, shows its progress and how it ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class AppUpdateTest {

    private static final String APK = "apk/merchant-1.0.1.apk";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // FileDownloader's service, bound in this process (Robolectric starts no service by itself).
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                service.onBind(bind));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds the update data (version 1.0.1, a download URL on the test server, a remark and the
     * given type) and starts the screen through setup, which runs its create, start and resume
     * steps.
     */
    private AppUpdateActivity open(String type) {
        PushAppUpdateContext update = new PushAppUpdateContext();
        update.setVersion("1.0.1");
        update.setVersionPath(support.server.getBaseUrl() + APK);
        update.setRemark("修复已知问题");
        update.setType(type);
        // The extra is keyed by the class's simple name, "PushAppUpdateContext".
        Intent intent = new Intent().putExtra(PushAppUpdateContext.class.getSimpleName(), update);
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheNamedFileAndRefusesOneNotSignedLikeTheApp() throws Exception {
        // 256 × 1024 = 262144 'x' characters: a whole file, but not a package.
        char[] body = new char[256 * 1024];
        Arrays.fill(body, 'x');
        support.write(APK, new String(body));
        AppUpdateActivity update = open("1");
        // Type "1" shows the cancel button.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        View progress = update.findViewById(R.id.progress);
        assertEquals(View.GONE, progress.getVisibility());

        click(update, R.id.tv_update);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(update.findViewById(R.id.tv_update).isEnabled());
        // The download is a plain GET of the named path on the server.
        assertEquals("GET", support.awaitRequest(APK, 1).method);
        // The file came whole but is no package signed like this app: it is dropped and the user
        // may try again.
        AppTestSupport.await(() -> "下载异常，请重试".equals(text(update, R.id.tv_content)));
        assertTrue(update.findViewById(R.id.tv_update).isEnabled());
        assertEquals(View.GONE, progress.getVisibility());
        // The file would be named after the version, "1.0.1.apk", in the external cache directory.
        assertFalse(new File(update.getExternalCacheDir(), "1.0.1.apk").exists());
    }

    @Test
    public void forcedUpdateCannotBeLeft() throws Exception {
        AppUpdateActivity update = open("0");
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        // onKeyDown returning true means the back key was consumed, and onBackPressed must not
        // finish the screen either.
        assertTrue(update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void withoutVersionDataTheScreenCloses() throws Exception {
        // An intent with no PushAppUpdateContext extra makes the screen finish during setup.
        AppUpdateActivity update = Robolectric.buildActivity(AppUpdateActivity.class, new Intent()).setup().get();
        assertTrue(update.isFinishing());
    }
}
