/*
 * Tests the home tab of MainActivity against the stub server: the section rows, the goods grid
 * after them, the screens that taps open, grid paging, and the error view with its retry. The
 * helpers find the HomeViewModel among the activity's fragments and reach its RecyclerView through
 * the view binding. row scrolls a position into view and returns its item view. gridNames reads
 * each goods card from headerCount to the end of the adapter, and onSaleNames gives the list it
 * must equal, taken from the server state. Tests change that shared state only inside synchronized
 * (state()) and restore it in finally.
 */
package com.dorvanex.app.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.GoodListActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.MainTabsTest;
import com.dorvanex.app.view.activity.StoreListActivity;
import com.dorvanex.stub.server.ShopState;

import io.galvafen.library.viewmodel.ViewModelFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * The sections from Default.Index and the goods grid from Default.GetProducts; taps open
     * goods detail, goods lists, the store list or web pages.
     */
    @Test
    public void browseHome() {
        MainActivity main = start(MainActivity.class);
        // The wait gives the index and first grid page time to load before rows are read.
        settle(1500);
        RecyclerView list = list(main);
        String url = SERVER.getUrl();
        // Row 1 holds the entry buttons, which open web pages and the store list.
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("新品", "活动", "Partner stores", "Categories")));
        // The grid must show exactly the goods marked on sale, in the server's order.
        assertEquals(onSaleNames(), gridNames(main));

        // Clearing the queue first makes sure the intents read below come from the banner taps.
        shadowOf(main).clearNextStartedActivities();
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The banner is the first child of row 0, a horizontal RecyclerView of its own.
            RecyclerView banner = (RecyclerView) ((ViewGroup) row(list, 0)).getChildAt(0);
            banner.getChildAt(0).performClick();
            banners.add(shadowOf(main).getNextStartedActivity().getStringExtra("data"));
            // This moves the banner on by one adapter position, so the second tap hits the next
            // banner.
            banner.scrollToPosition(banner.getChildAdapterPosition(banner.getChildAt(0)) + 1);
            settle(200);
        }
        // The results are compared as sets, so the order of the two banners does not matter; one
        // opens goods 101 and the other a web page.
        assertEquals(new HashSet<>(Arrays.asList("101", url + "/page/promo")), new HashSet<>(banners));
        MainTabsTest.clickText(row(list, 1), "新品");
        assertEquals(url + "/page/new", open(main, CommonWebViewActivity.class).getStringExtra("data"));
        MainTabsTest.clickText(row(list, 1), "Partner stores");
        open(main, StoreListActivity.class);
        MainTabsTest.clickText(row(list, 3), "More");
        // The hot section's More opens a goods list of type 2.
        assertEquals(2, open(main, GoodListActivity.class).getIntExtra("good_type", 0));
        MainTabsTest.clickText(row(list, 4), "Lumora X1 智能手机");
        assertEquals("101", open(main, GoodDetailActivity.class).getStringExtra("data"));
        ((ViewGroup) ((ViewGroup) row(list, 7)).getChildAt(0)).getChildAt(1).performClick();
        Intent brand = open(main, GoodListActivity.class);
        assertEquals("2/3", brand.getStringExtra("good_list_id") + "/" + brand.getIntExtra("good_type", 0));
        MainTabsTest.clickText(row(list, 10), "Nuttlebee 芒果干小包");
        assertEquals("107", open(main, GoodDetailActivity.class).getStringExtra("data"));
        ((ViewGroup) ((ViewGroup) row(list, 12)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(url + "/page/health", open(main, CommonWebViewActivity.class).getStringExtra("data"));
        MainTabsTest.clickText(row(list, 15), "Lumora 蓝牙耳机");
        assertEquals("102", open(main, GoodDetailActivity.class).getStringExtra("data"));
    }

    /** The grid asks for the next page from the number of goods shown, until a page is empty. */
    @Test
    public void gridLoadsNextPages() {
        // The five extra goods get ids "90" to "94", so the grid has to page until the server
        // returns an empty page.
        List<ShopState.Goods> extra = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ShopState.Goods goods = new ShopState.Goods();
            goods.id = "9" + i;
            goods.name = "Paging goods " + i;
            extra.add(goods);
        }
        synchronized (state()) {
            state().goods.addAll(extra);
        }
        try {
            MainActivity main = start(MainActivity.class);
            settle(1500);
            // The 13 covers the seeded on-sale goods plus these five.
            assertEquals(13, onSaleNames().size());
            assertEquals(onSaleNames(), gridNames(main));
        } finally {
            synchronized (state()) {
                state().goods.removeAll(extra);
            }
        }
    }

    /** A failed index load leaves the network-error view, whose retry loads the home again. */
    @Test
    public void failedLoadShowsNetworkErrorAndRetryReloads() {
        // The banners are kept so they can be put back; a null list makes the index load fail.
        List<ShopState.Banner> banners = state().banners;
        synchronized (state()) {
            state().banners = null;
        }
        HomeViewModel home;
        try {
            // home is read before the state is restored, so the retry below reaches the same view
            // model.
            home = home(start(MainActivity.class));
            settle(1000);
            assertTrue(home.getEmptyContainer().isShown() && !home.getContentView().isShown());
        } finally {
            synchronized (state()) {
                state().banners = banners;
            }
        }
        // By now the banners are back, so the retry load succeeds.
        MainTabsTest.clickText(home.getEmptyContainer(), "Tap to retry");
        settle(1500);
        assertFalse(home.getEmptyContainer().isShown());
        assertTrue(texts(home.getContentView()).contains("新品"));
    }

    /**
     * Returns the view model of the first fragment whose view model is a HomeViewModel, and fails
     * the test if there is none.
     */
    static HomeViewModel home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (((ViewModelFragment) f).getViewModel() instanceof HomeViewModel) {
                return (HomeViewModel) ((ViewModelFragment) f).getViewModel();
            }
        }
        throw new AssertionError("no home");
    }

    static RecyclerView list(MainActivity main) {
        return home(main).getView().getBinding().includeRecycler.recyclerView;
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Settling lets the layout pass run; without it the holder for the new position can still
        // be null.
        list.scrollToPosition(position);
        settle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> onSaleNames() {
        List<String> names = new ArrayList<>();
        synchronized (state()) {
            // The same lock guards every change to the server state, so the list is not read while
            // it is being changed.
            for (ShopState.Goods goods : state().goods) {
                if (goods.onSale) {
                    names.add(goods.name);
                }
            }
        }
        return names;
    }

    /** The names on the goods cards after the home sections, scrolling down to the end. */
    static List<String> gridNames(MainActivity main) {
        RecyclerView list = list(main);
        List<String> names = new ArrayList<>();
        // The bound is read again on each pass, so cards appended by a later page are read in the
        // same loop.
        for (int i = home(main).headerCount; i < list.getAdapter().getItemCount(); i++) {
            names.add(texts(row(list, i)).get(0));
            // At the last known card, the wait lets the next page arrive; if it adds items, the
            // loop goes on.
            if (i + 1 == list.getAdapter().getItemCount()) {
                settle(800);
            }
        }
        return names;
    }

    static Intent open(MainActivity main, Class<?> type) {
        // getNextStartedActivity takes the oldest started intent off the queue, so each call
        // checks the next screen in order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
