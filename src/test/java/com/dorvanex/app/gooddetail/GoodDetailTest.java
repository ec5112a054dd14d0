/*
 * Tests the goods detail screen against the stub shop server on a tall screen. Helpers open a
 * detail by goods id, read the next started activity, find the favourite star by its icon, read
 * the cart badge and a button's background colour, and look up a user's cart line. The tests cover
 * the sections shown, toggling the favourite, the logged-out and sold-out states, an unknown id,
 * choosing a spec before adding to the cart, buy now and the paged comment list. Goods added to
 * the shared server state are removed in a finally block.
 */
package com.dorvanex.app.gooddetail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.home.ShopTestBase;
import com.dorvanex.app.view.activity.CartActivity;
import com.dorvanex.app.view.activity.CommentListActivity;
import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.dorvanex.app.view.dialog.SpecificationDialog;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every section of the detail is laid out. */
@Config(qualifiers = "h3000dp")
public class GoodDetailTest extends ShopTestBase {

    private static Activity open(String goodsId) {
        Activity detail = start(GoodDetailActivity.class,
                GoodDetailActivity.newIntent(RuntimeEnvironment.getApplication(), goodsId));
        settle(800);
        return detail;
    }

    private static String started(Activity from) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        // This is null when nothing was started, which lets a test assert that no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The title-bar star, found by its icon. */
    private static ImageView star(Activity detail) {
        for (ImageView image : shown(root(detail), ImageView.class)) {
            // Images without a drawable count as resource 0 and never match.
            int res = image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
            if (res == R.drawable.ic_star_normal || res == R.drawable.ic_star_selected) {
                return image;
            }
        }
        // Reaching this line fails the test, since neither star icon is on screen.
        throw new AssertionError("no star");
    }

    /** The count drawn on the footer's cart badge, or null while it is hidden. */
    private static String cartBadge(Activity detail) throws Exception {
        Object badge = detail.findViewById(R.id.iv_cart).getBackground();
        // The fields are looked up on the drawable's own class only, because getDeclaredField does
        // not search superclasses.
        Field visible = badge.getClass().getDeclaredField("visible");
        Field text = badge.getClass().getDeclaredField("text");
        visible.setAccessible(true);
        text.setAccessible(true);
        return (Boolean) visible.get(badge) ? (String) text.get(badge) : null;
    }

    private static int buttonColour(Activity detail, String label) {
        // The label's parent is the button, and its background must be a plain colour or the cast
        // fails.
        return ((ColorDrawable) ((View) text(root(detail), label).getParent()).getBackground()).getColor();
    }

    private static ShopState.CartLine line(ShopState.User user, String goodsId) {
        // Returns the first line with a matching goods id, or null when the cart has none.
        for (ShopState.CartLine l : user.cart) {
            if (l.goodsId.equals(goodsId)) {
                return l;
            }
        }
        return null;
    }

