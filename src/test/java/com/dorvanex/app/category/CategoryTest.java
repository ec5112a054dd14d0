/*
 * Drives the category tab of the main screen against the stub shop server: it switches the pager
 * to that tab, reads the texts shown and clicks category names, then checks which children appear
 * and which screen opens. The second test adds a childless root to the shared server state and
 * removes it in a finally block, so later tests see the usual tree.
 */
package com.dorvanex.app.category;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorvanex.app.home.ShopTestBase;
import com.dorvanex.app.view.activity.GoodListActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends ShopTestBase {

    /** The category tab of a freshly started main screen. */
    private static View categoryTab(MainActivity main) {
        // Page 1 of the first shown pager is taken as the category tab, and the fragment at index
        // 1 is read afterwards, so the two orders must agree.
        shown(root(main), ViewPager.class).get(0).setCurrentItem(1);
        settle(1000);
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** Roots with the first root's children; another root loads its own; a child opens its goods. */
    @Test
    public void browseCategories() {
        MainActivity main = start(MainActivity.class);
        View tab = categoryTab(main);
        List<String> shown = texts(tab);
        // Before any click, the roots and the first root's children 手机 and 配件 are shown, while
        // 美妆's child 护肤 is not yet loaded.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("数码", "美妆", "食品", "手机", "配件")));
        assertFalse(shown.contains("护肤"));
        click(tab, "美妆");
        shown = texts(tab);
        assertTrue(shown.toString(), shown.contains("护肤") && shown.contains("彩妆") && !shown.contains("手机"));
        click(tab, "彩妆");
        Activity list = next(main);
        assertEquals(GoodListActivity.class, list.getClass());
        assertTrue(texts(root(list)).toString(), texts(root(list)).contains("Verdana 丝绒口红"));
    }

    /** A root without children shows the empty placeholder; going back shows the cached page. */
    @Test
    public void emptyRootShowsPlaceholder() {
        ShopState.Category empty = new ShopState.Category();
        empty.id = "9";
        // Parent "0" puts the new category among the roots, so it appears next to 数码 with no
        // children of its own.
        empty.parent = "0";
        empty.name = "空类目";
        empty.src = "/img/cat-9.png";
        state().categories.add(empty);
        try {
            View tab = categoryTab(start(MainActivity.class));
            click(tab, "空类目");
            assertTrue(texts(tab).toString(), texts(tab).contains("No products in this category"));
            click(tab, "数码");
            assertTrue(texts(tab).contains("手机"));
            assertFalse(texts(tab).contains("No products in this category"));
        } finally {
            state().categories.remove(empty);
        }
    }
}
