/*
 * Opens order detail from a list row and checks its content and actions. Each test makes an order
 * on the stub server, opens a list by type and clicks the row's order number to reach the detail.
 * It then acts there and confirms with answer(). The order's status in ShopState changes, and both
 * the detail and the list still open behind it must show the change.
 */
package com.dorvanex.app.order.payment;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.CustomServiceActivity;
import com.dorvanex.app.view.activity.OrderListActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.dorvanex.app.order.payment.OrderListTest.answer;
import static com.dorvanex.app.order.payment.OrderListTest.click;
import static com.dorvanex.app.order.payment.OrderListTest.list;
import static com.dorvanex.app.order.payment.OrderListTest.order;
import static com.dorvanex.app.order.payment.OrderListTest.rows;
import static com.dorvanex.app.order.payment.OrderListTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h1600dp")
public class OrderDetailTest extends AppTestBase {

    /** A list row opens the order's address, status, goods and fees; cancel reloads it and updates the list. */
    @Test
    public void detailShowsOrderAndCancels() {
        ShopState.Order o = order(loggedInUser(), "1", "106", "107");
        Activity list = list(0);
        // The row is found by its formatted order number.
        click(list, list.getString(R.string.order_num, o.sn));
        Activity detail = next(list);
        List<String> texts = texts(detail.getWindow().getDecorView());
        // The fees add up as 68.00 plus 9.90 for the two goods, plus 10.00 shipping, giving the
        // total 87.90.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张三", "13700000000", "张三路 1 号",
                "Status: " + text(R.string.order_status_unpaid), "Nuttlebee 每日坚果礼盒", "Nuttlebee 芒果干小包",
                "¥68.00", "¥9.90", "Shipping", "¥10.00", "Total", "¥87.90")));
        click(detail, text(R.string.order_cancel));
        // Confirming the dialog sends the cancel, and the order moves to status 5.
        answer(DialogAction.POSITIVE);
        assertEquals("5", o.status);
        texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("Status: " + text(R.string.order_status_cancelled)));
        // The reloaded detail no longer offers cancel.
        assertFalse(texts.contains(text(R.string.order_cancel)));
        // The list behind the detail has updated its first row without being reopened.
        OrderListViewModel rows = (OrderListViewModel) ((OrderListActivity) list).getViewModel();
        assertEquals(text(R.string.order_status_cancelled), ((OrderViewModel) rows.getAdapter().get(0)).getStatusText());
    }

    /** Track shipment and confirm receipt act as in the list; the reload shows the new state and the list drops it. */
    @Test
    public void detailConfirmsReceipt() {
        ShopState.Order o = order(loggedInUser(), "1", "106");
        // markPaid moves the order forward so that the type 2 list includes it.
        state().markPaid(String.valueOf(o.id));
        Activity list = list(2);
        click(list, list.getString(R.string.order_num, o.sn));
        Activity detail = next(list);
        click(detail, text(R.string.order_check_deliver));
        // started() takes the started activity off the queue, so the later check sees only the
        // customer service screen.
        assertEquals(CommonWebViewActivity.class.getName(), started(detail));
        click(detail, text(R.string.order_confirm_receive));
        answer(DialogAction.POSITIVE);
        assertEquals("3", o.status);
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("Status: " + text(R.string.order_status_finished_uncommented),
                text(R.string.order_comment_good), text(R.string.order_after_service))));
        assertFalse(texts.contains(text(R.string.order_confirm_receive)));
        // After receipt is confirmed, the type 2 list is empty.
        assertEquals(0, rows(list).size());
        click(detail, text(R.string.order_after_service));
        assertEquals(CustomServiceActivity.class.getName(), started(detail));
    }
}