    /** The detail shows the goods' sections; the star adds and removes the favourite. */
    @Test
    public void detailShowsGoodsAndTogglesFavourite() {
        ShopState.User user = loggedInUser();
        Activity detail = open("101");
        List<String> shown = texts(root(detail));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Lumora X1 智能手机", "¥1999.00",
                "Choose specification", "Reviews (2)", "手感不错，电池耐用。")));
        // No text equal to "0" may appear anywhere on the page.
        assertFalse(shown.contains("0"));
        RecyclerView sections = shown(root(detail), RecyclerView.class).get(0);
        // The sections list's adapter must hold eleven items.
        assertEquals(11, sections.getAdapter().getItemCount());
        assertTrue(shown(root(detail), ImageView.class).size() >= 4);
        ((View) star(detail).getParent()).performClick();
        // The click above goes to the star's parent. Once the server has answered, 101 is a
        // favourite and the icon is the selected star.
        settle(1000);
        assertTrue(user.favourites.contains("101"));
        assertEquals(R.drawable.ic_star_selected, shadowOf(star(detail).getDrawable()).getCreatedFromResId());
        ((View) star(detail).getParent()).performClick();
        settle(1000);
        assertFalse(user.favourites.contains("101"));
    }

    /** Logged out the star asks for the phone; goods out of stock grey the buttons; unknown goods close. */
    @Test
    public void loggedOutSoldOutAndUnknownGoods() {
        Activity detail = open("102");
        // Goods 102 has no specification row.
        assertFalse(texts(root(detail)).contains("Choose specification"));
        ((View) star(detail).getParent()).performClick();
        // While logged out, both the star and Add to cart open phone verification instead of
        // acting.
        assertEquals(VerifyPhoneActivity.class.getName(), started(detail));
        click(root(detail), "Add to cart");
        assertEquals(VerifyPhoneActivity.class.getName(), started(detail));

        ShopState.Goods soldOut = new ShopState.Goods();
        soldOut.id = "950";
        soldOut.name = "售罄商品";
        soldOut.src = "/img/g950.png";
        // Goods 950 is added with no stock set; its Buy now button is expected to be drawn in
        // 0xFFC5C5C5.
        state().goods.add(soldOut);
        try {
            assertEquals(0xFFC5C5C5, buttonColour(open("950"), "Buy now"));
        } finally {
            state().goods.remove(soldOut);
        }

        detail = open("999");
        // For an id the server does not know, the page shows a toast and closes.
        assertEquals("This product no longer exists", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    /** The spec dialog's choice reloads the detail; add to cart then adds that spec. */
    @Test
    public void chooseSpecThenAddToCart() throws Exception {
        ShopState.User user = loggedInUser();
        Activity detail = open("101");
        click(root(detail), "Add to cart");
        // With 101's specs not yet chosen, Add to cart opens the spec dialog and adds nothing.
        assertTrue(user.cart.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpecificationDialog && dialog.isShowing());
        click(dialog.getWindow().getDecorView(), "珍珠白");
        click(dialog.getWindow().getDecorView(), "128G");
        click(dialog.getWindow().getDecorView(), "OK");
        settle(800);
        // Picking 珍珠白 and 128G reloads the detail with that choice and the price ¥2299.00, and Add
        // to cart takes colour 0xFFFF8A00.
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("已选: 珍珠白", "¥2299.00")));
        assertEquals(0xFFFF8A00, buttonColour(detail, "Add to cart"));
        click(root(detail), "Add to cart");
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        // The chosen spec reaches the server as "2,4", and the badge counts one item.
        assertEquals("2,4", line(user, "101").spec);
        assertEquals("1", cartBadge(detail));
        assertNull(started(detail));
    }

    /** Buy now adds to the server's cart and opens the cart. */
    @Test
    public void buyNowOpensCart() throws Exception {
        ShopState.User user = loggedInUser();
        Activity detail = open("102");
        click(root(detail), "Add to cart");
        click(root(detail), "Buy now");
        // Goods 102 needs no spec, so each button adds one, two in total, which the badge shows;
        // Buy now then opens the cart.
        assertEquals(2, line(user, "102").num);
        assertEquals("2", cartBadge(detail));
        assertEquals(CartActivity.class.getName(), started(detail));
    }

    /** The comment list has the rating header, the first reply of each comment and more pages. */
    @Test
    public void commentsArePaged() {
        ShopState.Goods goods = new ShopState.Goods();
        goods.id = "951";
        goods.name = "评论很多的商品";
        goods.src = "/img/g951.png";
        goods.stock = 5;
        for (int i = 0; i < 14; i++) {
            ShopState.Comment c = new ShopState.Comment();
            c.user = "用户" + i;
            // Seven ratings of 5 and seven of 4 average to (35 + 28) / 14 = 4.5, the score the
            // list header shows.
            c.rank = i < 7 ? 5 : 4;
            c.content = "评论内容 " + i;
            c.time = "2024-05-01 10:00";
            goods.comments.add(c);
        }
        ShopState.Comment reply = new ShopState.Comment();
        reply.user = "客服";
        reply.content = "谢谢";
        goods.comments.get(0).reply.add(reply);
        // The first comment gets two replies; the test checks that the first one is shown as
        // "客服:谢谢".
        goods.comments.get(0).reply.add(reply);
        state().goods.add(goods);
        try {
            Activity detail = open("951");
            click(root(detail), "Reviews");
            Activity comments = next(detail);
            assertEquals(CommentListActivity.class, comments.getClass());
            List<String> shown = texts(root(comments));
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Score 4.5", "评论内容 0", "客服:谢谢")));
            RecyclerView list = shown(root(comments), RecyclerView.class).get(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(1000);
            // Fifteen items after scrolling match the rating header plus all fourteen comments, so
            // the second page was loaded.
            assertEquals(15, list.getAdapter().getItemCount());
        } finally {
            state().goods.remove(goods);
        }
    }
}
