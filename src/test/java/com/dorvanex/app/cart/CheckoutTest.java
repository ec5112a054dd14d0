/*
 * Tests the checkout screen reached from the cart, with addresses, cart lines and payments seeded
 * on the stub server. address adds a server address in province 10 and city 101. checkout opens
 * the cart and follows Checkout to the page, and choosePayment works the payment dialog. snackbar
 * reads the message shown just before its 隐藏 button. The tests pay with a remark and another
 * payment, check the pay button's address and payment guards, and pick a different delivery
 * address from the list.
 */
package com.dorvanex.app.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.AddressManageActivity;
import com.dorvanex.app.view.activity.CartActivity;
import com.dorvanex.app.view.activity.OrderDetailActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.galvafen.library.viewmodel.ViewModelActivity;

import static com.dorvanex.app.cart.CartTest.click;
import static com.dorvanex.app.cart.CartTest.press;
import static com.dorvanex.app.cart.CartTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1000dp")
public class CheckoutTest extends AppTestBase {

    /** Adds an address for the user on the server. */
    public static ShopState.Address address(ShopState.User u, String name, String district, boolean isDefault) {
        // Id assignment and the list addition happen under the state lock, as in the other seeding
        // helpers.
        synchronized (state()) {
            ShopState.Address a = new ShopState.Address();
            a.id = state().nextId++;
            a.consignee = name;
            a.tel = "13800000000";
            a.province = "10";
            a.city = "101";
            a.district = district;
            a.address = "1 Road";
            a.isDefault = isDefault;
            u.addresses.add(a);
            return a;
        }
    }

    /** Opens the cart and goes on to the checkout. */
    public static Activity checkout() {
        CartActivity cart = start(CartActivity.class);
        settle(1000);
        // The cart gets 1000 ms to load from the server before Checkout is clicked, and the
        // checkout page then gets 1500 ms.
        click(root(cart), "Checkout");
        Activity co = next(cart);
        settle(1500);
        return co;
    }

    /** Picks a payment in the checkout's payment dialog. */
    public static void choosePayment(Activity co, String current, String name) {
        // Clicking the current payment's text opens the dialog, where name is selected and OK
        // confirms it.
        click(root(co), current);
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, name);
        click(dialog, "OK");
    }

    /** The text of the snackbar on screen (the text before its hide button). */
    static String snackbar(Activity a) {
        List<String> t = texts(root(a));
        int i = t.lastIndexOf("隐藏");
        // i > 0 also rules out a hide text at index 0, which has nothing before it; when the text
        // is absent, lastIndexOf gives -1 and the result is null.
        return i > 0 ? t.get(i - 1) : null;
    }

    /** Address, goods, fees and payment from the server; paying with a remark creates the order and empties the cart. */
    @Test
    public void checkoutCreatesOrder() {
        ShopState.User u = loggedInUser();
        put(u, "102", 1);
        put(u, "107", 2);
        address(u, "Li Lei", "1011", true);
        Activity co = checkout();
        // Everything on the page comes from the server: the default address, both lines with their
        // quantities, the fee, the total and the default payment 微信支付.
        assertTrue(texts(root(co)).toString(), texts(root(co)).containsAll(Arrays.asList("Li Lei",
                "上海市 上海市 黄浦区 1 Road", "Lumora 蓝牙耳机", "x1", "Nuttlebee 芒果干小包", "x2", "Total: ¥218.8",
                "¥0.0", "微信支付")));
        choosePayment(co, "微信支付", "货到付款");
        assertTrue(texts(root(co)).contains("货到付款"));
        // The first EditText inside the bottom bar is taken to be the remark field.
        edit(page(co).bottomViewModel.getRootView()).setText("ring twice");
        click(root(co), "Pay");
        settle(1500);
        ShopState.Order o = u.orders.get(0);
        assertEquals("ring twice", o.remark);
        // The order records the payment picked in the dialog as 7, with status "2".
        assertEquals(7, o.payment);
        assertEquals("2", o.status);
        assertEquals(2, o.lines.size());
        assertTrue(u.cart.isEmpty());
        assertEquals(OrderDetailActivity.class, next(co).getClass());
    }

    static EditText edit(View v) {
        // A depth-first search that returns the first EditText, or null when the tree has none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    static CheckoutPageViewModel page(Activity co) {
        // The casts fail if the page is another kind of activity or has another view model.
        return (CheckoutPageViewModel) ((ViewModelActivity) co).getViewModel();
    }

    /** Paying without an address, or without a payment, shows the message and sends nothing. */
    @Test
    public void payButtonChecks() {
        ShopState.User u = loggedInUser();
        put(u, "102", 1);
        Activity co = checkout();
        assertTrue(texts(root(co)).contains("Please choose a delivery address"));
        // press is used instead of click so the snackbar is still showing when it is read.
        press(root(co), "Pay");
        assertEquals("Please choose a delivery address", snackbar(co));
        address(u, "Han Mei", "2011", true);
        List<ShopState.Payment> payments = state().payments;
        // The payments list is emptied only while the checkout loads, giving a page with no
        // payment chosen. finally restores it even if loading throws, so later code sees the real
        // list.
        state().payments = new ArrayList<>();
        try {
            co = checkout();
        } finally {
            state().payments = payments;
        }
        press(root(co), "Pay");
        assertEquals("Please choose a payment method", snackbar(co));
        // Neither guard created an order, and the cart is untouched.
        assertTrue(u.orders.isEmpty());
        assertEquals(1, u.cart.size());
    }

    /** The address row opens the address list; a pick comes back and the order goes to it. */
    @Test
    public void pickDeliveryAddress() {
        ShopState.User u = loggedInUser();
        put(u, "106", 1);
        address(u, "Li Lei", "1011", true);
        ShopState.Address other = address(u, "Han Mei", "1012", false);
        Activity co = checkout();
        click(root(co), "Li Lei");
        Activity list = next(co);
        assertEquals(AddressManageActivity.class, list.getClass());
        // Choosing the second address by its district text finishes the list and returns that
        // address to checkout.
        click(root(list), "静安区");
        assertTrue(list.isFinishing());
        settle(1000);
        assertTrue(texts(root(co)).containsAll(Arrays.asList("Han Mei", "上海市 上海市 静安区 1 Road")));
        choosePayment(co, "微信支付", "货到付款");
        click(root(co), "Pay");
        settle(1500);
        // The order carries the picked address, not the default one.
        assertEquals(other.id, u.orders.get(0).address.id);
    }
}
