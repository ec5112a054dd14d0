/*
 * Drives the goods list screen through each list type passed to open with a title and an id: a
 * category, gifts, hot goods and a brand. Prices are read as the shown texts that start with ¥, in
 * layout order, so each assertion checks both which goods appear and their order. Header taps
 * re-sort the list, and a goods tap is checked by the detail activity it starts. The paging test
 * adds goods to the shared server state and always removes them in finally, so later tests see the
 * usual catalogue.
 */
package com.dorvanex.app.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.GoodListActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class GoodListTest extends ShopTestBase {

    private static Activity open(String title, String id, int type) {
        // The int is the list type; the tests pass 0 for a category, 1 for gifts, 2 for hot goods
        // and 3 for a brand.
        return start(GoodListActivity.class,
                GoodListActivity.newIntent(RuntimeEnvironment.getApplication(), title, id, type));
    }

    /** The prices of the goods shown, in order. */
    private static List<String> prices(Activity list) {
        List<String> out = new ArrayList<>();
        // Every visible text is scanned, so goods names and header labels are dropped by the ¥
        // prefix alone.
        for (String t : texts(root(list))) {
            if (t.startsWith("¥")) {
                out.add(t);
            }
        }
        return out;
    }

    /** A category list follows each sort of the header; a goods tap opens its detail. */
    @Test
    public void categoryListSorts() {
        Activity list = open("数码", "1", 0);
        // Category 1 first shows its three goods by price, highest first.
        assertEquals(Arrays.asList("¥1999.00", "¥199.00", "¥59.00"), prices(list));
        // The first Price tap sorts from low to high, and the next tap reverses it, so each tap
        // flips the direction.
        click(root(list), "Price");
        assertEquals(Arrays.asList("¥59.00", "¥199.00", "¥1999.00"), prices(list));
        click(root(list), "Price");
        assertEquals(Arrays.asList("¥1999.00", "¥199.00", "¥59.00"), prices(list));
        // Sales also flips on each tap: its second order is the exact reverse of its first.
        click(root(list), "Sales");
        assertEquals(Arrays.asList("¥59.00", "¥1999.00", "¥199.00"), prices(list));
        click(root(list), "Sales");
        assertEquals(Arrays.asList("¥199.00", "¥1999.00", "¥59.00"), prices(list));
        // click climbs from the name's text view to the nearest ancestor with a click listener,
        // which here is the goods card.
        click(root(list), "Lumora 迷你充电宝");
        Activity detail = next(list);
        assertEquals(GoodDetailActivity.class, detail.getClass());
        // The detail receives the goods id, not its name, in the "data" extra.
        assertEquals("103", detail.getIntent().getStringExtra("data"));
    }

    /** Gifts ignore sorting; hot and brand lists hold only their goods. */
    @Test
    public void giftHotAndBrandLists() {
        Activity gifts = open("gifts", null, 1);
        click(root(gifts), "Price");
        // The gifts stay highest-first after a Price tap, where a category list would have turned
        // to low-to-high.
        assertEquals(Arrays.asList("¥59.00", "¥9.90"), prices(gifts));
        Activity hot = open("hot", null, 2);
        click(root(hot), "Price");
        // The hot list does sort: one Price tap gives its four goods from low to high.
        assertEquals(Arrays.asList("¥68.00", "¥128.00", "¥199.00", "¥1999.00"), prices(hot));
        assertEquals(Arrays.asList("¥128.00", "¥89.00"), prices(open("brand", "2", 3)));
    }

    /** Scrolling to the end of a long brand list loads its next page. */
    @Test
    public void scrollingLoadsNextPage() {
        // This creates 14 goods with ids "900" to "9013"; brand 9 and category 99 keep them out of
        // every other list.
        List<ShopState.Goods> added = addGoods("90", "分页商品 ", 14);
        for (ShopState.Goods g : added) {
            g.brand = "9";
            g.category = "99";
            g.price = 10;
        }
        try {
            Activity list = open("brand", "9", 3);
            RecyclerView recycler = shown(root(list), RecyclerView.class).get(0);
            // Scrolling to the last item of the first page is what asks for the next page; after
            // the settle, all 14 goods must be in the adapter.
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            settle(1000);
            assertEquals(14, recycler.getAdapter().getItemCount());
        } finally {
            // Removing them in finally keeps the shared server state intact even when an assertion
            // fails.
            state().goods.removeAll(added);
        }
    }
}
