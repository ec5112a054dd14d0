/*
 * Order list tests, plus the helpers the other order tests import. order() makes a real order
 * through the app's OrderApi against the stub server, then sets its status directly in ShopState.
 * list() opens an OrderListActivity of a given type, while click() and answer() act on screens and
 * dialogs and then settle. rows() and started() read back what the list shows and what it
 * launched. Tests here use list type 1 for unpaid, 2 for to-receive and 3 for finished orders.
 */
package com.dorvanex.app.order.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.address.AddressTest;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ApiResponse;
import com.dorvanex.app.model.OrderCreated;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.CustomServiceActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.OrderCommentActivity;
import com.dorvanex.app.view.activity.OrderListActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends AppTestBase {

    /** Puts the goods in the user's cart, creates an order through the app's OrderApi and gives it the status. */
    public static ShopState.Order order(ShopState.User u, String status, String... goodsIds) {
        // The order needs an address: one is added only when the user has none, and the first
        // address is used in either case.
        if (u.addresses.isEmpty()) {
            AddressTest.address(u, "张三", "20", "201", "2011", true);
        }
        // Cart lines and nextId change while holding the state's lock, so other code locking the
        // same object sees them change together.
        synchronized (state()) {
            for (String id : goodsIds) {
                ShopState.CartLine l = new ShopState.CartLine();
                // nextId++ gives each cart line its own id.
                l.id = state().nextId++;
                l.goodsId = id;
                l.num = 1;
                u.cart.add(l);
            }
        }
        // Blocks on the first response so the order exists before its status is overwritten; 17
        // and null are passed as given.
        ApiResponse<OrderCreated> created = ApiFactory.createService(OrderApi.class)
                .createOrder(17, String.valueOf(u.addresses.get(0).id), null).toBlocking().first().getData();
        // A non-zero code fails the test with the server's message.
        assertEquals(created.getMsg(), 0, created.getCode());
        ShopState.Order o = state().order(created.getInfo().getInfo().getOrderId());
        // The status is written straight into the server state, bypassing the app, so any status
        // can be set up.
        o.status = status;
        return o;
    }

    /** Clicks the clickable view holding the first text view with this text, as a user would. */
    public static void click(Activity a, String text) {
        // Checks text views in the order all() returns them and acts on the first exact match.
        for (TextView t : all(a.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(t.getText().toString())) {
                View v = t;
                // Climbs to the nearest ancestor with a click listener; a CompoundButton ends the
                // climb because it handles its own clicks.
                while (!v.hasOnClickListeners() && !(v instanceof CompoundButton)) {
                    v = (View) v.getParent();
                }
                v.performClick();
                settle(300);
                return;
            }
        }
        // If no text view matches, the test fails with the text as the message.
        throw new AssertionError(text);
    }

    /** Presses the given button of the confirm dialog on screen. */
    public static void answer(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        // The longer wait lets the request behind the button, and any reload it causes, finish.
        settle(1200);
    }

    static Activity list(int type) {
        return start(OrderListActivity.class, OrderListActivity.createOrderListIntent(RuntimeEnvironment.getApplication(), type));
    }

    /** The order ids of the list's rows, top down. */
    static List<String> rows(Activity list) {
        List<String> ids = new ArrayList<>();
        for (Object row : ((OrderListViewModel) ((OrderListActivity) list).getViewModel()).getAdapter()) {
            // Each row is an OrderViewModel, read in adapter order from top to bottom.
            ids.add(((OrderViewModel) row).getOrderId());
        }
        return ids;
    }

    static String started(Activity a) {
        // Takes the next started activity off the shadow's queue, so successive calls each see a
        // newer one.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** From the Me tab each entry shows the server's orders of its state; cancel asks, then cancels. */
    @Test
    public void listsByStateAndCancel() {
        ShopState.User u = loggedInUser();
        ShopState.Order unpaid = order(u, "1", "106", "107");
        // Besides the unpaid order, one order is made for each of statuses 2, 3 and 4.
        String shipped = String.valueOf(order(u, "2", "106").id);
        String received = String.valueOf(order(u, "3", "107").id);
        String commented = String.valueOf(order(u, "4", "107").id);
        String id = String.valueOf(unpaid.id);
        MainActivity main = start(MainActivity.class);
        click(main, text(R.string.tab_me_text));
        int[] entries = {R.string.all_orders, R.string.finished, R.string.delivering, R.string.paying};
        // Expected rows per entry: all orders lists them newest first, finished shows only status
        // 3, delivering only status 2 and paying only status 1.
        String[][] shown = {{commented, received, shipped, id}, {received}, {shipped}, {id}};
        Activity list = null;
        for (int i = 0; i < entries.length; i++) {
            click(main, text(entries[i]));
            // Each entry starts a new list activity; the one kept after the loop is the paying
            // list.
            list = next(main);
            assertEquals(Arrays.asList(shown[i]), rows(list));
        }
        // The unpaid row shows its number, both goods names, the total 87.90 and the unpaid
        // status.
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(Arrays.asList(list.getString(R.string.order_num, unpaid.sn),
                "Nuttlebee 每日坚果礼盒", "Nuttlebee 芒果干小包", "¥87.90", text(R.string.order_status_unpaid))));
        click(list, text(R.string.order_cancel));
        // Declining leaves the order at 1; accepting below cancels it to 5.
        answer(DialogAction.NEGATIVE);
        assertEquals("1", unpaid.status);
        click(list, text(R.string.order_cancel));
        answer(DialogAction.POSITIVE);
        assertEquals("5", unpaid.status);
        assertEquals(0, rows(list).size());
        // The emptied list shows its empty message.
        assertTrue(texts(list.getWindow().getDecorView()).contains(text(R.string.order_empty)));
    }

    /**
     * To-receive rows track shipment (web page, or a toast without one) and confirm receipt,
     * which leaves the filtered list; finished rows open the comment screen and customer service;
     * a cancel the server refuses leaves the row as it was.
     */
    @Test
    public void receiveTrackCommentServiceAndRefusedCancel() {
        ShopState.User u = loggedInUser();
        String untracked = String.valueOf(order(u, "2", "106").id);
        ShopState.Order tracked = order(u, "1", "107");
        // Only this order goes through markPaid, and it is the one whose tracking opens a page;
        // the other order was set to 2 directly.
        state().markPaid(String.valueOf(tracked.id));
        ShopState.Order unpaid = order(u, "1", "106");
        Activity list = list(2);
        // The newer order is listed first.
        assertEquals(Arrays.asList(String.valueOf(tracked.id), untracked), rows(list));
        click(list, text(R.string.order_check_deliver));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page address ends in the tracking path with this order's sn.
        assertTrue(web.getStringExtra("data").endsWith("/page/track?sn=" + tracked.sn));
        click(list, text(R.string.order_confirm_receive));
        answer(DialogAction.POSITIVE);
        assertEquals("3", tracked.status);
        // Confirming receipt removes the row from the to-receive list.
        assertEquals(Arrays.asList(untracked), rows(list));
        click(list, text(R.string.order_check_deliver));
        // The remaining order has no tracking page, so a toast appears and nothing starts.
        assertEquals(text(R.string.deliver_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        list = list(3);
        click(list, text(R.string.order_comment_good));
        assertEquals(OrderCommentActivity.class.getName(), started(list));
        click(list, text(R.string.order_after_service));
        assertEquals(CustomServiceActivity.class.getName(), started(list));

        list = list(1);
        // The order is paid after the list has loaded, so the server refuses the cancel and the
        // order stays at 2.
        state().markPaid(String.valueOf(unpaid.id));
        click(list, text(R.string.order_cancel));
        answer(DialogAction.POSITIVE);
        assertEquals("2", unpaid.status);
        assertEquals(Arrays.asList(String.valueOf(unpaid.id)), rows(list));
        // The row still shows the unpaid status it was loaded with.
        assertTrue(texts(list.getWindow().getDecorView()).contains(text(R.string.order_status_unpaid)));
    }
}
