/*
 * Exercises the stub shop server directly through the app's API service interfaces, without any
 * screen. call blocks on an observable and takes its first response. guestToken asks for an
 * anonymous token, signed with an md5 over the method name, the current seconds and "v1". The
 * tests swap the token held by SessionManager between unknown, guest and logged-in values to check
 * the envelope and session rules. They then check goods lookup, order refusal and cart removal for
 * a fresh user.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.manager.AppUtils;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Cart;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.MsgPop;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopServerTest extends AppTestBase {

    private static <T> HttpResponse<T> call(Observable<HttpResponse<T>> request) {
        // Blocking on the first emission makes each request synchronous, and an error emission is
        // rethrown so the test fails.
        return request.toBlocking().first();
    }

    private static String guestToken() {
        // Seconds since the epoch, sent as a parameter and also used inside the signature.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature is md5 over the concatenation; a time of "123" signs the text
        // "Token.Create123v1".
        return call(ApiFactory.createService(UserApi.class).createToken(time, AppUtils.md5("Token.Create" + time + "v1")))
                .getData().getInfo().getToken();
    }

    /**
     * Every answer is an envelope; user endpoints answer ret 402 to an unknown session and 404 to a
     * guest, while anonymous ones serve both; a guest's pop-up is {"msg":null}.
     */
    @Test
    public void envelopeAndSessionRules() throws Exception {
        // The version endpoint answers normally even with a token the server never issued.
        SessionManager.getInstance().setToken("no-such-token");
        HttpResponse<?> version = call(ApiFactory.createService(AppVersionApi.class).getAppVersion());
        assertEquals(200, version.getRet());
        assertEquals(0, version.getData().getCode());
        assertNotNull(version.getData().getInfo());
        SessionManager.getInstance().setToken("other-unknown-token");
        // A user endpoint refuses an unknown session with ret 402.
        assertEquals(402, call(ApiFactory.createService(CartApi.class).getCartGoods()).getRet());

        String guest = guestToken();
        SessionManager.getInstance().setToken(guest);
        // The same endpoint answers 404 when given a valid guest token instead.
        assertEquals(404, call(ApiFactory.createService(CartApi.class).getCartGoods()).getRet());
        HttpResponse<MsgPop> pop = call(ApiFactory.createService(MessageApi.class).getSysMsgPop());
        assertEquals(200, pop.getRet());
        assertNull(pop.getData().getInfo().getMsg());
        // Reading the raw body bypasses Gson, which maps a missing msg and an explicit null alike.
        // Spaces are stripped so the JSON formatting does not matter.
        InputStream raw = new URL(SERVER.getUrl() + "/dorvanex/?service=Message.GetSysMsgPop&token=" + guest).openStream();
        assertTrue(new Scanner(raw, "UTF-8").useDelimiter("\\A").next().replace(" ", "").contains("\"info\":{\"msg\":null}"));
        raw.close();
    }

    /**
     * Unknown goods answer "good not exists"; an order for address 0 or an unknown one is refused;
     * cart lines are removed by comma-separated ids.
     */
    @Test
    public void goodsOrderAndRemovalRules() {
        SessionManager.getInstance().setToken(guestToken());
        // Starts from a guest session, then logs in a fresh user whose server record the later
        // assertions inspect.
        ShopState.User user = state().user(loginAsNewUser().getUsername());

        HttpResponse<?> unknown = call(ApiFactory.createService(GoodsApi.class).getGoodsInfo("999999", ""));
        assertEquals("good not exists", unknown.getData().getMsg());

        CartApi cart = ApiFactory.createService(CartApi.class);
        for (String id : new String[]{"102", "106"}) {
            Map<String, String> goods = new HashMap<>();
            goods.put("goods_id", id);
            assertEquals(0, call(cart.addToCart(goods)).getData().getCode());
        }
        OrderApi orders = ApiFactory.createService(OrderApi.class);
        int payment = state().payments.get(0).payment;
        // Address 0 and an id the user does not have both get a 200 envelope with a nonzero code,
        // and no order is stored.
        for (String address : new String[]{"0", "424242"}) {
            HttpResponse<?> refused = call(orders.createOrder(payment, address, ""));
            assertEquals(200, refused.getRet());
            assertTrue(refused.getData().getCode() != 0);
        }
        assertTrue(user.orders.isEmpty());

        Cart lines = call(cart.getCartGoods()).getData().getInfo();
        assertEquals(2, lines.getGoods().size());
        StringBuilder ids = new StringBuilder();
        for (Good good : lines.getGoods()) {
            // Joins the cart ids with commas and no trailing separator; ids 5 and 6 give "5,6".
            ids.append(ids.length() == 0 ? "" : ",").append(good.getCartId());
        }
        assertEquals(0, call(cart.removeCartGoods(ids.toString())).getData().getCode());
        assertTrue(user.cart.isEmpty());
    }
}
