/*
 * Tests the HTTP layer in four parts: how ResponseMapper turns the server envelope into a value or
 * an error message, that the stub server accepts the app's Token.Create sign and refuses a wrong
 * one, that a stale session logs the user out and opens phone verification, and what
 * HeaderInterceptor adds to each request. In the header test, a Capture interceptor placed after
 * HeaderInterceptor records the request it sees. It then answers with a made-up 200, so nothing is
 * sent to the server.
 */
package com.dorvanex.app.http;

import android.app.Activity;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Token;
import com.dorvanex.app.view.activity.PointActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.google.gson.reflect.TypeToken;

import io.galvafen.utils.util.gson.Gsons;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HttpTest extends AppTestBase {

    /** The envelope: ret 200 with code 0 gives info, code 1 its msg, other rets their fixed messages. */
    @Test
    public void envelopeMapsToInfoOrMessage() {
        // Only ret 200 with code 0 returns info; every other case is thrown, and map turns it into
        // its message.
        assertEquals("x", map("{\"ret\":200,\"data\":{\"code\":0,\"msg\":\"\",\"info\":\"x\"}}"));
        assertEquals("good not exists", map("{\"ret\":200,\"data\":{\"code\":1,\"msg\":\"good not exists\"}}"));
        // Here the text comes from the ret code alone; the envelope has no data.
        assertEquals("参数错误", map("{\"ret\":400}"));
        assertEquals("token过期", map("{\"ret\":402}"));
        assertEquals("设备验证失败", map("{\"ret\":403}"));
        assertEquals("用户没有登录", map("{\"ret\":404}"));
        assertEquals("服务器出错", map("{\"ret\":502}"));
    }

    private static Object map(String json) {
        // The anonymous TypeToken keeps the generic type, so Gson builds an HttpResponse and not a
        // bare map.
        HttpResponse<Object> response = Gsons.getGson().fromJson(json, new TypeToken<HttpResponse<Object>>() {
        }.getType());
        try {
            // The mapper either returns info or throws a RuntimeException whose message is what
            // the test compares.
            return new ResponseMapper<>(null).call(response);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    /** The app's sign of Token.Create is accepted by the server; a wrong sign is refused. */
    @Test
    public void tokenSignAcceptedWrongSignRefused() {
        // refreshToken asks for a token with the sign the app computes; the settle lets that call
        // finish.
        SessionManager.getInstance().refreshToken();
        settle(800);
        assertNotNull(SessionManager.getInstance().getToken());
        try {
            // The timestamp and sign are made up, so the server refuses the request with ret 403,
            // which the transformer throws as "设备验证失败".
            ApiFactory.createService(UserApi.class).createToken("1700000000", "0123456789abcdef0123456789abcdef")
                    .compose(new ResponseTransformer<Token>()).toBlocking().first();
            // An AssertionError is not a RuntimeException, so the catch below does not swallow it.
            throw new AssertionError("wrong sign accepted");
        } catch (RuntimeException e) {
            assertEquals("设备验证失败", e.getMessage());
        }
    }

    /** A session the server no longer knows, or a logged-out one, logs the app out and asks for the phone. */
    @Test
    public void sessionMessagesLogOutAndOpenVerifyPhone() {
        // The loop runs twice: first the server logs the session out while the app keeps its
        // token, then the app holds a token the server never issued.
        for (int unknownToken = 0; unknownToken < 2; unknownToken++) {
            loginAsNewUser();
            if (unknownToken == 1) {
                SessionManager.getInstance().setToken("no-such-token");
            } else {
                ApiFactory.createService(UserApi.class).logout().toBlocking().first();
            }
            // Opening the points screen makes a call that needs the session; its answer must clear
            // the login and token, open phone verification and show the expiry toast.
            Activity points = start(PointActivity.class);
            settle(1000);
            assertFalse(SessionManager.getInstance().isLoggedIn());
            assertNull(SessionManager.getInstance().getToken());
            assertEquals(VerifyPhoneActivity.class.getName(),
                    shadowOf(points).getNextStartedActivity().getComponent().getClassName());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_expire_please_relogin),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    /** The header interceptor adds the current token (none when empty) and the common headers. */
    @Test
    public void headerInterceptorAddsTokenAndHeaders() throws IOException {
        // ApiFactory.headers is static and shared, so the test header is removed in finally.
        ApiFactory.headers.put("X-Test", "1");
        try {
            SessionManager.getInstance().setToken("abc");
            Request sent = send();
            // The token goes in as a query parameter; the service parameter already in the URL
            // stays.
            assertEquals("abc", sent.url().queryParameter("token"));
            assertEquals("Token.Create", sent.url().queryParameter("service"));
            assertEquals("1", sent.header("X-Test"));
            SessionManager.getInstance().setToken(null);
            // With no token, no token parameter is added at all.
            assertNull(send().url().queryParameter("token"));
        } finally {
            ApiFactory.headers.remove("X-Test");
        }
    }

    private static Request send() throws IOException {
        Capture capture = new Capture();
        // Interceptors run in the order they are added, so Capture sees the request after
        // HeaderInterceptor has changed it.
        new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(capture).build()
                .newCall(new Request.Builder().url(SERVER.getUrl() + "/dorvanex/?service=Token.Create").build())
                .execute();
        assertNotNull(capture.request);
        return capture.request;
    }

    /**
     * Records the request, then answers without calling chain.proceed, so the call ends here.
     */
    static class Capture implements Interceptor {
        Request request;

        @Override
        public Response intercept(Chain chain) {
            request = chain.request();
            // Response.Builder needs the request, protocol, code and message to build; the body is
            // empty text.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
        }
    }
}
