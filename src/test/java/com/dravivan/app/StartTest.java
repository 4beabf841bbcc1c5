/*
 * Exercises the app's start: which screen the launcher activity leads to, logging in, the main
 * screen and its authorization code, each test with a fresh AppTestSupport. setUp answers the two
 * calls the main screen needs: an empty rights list and the day's figures. splash() grants
 * permissions, builds the launcher and runs 2.5 s of looper time, after which follow() takes the
 * screen it started. The tests steer the route through the saved token or user and check the
 * requests the server saw.
 */
package com.dravivan.app;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import com.dravivan.app.ui.activity.MainActivity2;
import com.dravivan.app.ui.activity.SplashActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.CommonPromptActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.AuthCodeDialog;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.follow;
import static com.dravivan.app.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starting the app, from the launcher activity against the stand-in server: to login or to the main
 * screen, logging in, the main screen's tabs and its authorization code (logging out from the
 * settings tab is SettingTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = new AppTestSupport(folder);
        app.answer("merchants/staff/auth/list", "[]");
        // These figures are the ones the main-screen test reads back: totalAmount 123456 must show
        // as "1234" and ".56", orderNum 37 and totalMerchantMemberNum 210 as the counts.
        app.answer("reporting/pay/getOrderAndMemberStatistics",
                "{\"totalAmount\":123456,\"receiveAmount\":100000,\"orderNum\":37,"
                        + "\"totalMerchantMemberNum\":210,\"increaseMerchantMemberNum\":4}");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static Activity splash() {
        AppStart.grantPermissions();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 2.5 s of looper time before the caller looks for the next screen; follow() still
        // waits up to 10 s if none is queued yet.
        idle(2500);
        return splash;
    }

    @Test
    public void startWithoutTokenShowsLoginAndWithTokenTheMainScreen() throws Exception {
        // With an empty token the splash leads to login, and no token refresh is requested, as the
        // assertion after follow() checks.
        SharedPreUtil.saveToken("");
        follow(splash(), UserLoginActivity.class);
        assertTrue(app.requests("user/refreshToken").isEmpty());

        SharedPreUtil.saveToken("saved-token");
        // A chain's staff member (not its boss) gets the main screen too.
        SharedPreUtil.saveUser("{\"merchantType\":\"1\",\"staffRoleCode\":\"waiter\"}");
        // This saved user has merchantType "1" and a staff role, and the splash still leads to the
        // main screen.
        follow(splash(), MainActivity2.class);
        // With a saved token the app calls user/refreshToken and sends that token in the lz-token
        // header.
        assertEquals("saved-token", app.awaitRequest("user/refreshToken", 1).header("lz-token"));
    }

    @Test
    public void loginSendsTheTypedAccountSavesTheTokenAndOpensTheMainScreen() throws Exception {
        SharedPreUtil.saveToken("");
        app.write("user/login.json", "{\"code\":\"1\",\"msg\":\"成功\",\"data\":{\"mobile\":\"13800138000\","
                + "\"shopId\":\"s1\",\"merchantId\":\"m1\",\"merchantType\":\"0\",\"shopName\":\"一号店\"}}");
        UserLoginActivity login = AppTestSupport.launch(UserLoginActivity.class, null);
        AppTestSupport.type(login, R.id.et_mobile, "13800138000");
        // The login button stays disabled while only the mobile is filled and enables once the
        // password is filled too.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        AppTestSupport.type(login, R.id.et_psd, "secret1");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        click(login, R.id.btn_login);
        StubServer.Request request = app.awaitRequest("user/login", 1);
        // Passing request.body as the message shows the whole body when a field is missing.
        assertTrue(request.body, request.body.contains("\"loginName\":\"13800138000\""));
        assertTrue(request.body, request.body.contains("\"password\":\"secret1\""));
        follow(login, MainActivity2.class);
        // shopId comes from the login answer's data and must be saved.
        assertEquals("s1", SharedPreUtil.getShopId());
    }

    @Test
    public void reLoginFromTheExpiredPromptOpensTheMainScreenWhenTheShopLogoIsALink() throws Exception {
        SharedPreUtil.saveUser("{\"mobile\":\"13800138000\",\"shopId\":\"s1\"}");
        app.answer("user/login", "{\"mobile\":\"13800138000\",\"shopId\":\"s1\",\"merchantType\":\"0\","
                + "\"shopLogo\":\"http://img.example/logo.png\",\"merchantLogoPicId\":\"12\"}");
        // Launched directly with this dialog_action; confirming the prompt then makes the app send
        // user/login, which the next lines wait for.
        Activity prompt = AppTestSupport.launch(CommonPromptActivity.class,
                new Intent().putExtra("hintString", "登录已过期").putExtra("dialog_action", "9999"));
        AppTestSupport.confirmDialog();
        app.awaitRequest("user/login", 1);
        follow(prompt, MainActivity2.class);
        // merchantLogoPicId "12" is saved even though shopLogo in the same answer is a full http
        // link.
        assertEquals("12", SharedPreUtil.getLogoPicId());
    }

    @Test
    public void mainScreenShowsTodaysFiguresAndItsFourTabs() throws Exception {
        SharedPreUtil.saveToken("saved-token");
        MainActivity2 main = follow(splash(), MainActivity2.class);
        // Waits on the order count because the statistics arrive asynchronously; the other figures
        // come in the same answer, so they can be checked right after.
        AppTestSupport.await(() -> "订单数 37".equals(AppTestSupport.text(main, R.id.tv_order_num)));
        // 123456 is split two digits from the end: "1234" as the whole part and ".56" as the
        // decimals.
        assertEquals("1234", AppTestSupport.text(main, R.id.tv_total_revenue_int));
        assertEquals(".56", AppTestSupport.text(main, R.id.tv_total_revenue_decimal));
        assertEquals("会员总数 210", AppTestSupport.text(main, R.id.tv_member_count));

        BottomNavigationView bar = main.findViewById(R.id.bnView_bottom_bar);
        ViewPager pages = main.findViewById(R.id.vp_content);
        assertEquals(4, bar.getMenu().size());
        for (int i = 0; i < 4; i++) {
            // Selecting item i must move the pager to page i, for i from 0 to 3; 400 ms of looper
            // time lets the posted page change run.
            bar.setSelectedItemId(bar.getMenu().getItem(i).getItemId());
            idle(400);
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void authorizationCodeRefusedSaysSoInItsDialog() throws Exception {
        // Code "0" makes the authorization-code call fail with its message.
        app.fail("shop/auth/code/getAndCreateAuthCode", "0", "无权限");
        // Built directly, without the splash, because only the dialog's failure text is checked.
        MainActivity2 main = AppTestSupport.launch(MainActivity2.class, null);
        click(main, R.id.tv_authorization_code);
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AuthCodeDialog);
        assertEquals("获取授权码失败，请稍后重试", AppTestSupport.dialogText(R.id.tv_fial));
        assertEquals("授权码每2分钟自动刷新一次", AppTestSupport.dialogText(R.id.tv_desc));
    }
}
