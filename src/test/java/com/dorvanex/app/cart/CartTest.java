/*
 * Tests the cart screen against cart lines seeded on the stub server. Static helpers, also used by
 * CheckoutTest, seed lines under the state lock, find and click views by text, confirm the latest
 * MaterialDialog, and reach a row's data binding through the activity's view model. The tests
 * cover quantity changes and deletion in edit mode, quantity bounds and rollback, edit-mode
 * toggling with the add-on offer and logout, and the empty cart.
 */
package com.dorvanex.app.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.binding.CartItemBinding;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.CartActivity;
import com.dorvanex.app.view.activity.GoodListActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTestBase {

    /** Puts a goods line into the user's cart on the server. */
    public static void put(ShopState.User u, String goodsId, int num) {
        // Under the state lock the line takes the next id from the shared counter before it joins
        // the user's cart.
        synchronized (state()) {
            ShopState.CartLine l = new ShopState.CartLine();
            l.id = state().nextId++;
            l.goodsId = goodsId;
            l.num = num;
            u.cart.add(l);
        }
    }

    /** Clicks the first visible view whose text contains the given text, or its nearest clickable parent. */
    public static void click(View root, String text) {
        press(root, text);
        // settle(800) follows so that delayed work started by the click can run before the caller
        // asserts.
        settle(800);
    }

    /** As click, but only runs what is due on the main looper now (a snackbar stays up). */
    public static void press(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view \"" + text + "\" in " + texts(root));
        }
        // Climbs from the matched text view to the nearest clickable ancestor, because the label
        // itself may not be clickable. If no ancestor is clickable, the topmost view reached is
        // clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling the main looper runs only tasks already due, so anything scheduled later, such as
        // a snackbar's dismissal, has not happened yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only text the
        // user could see matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is containment, not equality, so "Edit" also matches a longer text that
        // contains it. The depth-first order decides which view wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the positive button of the dialog on screen. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The long settle covers the server call that the confirmation triggers.
        settle(1500);
    }

    static CartItemBinding row(CartActivity a, int i) {
        // Takes item i of the view model's adapter and returns its row binding; the cast fails if
        // that item is not a cart row.
        return ((CartItemViewModel) ((CartViewModel) a.getViewModel()).getAdapter().get(i)).getView().getBinding();
    }

    static int num(ShopState.User u, int line) {
        // Reads under the same state lock that the writers take.
        synchronized (state()) {
            return u.cart.get(line).num;
        }
    }


    /** The server's rows and total; in edit mode + and − change it on the server; delete asks and removes; the last removal shows the empty view. */
    @Test
    public void editQuantitiesAndDelete() {
        ShopState.User u = loggedInUser();
        put(u, "102", 1);
        put(u, "106", 2);
        CartActivity a = start(CartActivity.class);
        settle(1000);
        assertTrue(texts(root(a)).containsAll(java.util.Arrays.asList("Total: ¥335.0", "Lumora 蓝牙耳机", "X 1",
                "Nuttlebee 每日坚果礼盒", "X 2")));
        click(root(a), "Edit");
        row(a, 0).increaseButton.performClick();
        settle(1000);
        // + on the first row raises the server quantity from 1 to 2, and the field follows.
        assertEquals(2, num(u, 0));
        assertEquals("2", row(a, 0).quantityEdit.getText().toString());
        row(a, 1).decreaseButton.performClick();
        settle(1000);
        assertEquals(1, num(u, 1));
        // After − the second line holds 1; removing it leaves only goods 102, now at index 0.
        row(a, 1).removeButton.performClick();
        confirm();
        assertEquals(1, u.cart.size());
        assertEquals("102", u.cart.get(0).goodsId);
        row(a, 0).removeButton.performClick();
        confirm();
        // Removing the last line switches the screen to the empty view.
        assertTrue(texts(root(a)).contains("Your cart is empty"));
    }

    /** − stops at 1; a typed 0 restores the shown number; a refused update restores the last confirmed one. */
    @Test
    public void quantityBounds() {
        ShopState.User u = loggedInUser();
        put(u, "102", 1);
        CartActivity a = start(CartActivity.class);
        settle(1000);
        click(root(a), "Edit");
        CartItemBinding row = row(a, 0);
        // At quantity 1, − leaves the field at 1.
        row.decreaseButton.performClick();
        settle(800);
        assertEquals("1", row.quantityEdit.getText().toString());
        // A typed 0 is rejected on Done, and the field shows 1 again.
        row.quantityEdit.setText("0");
        row.quantityEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(800);
        assertEquals("1", row.quantityEdit.getText().toString());
        row.quantityEdit.setText("3");
        row.quantityEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(1000);
        assertEquals(3, num(u, 0));
        // 9999 is refused, so the server keeps 3 and the field rolls back from 9999 to 3.
        row.quantityEdit.setText("9999");
        row.quantityEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(1000);
        assertEquals(3, num(u, 0));
        assertEquals("3", row.quantityEdit.getText().toString());
        row.increaseButton.performClick();
        settle(1000);
        assertEquals(4, num(u, 0));
        // After leaving edit mode, the row shows the new count as "X 4".
        click(root(a), "Done");
        settle(1000);
        assertTrue(texts(root(a)).contains("X 4"));
    }

    /** Edit mode toggles the label and the checkout button; the add-on row opens the gift list; logout clears the cart. */
    @Test
    public void editModeAddOnAndLogout() {
        ShopState.User u = loggedInUser();
        put(u, "107", 1);
        CartActivity a = start(CartActivity.class);
        settle(1000);
        CartViewModel vm = (CartViewModel) a.getViewModel();
        // Checkable is true outside edit mode and false inside it, so checkout is off while
        // editing.
        assertTrue(vm.footer.getCheckable().getValue());
        click(root(a), "Edit");
        assertFalse(vm.footer.getCheckable().getValue());
        click(root(a), "Done");
        assertTrue(vm.footer.getCheckable().getValue());
        // The last text on screen is taken to be the add-on offer row.
        String offer = texts(root(a)).get(texts(root(a)).size() - 1);
        assertTrue(offer, offer.contains("去凑单"));
        click(root(a), offer);
        Activity gifts = next(a);
        assertEquals(GoodListActivity.class, gifts.getClass());
        assertTrue(texts(root(gifts)).toString(), texts(root(gifts)).contains("Nuttlebee 芒果干小包"));
        // Logging out empties the adapter of the screen that is already open.
        SessionManager.getInstance().logout();
        settle(500);
        assertEquals(0, vm.getAdapter().size());
    }

    /** An empty cart shows its view and leaves checkout off. */
    @Test
    public void emptyCart() {
        loggedInUser();
        CartActivity a = start(CartActivity.class);
        settle(1000);
        assertTrue(texts(root(a)).contains("Your cart is empty"));
        // An empty cart leaves checkout off even outside edit mode.
        assertFalse(((CartViewModel) a.getViewModel()).footer.getCheckable().getValue());
    }
}
