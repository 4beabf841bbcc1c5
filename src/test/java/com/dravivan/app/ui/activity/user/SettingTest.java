package com.dravivan.app.ui.activity.user;

import android.app.Dialog;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import static com.dravivan.app.ui.activity.user.AccountTestSupport.click;
import static com.dravivan.app.ui.activity.user.AccountTestSupport.follow;
import static com.dravivan.app.ui.activity.user.AccountTestSupport.launch;
import static com.dravivan.app.ui.activity.user.AccountTestSupport.prompt;
import static com.dravivan.app.ui.activity.user.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the settings rows: account, version, service phone, about us and log out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountTestApp.class)
public class SettingTest {

    private static final String LAST_VERSION = "opt/versions/checklastVersion";
    private static final String LOGOUT = "user/logout";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport(folder);
        SharedPreUtil.saveAccount("13800138000");
        SharedPreUtil.saveShopId("s-1");
        SharedPreUtil.saveUser("{\"mobile\":\"13800138000\",\"shopId\":\"s-1\",\"shopName\":\"川味小馆春熙路店\","
                + "\"servicePhone\":\"4008001234\"}");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void settingRows() throws Exception {
        SettingActivity setting = launch(SettingActivity.class, null);
        assertEquals("13800138000", text(setting, R.id.tv_account));
        assertEquals("1.0", text(setting, R.id.tv_version));
        assertEquals("4008001234", text(setting, R.id.tv_service_tel));

        click(setting, R.id.rl_account);
        UserAccountActivity account = follow(setting, UserAccountActivity.class);
        assertEquals("13800138000", text(account, R.id.tv_account));
        assertEquals("川味小馆春熙路店", text(account, R.id.tv_shop_name));

        // The installed version is the newest the server knows.
        support.answer(LAST_VERSION, "{\"version\":\"1.0\",\"versionPath\":\"\",\"remark\":\"\",\"type\":\"1\"}");
        click(setting, R.id.rl_version);
        String body = support.awaitRequest(LAST_VERSION, 1).body;
        assertTrue(body, body.contains("\"shopId\":\"s-1\"") && body.contains("\"currVersion\":\"" + AppInfo.getVerCode(setting) + "\""));
        AccountTestSupport.await(() -> "已是最新版本".equals(prompt(setting)));

        click(setting, R.id.rl_service_tel);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("4008001234", ((TextView) call.findViewById(R.id.tv_main_tips)).getText().toString());
        call.dismiss();

        click(setting, R.id.rl_about_us);
        follow(setting, AboutUsActivity.class);

        click(setting, R.id.tv_logout);
        AccountTestSupport.confirmDialog();
        support.awaitRequest(LOGOUT, 1);
        AccountTestSupport.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreUtil.getToken());
        assertEquals("", SharedPreUtil.getAccount());
    }

    @Test
    public void newerVersionOpensTheUpdate() throws Exception {
        support.answer(LAST_VERSION, "{\"version\":\"1.0.1\",\"versionPath\":\"" + support.server.getBaseUrl()
                + "apk/merchant-1.0.1.apk\",\"remark\":\"修复已知问题\",\"type\":\"1\"}");
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting, R.id.rl_version);
        support.awaitRequest(LAST_VERSION, 1);
        AppUpdateActivity update = follow(setting, AppUpdateActivity.class);
        assertEquals("发现新版本 1.0.1\n修复已知问题", text(update, R.id.tv_content));
    }
}
