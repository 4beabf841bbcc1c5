/*
 * Drives the settings screen and the main screen's settings tab under Robolectric, checking what
 * each row shows and where a tap on it leads. setUp stores the account, shop id and user JSON
 * before any screen starts, so the rows read from stored data. The version check and logout are
 * the only requests: each is answered or waited for on the stub server by path. Canned answers
 * must be registered before the tap or launch that sends the request. Otherwise the app would meet
 * an unanswered path.
 */
package com.dravivan.app.ui.activity.user;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravivan.app.ui.activity.MainActivity2;
import com.dravivan.app.ui.fragment.main.SettingFragment;
import com.framework.common.utils.AppInfo;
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

import java.util.Arrays;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.follow;
import static com.dravivan.app.AppTestSupport.launch;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings rows (the settings screen and the main screen's settings tab): account,
 * version, service phone, about us and log out. The update check that the two run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class SettingTest {

    /**
     * Paths on the stub server, used both to register canned answers and to wait for the app's
     * requests.
     */
    private static final String LAST_VERSION = "opt/versions/checklastVersion";
    private static final String LOGOUT = "user/logout";

    /**
     * JUnit makes a new folder for every test and removes it afterwards, so each test's support
     * starts from its own folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // Seeded before launch, because every test asserts on values a screen shows as soon as it
        // is created.
        SharedPreUtil.saveAccount("13800138000");
        SharedPreUtil.saveShopId("s-1");
        // The shop name and service phone come only from this stored user, since no request in
        // these tests returns them.
        SharedPreUtil.saveUser("{\"mobile\":\"13800138000\",\"shopId\":\"s-1\",\"shopName\":\"川味小馆春熙路店\","
                + "\"servicePhone\":\"4008001234\"}");
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so every support built in setUp is stopped.
        support.stop();
    }

    @Test
    public void settingRows() throws Exception {
        SettingActivity setting = launch(SettingActivity.class, null);
        assertEquals("13800138000", text(setting, R.id.tv_account));
        // The version row is expected to show "1.0", the same value the first version answer
        // reports, which makes the check end in the up-to-date prompt.
        assertEquals("1.0", text(setting, R.id.tv_version));
        assertEquals("4008001234", text(setting, R.id.tv_service_tel));

        click(setting, R.id.rl_account);
        UserAccountActivity account = follow(setting, UserAccountActivity.class);
        assertEquals("13800138000", text(account, R.id.tv_account));
        assertEquals("川味小馆春熙路店", text(account, R.id.tv_shop_name));

        // The installed version is the newest the server knows.
        support.answer(LAST_VERSION, "{\"version\":\"1.0\",\"versionPath\":\"\",\"remark\":\"\",\"type\":\"1\"}");
        // The tap sends the version check; the answer was registered just above for that reason.
        click(setting, R.id.rl_version);
        String body = support.awaitRequest(LAST_VERSION, 1).body;
        // The body must carry the stored shop id and the version code AppInfo reports for this
        // context; the body is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"shopId\":\"s-1\"") && body.contains("\"currVersion\":\"" + AppInfo.getVerCode(setting) + "\""));
        // Waits for the prompt rather than asserting at once, because the answer is handled after
        // the request returns.
        AppTestSupport.await(() -> "已是最新版本".equals(prompt(setting)));

        // The phone permission can be granted (in the system settings) only if the app declares it.
        assertTrue(Arrays.asList(setting.getPackageManager().getPackageInfo(setting.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        // Granted before the tap, as the test expects the confirmation dialog and then the dial
        // intent with no permission request in between.
        shadowOf(setting.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(setting, R.id.rl_service_tel);
        assertEquals("4008001234", AppTestSupport.dialogText(R.id.tv_main_tips));
        AppTestSupport.confirmDialog();
        // Confirming starts an activity whose data is a tel: URI built from the stored service
        // phone.
        assertEquals("tel:4008001234", shadowOf(setting).getNextStartedActivity().getDataString());

        click(setting, R.id.rl_about_us);
        follow(setting, AboutUsActivity.class);

        click(setting, R.id.tv_logout);
        // Logout asks first; only after confirming is the logout request sent, the login screen
        // opened, and the stored token and account reset to empty strings.
        AppTestSupport.confirmDialog();
        support.awaitRequest(LOGOUT, 1);
        follow(setting, UserLoginActivity.class);
        assertEquals("", SharedPreUtil.getToken());
        assertEquals("", SharedPreUtil.getAccount());
    }

    @Test
    public void newerVersionOpensTheUpdate() throws Exception {
        // Registered before launch; versionPath points at the stub server's own base URL.
        support.answer(LAST_VERSION, "{\"version\":\"1.0.1\",\"versionPath\":\"" + support.server.getBaseUrl()
                + "apk/merchant-1.0.1.apk\",\"remark\":\"修复已知问题\",\"type\":\"1\"}");
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting, R.id.rl_version);
        support.awaitRequest(LAST_VERSION, 1);
        AppUpdateActivity update = follow(setting, AppUpdateActivity.class);
        // The update text is the fixed heading, a space, the answered version, a newline and the
        // remark.
        assertEquals("发现新版本 1.0.1\n修复已知问题", text(update, R.id.tv_content));
    }

    @Test
    public void settingsTabOfTheMainScreen() throws Exception {
        MainActivity2 main = launch(MainActivity2.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bnView_bottom_bar)).setSelectedItemId(R.id.item_settings);
        // Lets the tab switch and its fragment transaction run before the fragment list is read.
        AppTestSupport.idle(0);
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                // If no SettingFragment is attached, tab stays null and the first text call below
                // fails.
                tab = fragment.getView();
            }
        }
        assertEquals("13800138000", text(tab, R.id.tv_account));
        assertEquals("4008001234", text(tab, R.id.tv_service_tel));

        click(tab.findViewById(R.id.rl_account));
        assertEquals("川味小馆春熙路店", text(follow(main, UserAccountActivity.class), R.id.tv_shop_name));
        click(tab.findViewById(R.id.rl_about_us));
        follow(main, AboutUsActivity.class);

        click(tab.findViewById(R.id.tv_logout));
        AppTestSupport.confirmDialog();
        support.awaitRequest(LOGOUT, 1);
        follow(main, UserLoginActivity.class);
        assertEquals("", SharedPreUtil.getToken());
    }

    @Test
    public void mainScreenOffersANewerVersion() throws Exception {
        // No tap on the version row here: the main screen sends the check by itself on launch.
        support.answer(LAST_VERSION, "{\"version\":\"2.0.0\",\"versionPath\":\"" + support.server.getBaseUrl()
                + "apk/merchant-2.0.0.apk\",\"remark\":\"新增店铺公告\",\"type\":\"0\"}");
        MainActivity2 main = launch(MainActivity2.class, null);
        support.awaitRequest(LAST_VERSION, 1);
        AppUpdateActivity update = follow(main, AppUpdateActivity.class);
        assertEquals("发现新版本 2.0.0\n新增店铺公告", text(update, R.id.tv_content));
        // With type "0" the update screen hides its cancel view, unlike the type "1" answers
        // above.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
    }
}
