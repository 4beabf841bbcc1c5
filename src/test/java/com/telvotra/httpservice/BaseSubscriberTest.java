/*
 * Runs the real UserHttp.getAuthList call against a local StubServer, which answers with JSON
 * files kept in a temporary folder. The outcome list records, in order, which CallBack methods
 * run. Each test first writes the answer file with answer, then callAndWait starts the call and
 * pumps the main looper until finish has been recorded. The test then checks the stored response
 * or throwable and the server's request log. A code of "1" reaches handlerSuccess, a code of "0"
 * reaches fail, bizCode "9999" also clears the saved token, and a refused connection becomes error
 * 400.
 */
package com.telvotra.httpservice;

import com.dravivan.app.AppTestApp;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A real API call (UserHttp.getAuthList) through RetrofitManager, the interceptors and
 * BaseSubscriber to the stand-in server, and the outcomes BaseSubscriber maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class BaseSubscriberTest {

    /**
     * Used twice: as the request path the server logs and as the file path, under data, of the
     * answer the server serves.
     */
    private static final String AUTH_LIST = "merchants/staff/auth/list";

    /**
     * A fresh folder for each test, which JUnit deletes afterwards, so one test's answer file or
     * request log never reaches another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private File data;
    private final List<String> outcome = new ArrayList<>();
    private Response<List<AuthResponse>> response;
    private CustomThrowable throwable;

    @Before
    public void setUp() throws Exception {
        // Answer files go under data, while the request log sits beside it in the folder root.
        data = folder.newFolder("data");
        server = StubServer.start(0, data, new File(folder.getRoot(), "requests.log"));
        // Taken from the running server rather than built from the port argument 0.
        // resetSingletons then drops any Retrofit instance built for an earlier test's server.
        AppTestApp.baseUrl = server.getBaseUrl();
        HttpTestSupport.resetSingletons();
        // The token the lz-token header is checked against, and the one needLogin expects to be
        // cleared.
        SharedPreUtil.saveToken("token-42");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * mkdirs is needed because AUTH_LIST holds nested folders, so the file lands at
     * data/merchants/staff/auth/list.json.
     */
    private void answer(String json) throws Exception {
        File file = new File(data, AUTH_LIST + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void callAndWait() throws Exception {
        UserHttp.getAuthList(false, new CallBack<Response<List<AuthResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<AuthResponse>> r) {
                response = r;
                outcome.add("success");
            }

            @Override
            public void fail(String bizCode, Response<List<AuthResponse>> r) {
                response = r;
                outcome.add("fail:" + bizCode);
            }

            @Override
            public void error(CustomThrowable customThrowable) {
                throwable = customThrowable;
                outcome.add("error:" + customThrowable.getErrorCode());
            }

            @Override
            public void finish() {
                outcome.add("finish");
            }
        });
        // Callbacks arrive on the main looper, which Robolectric runs only when idled. Waiting for
        // finish works because it is recorded after every other outcome.
        HttpTestSupport.await(() -> outcome.contains("finish"));
    }

    @Test
    public void successReachesHandlerWithParsedDataAndServerGetsHeaders() throws Exception {
        answer("{\"code\":\"1\",\"msg\":\"成功\",\"data\":[{\"authCode\":\"4001\",\"authName\":\"APP登录\",\"groupCode\":\"APP_PC_GROUP\"}]}");

        callAndWait();

        // Exactly one outcome method runs, and finish comes after it.
        assertEquals("[success, finish]", outcome.toString());
        assertEquals("4001", response.getData().get(0).getAuthCode());
        assertEquals("APP登录", response.getData().get(0).getAuthName());
        StubServer.Request request = server.getRequests().get(0);
        assertEquals("GET", request.method);
        assertEquals("/" + AUTH_LIST, request.path);
        // The saved token goes out as lz-token and the fixed system value as lz-system.
        assertEquals("token-42", request.header("lz-token"));
        assertEquals("mch", request.header("lz-system"));
        // No shop chosen yet: the empty header is not sent.
        assertNull(request.header("lz-shopId"));
    }

    @Test
    public void failureCodeGoesToFailWithTheMessage() throws Exception {
        answer("{\"code\":\"0\",\"msg\":\"没有权限\",\"data\":null}");

        callAndWait();

        // fail's first argument is the response code "0", not a bizCode; this answer has none.
        assertEquals("[fail:0, finish]", outcome.toString());
        assertEquals("没有权限", response.getMsg());
        // A plain failure leaves the saved token untouched.
        assertEquals("token-42", SharedPreUtil.getToken());
    }

    @Test
    public void needLoginGoesToFailAndDropsTheToken() throws Exception {
        answer("{\"code\":\"0\",\"bizCode\":\"9999\",\"msg\":\"登录已失效\",\"data\":null}");

        callAndWait();

        // Even with bizCode "9999", fail still receives the code "0"; the bizCode is only
        // available on the response.
        assertEquals("[fail:0, finish]", outcome.toString());
        assertEquals("9999", response.getBizCode());
        // The 9999 answer clears the saved token, which then reads back as an empty string.
        assertEquals("", SharedPreUtil.getToken());
    }

    @Test
    public void refusedConnectionIsANetworkError() throws Exception {
        // Stopping the server first means the connection is refused before any request reaches the
        // log.
        server.stop();

        callAndWait();

        // A refused connection never reaches fail. It becomes error code 400, which finish still
        // follows.
        assertEquals("[error:400, finish]", outcome.toString());
        assertEquals("网络连接异常，请检查您的网络状态", throwable.getErrorMessage());
        assertTrue(server.getRequests().isEmpty());
    }
}
