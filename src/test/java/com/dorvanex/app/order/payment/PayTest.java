/*
 * Tests paying at checkout and paying an existing unpaid order again. pay() fills the cart and
 * builds CheckoutActivity through an ActivityController so it can be paused and resumed. It then
 * picks a payment and presses Pay. The server order stays at status 1 unless a test calls
 * markPaid. Wallet payments fail straight away and open the result page; the web payment hands off
 * to a browser, and the result page appears only after the checkout resumes and polls the order.
 */
package com.dorvanex.app.order.payment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.CheckoutActivity;
import com.dorvanex.app.view.activity.OrderDetailActivity;
import com.dorvanex.app.view.activity.OrderListActivity;
import com.dorvanex.app.view.activity.OrderPayResultActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.dorvanex.app.cart.CartTest.click;
import static com.dorvanex.app.cart.CartTest.put;
import static com.dorvanex.app.cart.CheckoutTest.address;
import static com.dorvanex.app.cart.CheckoutTest.choosePayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a 1000dp-high screen.
 */
@Config(qualifiers = "h1000dp")
public class PayTest extends AppTestBase {

    /**
     * The exact texts of the repay dialog from top to bottom: its title, five payments and OK,
     * with no cash on delivery among them.
     */
    static final List<String> REPAY = Arrays.asList("Choose payment method", "微信支付", "支付宝", "快捷支付",
            "支付宝（网页）", "微信（聚合）", "OK");

    /** Fills the cart, opens the checkout (kept to pause and resume it), picks the payment and pays. */
    static ActivityController<CheckoutActivity> pay(ShopState.User u, String payment) {
        // One unit of goods 102 per call, so each call makes a new order.
        put(u, "102", 1);
        ActivityController<CheckoutActivity> c = Robolectric.buildActivity(CheckoutActivity.class,
                CheckoutActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        settle(1500);
        // WeChat is selected by default, so only the other payments go through choosePayment.
        if (!payment.equals("微信支付")) {
            choosePayment(c.get(), "微信支付", payment);
        }
        click(root(c.get()), "Pay");
        settle(1500);
        return c;
    }

    static ShopState.User buyer() {
        ShopState.User u = loggedInUser();
        // The new user gets an address before checkout.
        address(u, "Li Lei", "1011", true);
        return u;
    }

    /** WeChat (no app), Alipay and Allinpay leave the order unpaid and show the failure page with its countdown and retry. */
    @Test
    public void walletPaymentsFailAndRetry() {
        ShopState.User u = buyer();
        String[] payments = {"微信支付", "支付宝", "快捷支付"};
        for (String payment : payments) {
            // The screen opened after the checkout must be the result page.
            Activity result = next(pay(u, payment).get());
            assertEquals(OrderPayResultActivity.class, result.getClass());
            // The order just made stays at 1 because the payment failed.
            assertEquals("1", u.orders.get(0).status);
            // The failure page shows a countdown starting at 60 and a Continue button.
            assertTrue(texts(root(result)).containsAll(Arrays.asList("Payment failed", "Payment failed: 60", "Continue")));
            assertFalse(texts(root(result)).contains("Payment successful"));
            if (payment.equals("支付宝")) {
                // Only Alipay is retried, and the retry fails again with a toast.
                click(root(result), "Continue");
                settle(1000);
                assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            }
        }
        // The three payments made three orders, and all of them are still unpaid.
        assertEquals(3, u.orders.size());
        assertEquals("1", u.orders.get(2).status);
    }

    /** The web payment hands the pay page to a browser; on return the app polls the order: unpaid shows failure, paid shows success. */
    @Test
    public void webPaymentPollsOrder() {
        // Registering a browser activity for http VIEW intents gives the web payment somewhere to
        // go.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, filter);
        ShopState.User u = buyer();
        // Iteration 0 leaves the order unpaid; iteration 1 marks it paid on the server before the
        // checkout comes back.
        for (int paid = 0; paid < 2; paid++) {
            ActivityController<CheckoutActivity> c = pay(u, "支付宝（网页）");
            // The pay page is handed to the browser (startActivityIfNeeded); no result page yet.
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            assertEquals("1", u.orders.get(0).status);
            if (paid == 1) {
                assertTrue(state().markPaid(String.valueOf(u.orders.get(0).id)));
            }
            // Pausing and resuming acts as the return from the browser, which makes the checkout
            // poll the order.
            c.pause().resume();
            settle(1500);
            Activity result = next(c.get());
            assertEquals(OrderPayResultActivity.class, result.getClass());
            // The success text shows only when the order is paid, and the failure text only when
            // it is not.
            assertEquals(paid == 1, texts(root(result)).contains("Payment successful"));
            assertEquals(paid == 0, texts(root(result)).contains("Payment failed"));
        }
    }

    /** Pay now in the order list and detail offers the server's payments without cash on delivery; the unpaid order stays unpaid. */
    @Test
    public void payNowOffersServerPayments() {
        ShopState.User u = buyer();
        // Leaves one unpaid order that Pay now can be offered on.
        pay(u, "微信支付");
        Activity list = start(OrderListActivity.class,
                OrderListActivity.createOrderListIntent(RuntimeEnvironment.getApplication(), 1));
        settle(1000);
        click(root(list), "Pay now");
        settle(1000);
        // Pay now in the list offers exactly the REPAY texts.
        assertEquals(REPAY, texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Activity detail = start(OrderDetailActivity.class, OrderDetailActivity.createOrderDetailIntent(
                RuntimeEnvironment.getApplication(), String.valueOf(u.orders.get(0).id)));
        settle(1000);
        click(root(detail), "Pay now");
        settle(1000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(REPAY, texts(dialog));
        // Picking Alipay and pressing OK tries the payment again, and it fails.
        click(dialog, "支付宝");
        click(dialog, "OK");
        settle(1500);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        // The new choice is stored on the order as payment 19, while the status stays 1.
        assertEquals(19, u.orders.get(0).payment);
        assertEquals("1", u.orders.get(0).status);
    }
}
