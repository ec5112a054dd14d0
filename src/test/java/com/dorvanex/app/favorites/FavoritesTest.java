/*
 * UI tests for the favourites list, plus small view helpers that other tests import. click walks
 * up to a view that has a listener and calls it directly, tap sends real touch events instead, and
 * field reads private or static fields by reflection. The tests seed a logged-in user's favourites
 * in the shared server state. They open the list from the Me tab or directly and check edit mode,
 * selection, deletion on the server, paging and opening the detail.
 */
package com.dorvanex.app.favorites;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.MyCollectionActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FavoritesTest extends AppTestBase {

    /** A field read by reflection: of the object, or the static field when o is a Class. */
    public static Object field(Object o, String name) {
        try {
            Class<?> type = o instanceof Class ? (Class<?>) o : o.getClass();
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            // Reflection needs a null receiver for a static field; reflective failures become an
            // AssertionError, so the calling test fails.
            return f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger tap: down and up, which reaches click listeners only of clickable views. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events hit point (1, 1) of the view, 10 ms apart, and share one down time, so they
        // form a single gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(200);
    }

    /** Clicks the nearest view, from v up, that has a click listener. */
    public static void click(View v) {
        // Some ancestor must have a listener; otherwise the walk runs past the root and fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(300);
    }

    /** Edit mode, select one, delete it on the server; select all and none; tap opens detail. */
    @Test
    public void editSelectDeleteAndOpen() {
        ShopState.User u = loggedInUser();
        // The list belongs to the shared server state, so it is changed under that state's lock.
        synchronized (state()) {
            u.favourites.addAll(Arrays.asList("101", "102", "106"));
        }
        Activity main = start(com.dorvanex.app.view.activity.MainActivity.class);
        settle(1000);
        click(text(root(main), "Me"));
        settle(1000);
        click(text(root(main), "Favourites"));
        Activity a = next(main);
        settle(1500);
        View root = root(a);
        click(text(root, "Edit"));
        TextView deleteButton = text(root, "Delete");
        // With nothing selected yet, Delete leaves all three favourites on the server.
        tap(deleteButton);
        assertEquals(3, u.favourites.size());
        click(text(root, "Lumora 蓝牙耳机"));
        settle(300);
        tap(deleteButton);
        settle(1500);
        // Selecting one item and deleting removes 102 on the server, leaving 101 and 106 in their
        // original order.
        assertEquals(Arrays.asList("101", "106"), u.favourites);
        assertFalse(texts(root).contains("Lumora 蓝牙耳机"));
        click(text(root, "Edit"));
        CheckBox all = (CheckBox) root.findViewById(com.dorvanex.app.R.id.checkbox_select_all);
        all.performClick();
        settle(300);
        for (CheckBox box : all(root, CheckBox.class)) {
            assertTrue(box.isChecked());
        }
        click(text(root, "Lumora X1 智能手机"));
        settle(300);
        // Unchecking one item's box must also clear select-all.
        assertFalse(all.isChecked());
        click(text(root, "Done"));
        click(text(root, "Lumora X1 智能手机"));
        assertEquals(GoodDetailActivity.class, next(a).getClass());
    }

    /** A user without favourites sees the empty view; a longer list loads its next page. */
    @Test
    public void emptyAndPaged() {
        loggedInUser();
        MyCollectionActivity a = start(MyCollectionActivity.class);
        settle(1500);
        assertNotNull(text(root(a), "No favourites yet"));
        click(text(root(a), "Edit"));
        assertFalse(texts(root(a)).contains("Done"));

        ShopState.User u = loggedInUser();
        synchronized (state()) {
            // Ids cycle through 101 to 108: i = 9 gives 101 + 1 = 102, so duplicates occur and all
            // twelve are still counted.
            for (int i = 0; i < 12; i++) {
                u.favourites.add(String.valueOf(101 + i % 8));
            }
        }
        a = start(MyCollectionActivity.class);
        settle(1500);
        RecyclerView list = all(root(a), RecyclerView.class).get(0);
        // Scrolling to the last row makes the list fetch its next page; twelve rows afterwards
        // means both pages were loaded.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(1500);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
