/*
 * Tests the order comment screen, reached from order detail and from the finished order list.
 * Orders are made on the stub server at status 3, and the screen shows one rating bar and one text
 * box per goods. Submit sends them, after which ShopState holds status 4 and the stored comments.
 * Activity results are not delivered automatically, so each test hands the comment screen's result
 * back to the screen that opened it.
 */
package com.dorvanex.app.order.payment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.OrderDetailActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dorvanex.app.order.payment.OrderListTest.click;
import static com.dorvanex.app.order.payment.OrderListTest.list;
import static com.dorvanex.app.order.payment.OrderListTest.order;
import static com.dorvanex.app.order.payment.OrderListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Both tests run on a 360dp by 1600dp screen.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class OrderCommentTest extends AppTestBase {

    /** A rating and text per goods (empty text sends the default) go to the server; the detail then shows it reviewed. */
    @Test
    public void commentFromDetail() {
        // The two goods, 106 and 107, give the comment screen two rating bars and two text boxes.
        ShopState.Order o = order(loggedInUser(), "3", "106", "107");
        Activity detail = start(OrderDetailActivity.class,
                OrderDetailActivity.createOrderDetailIntent(RuntimeEnvironment.getApplication(), String.valueOf(o.id)));
        click(detail, text(R.string.order_comment_good));
        Activity comment = next(detail);
        View root = comment.getWindow().getDecorView();
        assertEquals(2, all(root, RatingBar.class).size());
        // Only the first goods is rated and described; the second keeps its defaults, which the
        // check below reads as rank 5 with the default text.
        all(root, RatingBar.class).get(0).setRating(3);
        all(root, EditText.class).get(0).setText("味道很好");
        settle(100);
        // Four typed characters against a limit of 250 show the counter 4/250.
        assertTrue(texts(root).contains("4/250"));
        click(comment, "Submit");
        settle(1000);
        assertEquals("4", o.status);
        // The goods at positions 5 and 6 in the server state each hold the new comment as their
        // first one.
        ShopState.Comment first = state().goods.get(5).comments.get(0);
        ShopState.Comment second = state().goods.get(6).comments.get(0);
        assertEquals("3 味道很好 5 好评!", first.rank + " " + first.content + " " + second.rank + " " + second.content);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());
        // The detail started the comment screen for a result; that intent is taken back and
        // answered with RESULT_OK, which makes the detail reload.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle(800);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Status: " + text(R.string.order_status_finished_commented)));
    }

    /** From the list: a comment the server refuses keeps the screen open; once sent, the finished list drops the row. */
    @Test
    public void commentFromListAfterRefusal() {
        ShopState.Order o = order(loggedInUser(), "3", "107");
        Activity list = list(3);
        click(list, text(R.string.order_comment_good));
        Activity comment = next(list);
        // Setting the order to 4 without going through the app makes the server refuse the
        // comment.
        o.status = "4";
        click(comment, "Submit");
        settle(1000);
        assertFalse(comment.isFinishing());
        // The refused submit neither finishes the screen nor sets RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(comment).getResultCode());
        // Once the order is back at 3, the same open screen can submit again, and this time it
        // succeeds.
        o.status = "3";
        click(comment, "Submit");
        settle(1000);
        assertEquals("4", o.status);
        assertTrue(comment.isFinishing());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle(300);
        // List type 3 shows finished, uncommented orders, so the commented order is gone after the
        // reload.
        assertEquals(0, rows(list).size());
    }
}
