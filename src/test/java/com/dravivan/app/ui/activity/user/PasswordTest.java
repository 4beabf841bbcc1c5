/*
 * Covers password recovery and account activation, which start from the login screen. Both pass
 * through mobile verification: the SMS code request, then the code check, whose token the
 * new-password screen sends with the password. It also covers changing a password from the account
 * screen and the local checks that stop a request. Passwords are sent as lowercase hex MD5, which
 * md5 recomputes so the exact query can be compared. Checks that expect no request idle briefly
 * first, so a late request would still be counted.
 */
package com.dravivan.app.ui.activity.user;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.content.Intent;
import android.view.View;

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

import java.math.BigInteger;
import java.security.MessageDigest;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.follow;
import static com.dravivan.app.AppTestSupport.launch;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forgotten password and an account's activation from the login screen (mobile, SMS code,
 * new password). Changing the password from the account screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PasswordTest {

    /**
     * FIND_CODE and CHECK_FIND_CODE serve recovery, ACTIVATE_CODE and ACTIVATE serve activation,
     * and both flows finish at SET_PASSWORD.
     */
    private static final String FIND_CODE = "user/find/mobile/code";
    private static final String CHECK_FIND_CODE = "user/validate/mobile/code";
    private static final String ACTIVATE_CODE = "user/activate/mobile/code";
    private static final String ACTIVATE = "user/activate/user";
    private static final String SET_PASSWORD = "user/set/password";
    private static final String MODIFY_PASSWORD = "user/modify/password";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static String md5(String text) throws Exception {
        // The MD5 of the text's UTF-8 bytes, written as 32 lowercase hex digits.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger(1, …) reads the digest as positive, and %032x pads with zeros; a digest
        // starting with byte 0x0f would otherwise lose its leading 0 and come out 31 digits long.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** From the login screen's link to the new password, for the code the server takes. */
    private SetPwdActivity verify(int link, String codePath, String checkPath, String title) throws Exception {
        // Opens the login screen, follows the given link to mobile verification and checks its
        // title. It sends a code to 13800138000 and enters 135790, expecting the query of each
        // request. It returns the new-password screen; the check path's answer must already be
        // registered, since its token is sent later.
        UserLoginActivity login = launch(UserLoginActivity.class, null);
        click(login, link);
        VerifyMobileActivity verify = follow(login, VerifyMobileActivity.class);
        assertEquals(title, text(verify, R.id.tv_bar_title));
        View next = verify.findViewById(R.id.tv_next);
        // Next stays disabled until a code has been typed.
        assertFalse(next.isEnabled());

        type(verify, R.id.et_mobile, "13800138000");
        click(verify, R.id.tv_send_msg);
        assertEquals("mobile=13800138000", support.awaitRequest(codePath, 1).query);
        View send = verify.findViewById(R.id.tv_send_msg);
        // The send button is disabled once the code has gone out.
        AppTestSupport.await(() -> !send.isEnabled());
        assertEquals("验证码已发送", prompt(verify));

        type(verify, R.id.et_verification_code, "135790");
        assertTrue(next.isEnabled());
        click(next);
        // The code check sends the mobile and the typed code together.
        assertEquals("mobile=13800138000&code=135790", support.awaitRequest(checkPath, 1).query);
        return follow(verify, SetPwdActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheServersToken() throws Exception {
        // The token from the code check, "reset-token-9", must come back on the password request.
        support.answer(CHECK_FIND_CODE, "{\"token\":\"reset-token-9\"}");
        SetPwdActivity setPwd = verify(R.id.tv_forget_pwd, FIND_CODE, CHECK_FIND_CODE, "找回密码");
        assertEquals("重置密码", text(setPwd, R.id.tv_bar_title));

        type(setPwd, R.id.et_enter_pwd, "abc12345");
        type(setPwd, R.id.et_enter_again_pwd, "abc12345");
        click(setPwd, R.id.tv_commit);
        StubServer.Request request = support.awaitRequest(SET_PASSWORD, 1);
        // The new password goes out as its MD5 hash, between the mobile and the token.
        assertEquals("mobile=13800138000&password=" + md5("abc12345") + "&token=reset-token-9", request.query);
        AppTestSupport.await(setPwd::isFinishing);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activatedAccountSetsItsPasswordThenLogsIn() throws Exception {
        support.answer(ACTIVATE, "{\"token\":\"activate-token-3\"}");
        // For activation, the activate call itself is the code check, and its token is passed on.
        SetPwdActivity setPwd = verify(R.id.tv_activation, ACTIVATE_CODE, ACTIVATE, "激活账号");
        assertEquals("设置密码", text(setPwd, R.id.tv_bar_title));

        type(setPwd, R.id.et_enter_pwd, "abc12345");
        type(setPwd, R.id.et_enter_again_pwd, "abc12345");
        click(setPwd, R.id.tv_commit);
        assertTrue(support.awaitRequest(SET_PASSWORD, 1).query.endsWith("&token=activate-token-3"));
        AppTestSupport.await(() -> setPwd.findViewById(R.id.tv_activate_success).getVisibility() == View.VISIBLE);
        // After activation, the commit button reads "登录", the input is hidden, and a second tap
        // only leads to login.
        assertEquals("登录", text(setPwd, R.id.tv_commit));
        assertEquals(View.INVISIBLE, setPwd.findViewById(R.id.ll_input).getVisibility());
        click(setPwd, R.id.tv_commit);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        // The second tap sent no further password request.
        assertEquals(1, support.requests(SET_PASSWORD).size());
    }

    @Test
    public void codeIsSentOnlyToAMobileNumber() throws Exception {
        VerifyMobileActivity verify = launch(VerifyMobileActivity.class, new Intent()
                .putExtra(VerifyMobileActivity.EXTRA_NAME_SMS_TYPE, VerifyMobileActivity.SMS_TYPE_FIND_PWD));
        click(verify, R.id.tv_send_msg);
        assertEquals("请输入正确的手机号", prompt(verify));
        // Ten digits is refused like an empty field; no code request leaves.
        type(verify, R.id.et_mobile, "1380013800");
        click(verify, R.id.tv_send_msg);
        assertEquals("请输入正确的手机号", prompt(verify));
        // Idling lets any request that did leave reach the server before the emptiness check.
        AppTestSupport.idle(300);
        assertTrue(support.requests(FIND_CODE).isEmpty());
    }

    @Test
    public void newPasswordNeedsSixCharactersTwiceTheSame() throws Exception {
        SetPwdActivity setPwd = launch(SetPwdActivity.class, new Intent().putExtra("mobile", "13800138000")
                .putExtra("sms_type", VerifyMobileActivity.SMS_TYPE_FIND_PWD).putExtra("token", "t"));
        View commit = setPwd.findViewById(R.id.tv_commit);
        type(setPwd, R.id.et_enter_pwd, "abc12");
        type(setPwd, R.id.et_enter_again_pwd, "abc12");
        // Five characters keep commit disabled.
        assertFalse(commit.isEnabled());
        type(setPwd, R.id.et_enter_pwd, "abc123");
        type(setPwd, R.id.et_enter_again_pwd, "abc124");
        // Six characters in each field enable commit even when the two differ; the mismatch is
        // reported only on the tap.
        assertTrue(commit.isEnabled());
        click(commit);
        assertEquals("两次输入的密码不一致", prompt(setPwd));
        AppTestSupport.idle(300);
        assertTrue(support.requests(SET_PASSWORD).isEmpty());
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() throws Exception {
        UserAccountActivity account = launch(UserAccountActivity.class, null);
        click(account, R.id.rl_modify_pwd);
        ModifyPwdActivity modify = follow(account, ModifyPwdActivity.class);
        View confirm = modify.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());

        type(modify, R.id.et_old_pwd, "old123");
        type(modify, R.id.et_new_pwd, "new12345");
        type(modify, R.id.et_confirm_pwd, "new12346");
        assertTrue(confirm.isEnabled());
        click(confirm);
        assertEquals("两次输入的密码不一致", prompt(modify));
        AppTestSupport.idle(300);
        assertTrue(support.requests(MODIFY_PASSWORD).isEmpty());

        // A confirmation with a trailing space is accepted, and the request carries the hash of
        // the new field, "new12345".
        type(modify, R.id.et_confirm_pwd, "new12345 ");
        click(confirm);
        assertEquals("oPassword=" + md5("old123") + "&password=" + md5("new12345"),
                support.awaitRequest(MODIFY_PASSWORD, 1).query);
        AppTestSupport.await(modify::isFinishing);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOldPasswordKeepsTheScreen() throws Exception {
        // The server refuses with code "0" and the message "原密码错误", which the screen shows while
        // staying open.
        support.fail(MODIFY_PASSWORD, "0", "原密码错误");
        ModifyPwdActivity modify = launch(ModifyPwdActivity.class, null);
        type(modify, R.id.et_old_pwd, "wrong1");
        type(modify, R.id.et_new_pwd, "new12345");
        type(modify, R.id.et_confirm_pwd, "new12345");
        click(modify, R.id.tv_confirm);
        support.awaitRequest(MODIFY_PASSWORD, 1);
        AppTestSupport.await(() -> "原密码错误".equals(prompt(modify)));
        assertFalse(modify.isFinishing());
    }
}
