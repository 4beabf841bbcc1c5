/*
 * Hands pushed messages straight to PushReceiver.onReceive as the push SDK's message intents and
 * checks the receipts the server gets and what the message store keeps. Each test logs in through
 * ChainTestSupport and uses a MessagePushPresenter over the same receiver to look messages up by
 * msgId. PushHandleService's delMessageIdList is static, so setUp clears it to keep ids from an
 * earlier test out. The type and subType in each message pick its handling: order notice, rights
 * change or update notice.
 */
package com.dravivan.app.receiver;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.dravivan.app.service.PushHandleService;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.dravivan.app.ui.activity.data.TagManagerActivity;
import com.dravivan.app.ui.activity.user.AppUpdateActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.presenter.common.impl.MessagePushPresenter;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.stubserver.StubServer;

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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushed messages (order notice, permission change, update notice) handed to the app's
 * receiver, and the push service that answers and clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PushTest {

    /**
     * Receipt path: messages built with isNeedCallBack 1 are answered here, with msgId in the
     * query.
     */
    private static final String RECEIPT = "message/push/callback";
    /**
     * expireTime for messages the tests expect to stay valid; 1000L is used for the one that must
     * count as expired.
     */
    private static final long LATER = 4102444800000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;
    /**
     * One receiver per test; the store below is built over it, so the receiver and the checks
     * share one message store.
     */
    private PushReceiver receiver;
    private MessagePushPresenter store;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        ChainTestSupport.login("0");
        receiver = new PushReceiver();
        store = new MessagePushPresenter(receiver);
        PushHandleService.delMessageIdList.clear();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void push(String pushId, String content) {
        Intent intent = new Intent(MessageReceiver.ACTION_MESSAGE);
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, pushId);
        intent.putExtra(MessageReceiver.EXTRA_TITLE, "通知");
        intent.putExtra(MessageReceiver.EXTRA_CONTENT, content);
        // Calls onReceive directly on the application context, the same way each time, so the push
        // id p-1 or p-2 changes nothing; the app keys messages by msgId.
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    private static String message(String msgId, String type, String subType, long expireTime) {
        // isNeedCallBack is always 1, so every pushed message is expected to produce a receipt
        // request.
        return "{\"msgId\":\"" + msgId + "\",\"type\":\"" + type + "\",\"subType\":\"" + subType
                + "\",\"isNeedCallBack\":1,\"expireTime\":" + expireTime + ",\"content\":\"新订单\"}";
    }

    @Test
    public void anOrderNoticeIsAnsweredOnceAndClearedAMinuteLater() throws Exception {
        push("p-1", message("m-1", "600", "601", LATER));
        List<StubServer.Request> receipts = support.awaitRequests(RECEIPT, 1);
        assertTrue(receipts.get(0).query, receipts.get(0).query.contains("msgId=m-1"));
        assertNotNull(store.getMessageToId("m-1"));
        // After its receipt, m-1 is queued in delMessageIdList for deletion.
        ChainTestSupport.await(() -> PushHandleService.delMessageIdList.contains("m-1"));

        // The same message again: already known, nothing more is done.
        push("p-2", message("m-1", "600", "601", LATER));
        ChainTestSupport.idle(1000);
        assertEquals(1, support.requests(RECEIPT).size());

        // 60 s of looper time later, m-1 is gone from the store and from the delete queue.
        ChainTestSupport.idle(60000);
        assertNull(store.getMessageToId("m-1"));
        assertFalse(PushHandleService.delMessageIdList.contains("m-1"));
    }

    @Test
    public void thePushServiceAnswersAgainWhatWasNotAnsweredAndDropsWhatExpired() throws Exception {
        // A failure answer leaves both receipts unanswered, so both messages stay pending; m-2
        // carries expireTime 1000.
        support.answerRaw(RECEIPT, "{\"code\":\"0\",\"msg\":\"失败\",\"data\":null}");
        push("p-1", message("m-1", "600", "601", LATER));
        push("p-2", message("m-2", "600", "601", 1000L));
        support.awaitRequests(RECEIPT, 2);
        // The push service starts only here, after two failed receipts, so the retry pass comes
        // from the service.
        Robolectric.buildService(PushHandleService.class).create();

        // Success answer with null data, so the retry can succeed.
        support.answer(RECEIPT, "null");
        // 31 s of looper time runs the service's pass: m-1 gets its third receipt overall, while
        // m-2 is dropped from the store with no receipt.
        ChainTestSupport.idle(31000);
        List<StubServer.Request> receipts = support.awaitRequests(RECEIPT, 3);
        assertTrue(receipts.get(2).query, receipts.get(2).query.contains("msgId=m-1"));
        assertNull(store.getMessageToId("m-2"));
        assertNotNull(store.getMessageToId("m-1"));
    }

    @Test
    public void aPermissionChangeWithoutLoginRightEndsTheSession() throws Exception {
        // The rights list the app fetches after the change holds only authCode 4002.
        support.answer("merchants/staff/auth/list", "[{\"authCode\":\"4002\"}]");
        push("p-1", message("m-1", "200", "201", LATER));
        support.awaitRequests("merchants/staff/auth/list", 1);
        // The login screen is started from the application context, so that is where the test
        // looks for it.
        ChainTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The session ends with the token saved as an empty string.
        assertEquals("", SharedPreUtil.getToken());
    }

    @Test
    public void aPermissionChangeKeepingLoginRightSavesTheNewRights() throws Exception {
        // This rights list holds 4001 and 6002; the session must stay and both rights must be
        // cached.
        support.answer("merchants/staff/auth/list", "[{\"authCode\":\"4001\",\"authId\":\"a1\"},{\"authCode\":\"6002\",\"authId\":\"a2\"}]");
        push("p-1", message("m-1", "200", "201", LATER));
        support.awaitRequests("merchants/staff/auth/list", 1);
        final int[] saved = {0};
        // getAuthResponList answers through a callback, so the check is repeated until the cached
        // list holds the two rights just sent.
        ChainTestSupport.await(() -> {
            UserCache.getInstance().getAuthResponList(new com.telvotra.httpservice.CallBackIml<com.telvotra.httpservice.model.response.Response<List<com.telvotra.httpservice.model.response.staff.AuthResponse>>>() {
                @Override
                public void handlerSuccess(com.telvotra.httpservice.model.response.Response<List<com.telvotra.httpservice.model.response.staff.AuthResponse>> data) {
                    saved[0] = data.getData().size();
                }
            });
            return saved[0] == 2;
        });
        // The token set up by ChainTestSupport is left as it was.
        assertEquals("token-test", SharedPreUtil.getToken());
    }

    @Test
    public void anUpdateNoticeOpensTheUpdateScreenOverTheCurrentOne() throws Exception {
        // An open screen is needed for the update screen to open over it.
        TagManagerActivity current = ChainTestSupport.launch(TagManagerActivity.class, null);
        support.answer("opt/versions/checklastVersion", "{\"version\":\"9.9.9\",\"versionPath\":\"http://127.0.0.1/app.apk\",\"remark\":\"修复问题\"}");
        push("p-1", message("m-1", "1000", "1001", LATER));
        String body = support.awaitRequests("opt/versions/checklastVersion", 1).get(0).body;
        // The app sends its own version as currVersion "10", and the server answers with 9.9.9.
        assertTrue(body, body.contains("\"currVersion\":\"10\""));
        ChainTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        // The server's answer reaches the update screen as a parcelable extra keyed by the class's
        // simple name.
        PushAppUpdateContext context = update.getParcelableExtra(PushAppUpdateContext.class.getSimpleName());
        assertEquals("9.9.9", context.getVersion());
    }
}
