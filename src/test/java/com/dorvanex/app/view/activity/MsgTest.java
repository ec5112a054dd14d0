/*
 * Checks the message badge, the launch pop-up, the message center and the customer service entry
 * points against the server. badgeView finds the first shown view whose background is a
 * BadgeDrawable. badge reads that drawable's private text and visible fields by reflection, so the
 * tests can compare the shown count with the server's message list. The second test also adds an
 * order to the shared server state under its lock and then checks the after-sales service card
 * built from it.
 */
package com.dorvanex.app.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.widget.BadgeDrawable;
import com.dorvanex.stub.server.ShopState;
import com.qiyukf.unicorn.api.ProductDetail;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.dorvanex.app.favorites.FavoritesTest.click;
import static com.dorvanex.app.favorites.FavoritesTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgTest extends AppTestBase {

    /** The first visible view with a badge under root. */
    static View badgeView(View root) {
        // Goes through the views in the order all() returns them and keeps the first shown one, so
        // a hidden badge elsewhere is never picked.
        for (View v : all(root, View.class)) {
            if (v.isShown() && v.getBackground() instanceof BadgeDrawable) {
                return v;
            }
        }
        // Fails the test at once instead of returning null, so callers can use the result
        // directly.
        throw new AssertionError("no badge");
    }

    /** The badge's text, or "" while it is hidden. */
    static String badge(View root) throws Exception {
        Field text = BadgeDrawable.class.getDeclaredField("text");
        Field visible = BadgeDrawable.class.getDeclaredField("visible");
        text.setAccessible(true);
        visible.setAccessible(true);
        Object drawable = badgeView(root).getBackground();
        // While the badge is hidden, its stored text is ignored and "" is returned, which lets the
        // last check in the first test expect "".
        return (Boolean) visible.get(drawable) ? (String) text.get(drawable) : "";
    }

    /** The pop-up at launch opens its link; badge, message center and system list follow the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void popBadgeCenterAndList() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        settle(2000);
        Dialog pop = ShadowDialog.getLatestDialog();
        View dialog = pop.getWindow().getDecorView();
        // Called only for its check; the view it returns is unused.
        text(dialog, "欢迎光临");
        click(text(dialog, "OK"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(web.getStringExtra("data").endsWith("/page/promo"));
        // The badge is expected to show the number of messages the server holds for the user, as a
        // decimal string.
        String unread = String.valueOf(state().messages.size());
        assertEquals(unread, badge(root(main)));
        View icon = badgeView(root(main));
        // The header's bottom margin pads the icon's bottom.
        assertEquals(main.getResources().getDimensionPixelOffset(R.dimen.dp_5), ((View) icon.getParent()).getPaddingBottom());
        // The icon's parent has no right padding, so the badge sits against the right edge.
        assertEquals(0, ((View) icon.getParent()).getPaddingRight());
        // The badge is a red circle with a white count, drawn in the top-right corner.
        Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // The pixels can be read back only because the test runs in native graphics mode.
        icon.getBackground().setBounds(0, 0, 48, 48);
        icon.getBackground().draw(new Canvas(drawn));
        Field radius = BadgeDrawable.class.getDeclaredField("radius");
        radius.setAccessible(true);
        int r = (Integer) radius.get(icon.getBackground());
        // The point lies 2 px inside the left edge of a circle of radius r that touches the top
        // and right edges, at its centre height. For example, with r = 8 it checks pixel (34, 8).
        assertEquals(ContextCompat.getColor(main, R.color.color_main_red), drawn.getPixel(48 - 2 * r + 2, r));

        click(badgeView(root(main)));
        Activity center = next(main);
        View row = text(root(center), "System notices");
        // The unread count also shows in the same row as "System notices".
        assertTrue(texts((View) row.getParent()).contains(unread));
        click(row);
        Activity list = next(center);
        settle(1000);
        assertTrue(texts(root(list)).contains("发货通知"));
        // Clicks every text view that holds this text, not just the first one.
        for (android.widget.TextView v : all(root(list), android.widget.TextView.class)) {
            if (v.getText().toString().contains("100 积分")) {
                click(v);
            }
        }
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("data").endsWith("/page/promo"));
        SessionManager.getInstance().refreshUserInfo();
        com.dorvanex.app.manager.MessageCountManager.getInstance().fetchMessageCount();
        settle(1000);
        // After the system list has been opened, a fresh user refresh and count fetch leave the
        // badge hidden.
        assertEquals("", badge(root(main)));
    }

    /** The chat opens from the message center, the service tab, goods detail (with its card) and after-sales. */
    @Test
    public void customServiceEntries() {
        ShopState.User u = loggedInUser();
        Activity center = start(MsgCenterActivity.class);
        click(text(root(center), "Customer service"));
        Activity chat = next(center);
        assertEquals(CustomServiceActivity.class, chat.getClass());
        // Opened from the message center, the chat screen shows the not-available text.
        assertTrue(texts(root(chat)).contains("Customer service is not available."));

        MainActivity main = start(MainActivity.class);
        settle(1500);
        click(text(root(main), "Service"));
        assertEquals(CustomServiceActivity.class, next(main).getClass());

        Activity detail = start(GoodDetailActivity.class, GoodDetailActivity.newIntent(main, "102"));
        settle(1500);
        click(text(root(detail), "Service"));
        // The goods detail passes its product card as the "data" extra; its private title is read
        // by reflection.
        ProductDetail card = (ProductDetail) next(detail).getIntent().getSerializableExtra("data");
        assertEquals("Lumora 蓝牙耳机", field(card, "title"));

        ShopState.Order o = new ShopState.Order();
        ShopState.OrderLine line = new ShopState.OrderLine();
        line.goodsId = "102";
        line.name = "Lumora 蓝牙耳机";
        line.thumb = "/img/g102.png";
        line.attr = "";
        line.num = 1;
        o.lines.add(line);
        // Adding 99000 to the user's id gives an order id that differs for each user, and the
        // order number is built from it.
        o.id = 99000 + u.id;
        o.sn = "SN" + o.id;
        o.status = "4";
        o.payment = 17;
        // The order list is shared with the server, so it is changed under the same lock.
        synchronized (state()) {
            u.orders.add(o);
        }
        Activity orders = start(OrderListActivity.class, OrderListActivity.createOrderListIntent(main, 0));
        settle(1500);
        click(text(root(orders), "After-sales"));
        card = (ProductDetail) next(orders).getIntent().getSerializableExtra("data");
        // The after-sales entry sends a card whose description carries the order number.
        assertTrue(((String) field(card, "desc")).contains(o.sn));

        // After logout, both the direct start and the detail's badge lead to phone verification
        // instead of the chat.
        SessionManager.getInstance().logout();
        settle(300);
        CustomServiceActivity.startCustomService(main);
        assertEquals(VerifyPhoneActivity.class, next(main).getClass());
        click(badgeView(root(detail)));
        assertEquals(VerifyPhoneActivity.class, next(detail).getClass());
    }
}
