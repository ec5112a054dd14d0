/*
 * Exercises the store screens against the test shop server: the location permission flow on the
 * store list, writing reviews on a store's detail page, and the call and home buttons. Each test
 * logs a user in, starts a screen and lets pending work run with settle. It then checks view texts
 * or the intents the shadow recorded. The tests share the server's data through state(). The
 * position is passed as a system property, which the After method clears so it cannot reach a
 * later test.
 */
package com.dorvanex.app.store;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.AddStoreCommentActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.StoreCommentListActivity;
import com.dorvanex.app.view.activity.StoreDetailActivity;
import com.dorvanex.app.view.activity.StoreListActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static com.dorvanex.app.favorites.FavoritesTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTestBase {

    /**
     * Passed to onRequestPermissionsResult as the permissions array, so index 0 lines up with the
     * single grant result in each call.
     */
    static final String[] COARSE = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @After
    public void forgetPosition() {
        // Runs after every test, including the one that never sets the property, so a position set
        // in one test never carries into the next.
        System.clearProperty("dorvanex.location");
    }

    /** Once the location permission is granted, the stores near the stand-in's position come first, with distances. */
    @Test
    public void nearbyStoresWithDistances() {
        loggedInUser();
        // The coordinates must put the first named store at 0.00km and a second store between
        // 100.00 and 199.99 km away, as the assertions below require.
        System.setProperty("dorvanex.location", "30.2800,120.1300");
        Activity main = start(MainActivity.class);
        settle(1500);
        click(text(root(main), "Partner stores"));
        Activity list = next(main);
        // Request code 14 is the one the list screen uses for location; the same code is fed back
        // below so the screen treats the result as its own.
        assertEquals(14, shadowOf(list).getLastRequestedPermission().requestCode);
        // Granting in the shadow application before the callback means any permission check the
        // screen makes afterwards agrees with the GRANTED result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE[0]);
        list.onRequestPermissionsResult(14, COARSE, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(1500);
        List<String> t = texts(root(list));
        int west = t.indexOf("联盟体验店（西湖）");
        int jingan = t.indexOf("联盟体验店（静安）");
        // The list's text is passed as the message so a failure shows every row. The nearer store
        // must appear at a lower index, which means it is listed first.
        assertTrue(t.toString(), west >= 0 && west < jingan && t.contains("0.00km"));
        // List.toString joins entries with ", ", so this matches a separate text whose value is 1,
        // two digits, a point, two digits and "km", for example ", 123.45km".
        assertTrue(t.toString(), t.toString().matches(".*, 1\\d\\d\\.\\d\\dkm.*"));
        click(text(root(list), "联盟体验店（静安）"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("store_id"));
    }

    /** Refused for good, the settings dialog's cancel still lists the stores, from 0,0. */
    @Test
    public void refusedLocationStillLists() {
        loggedInUser();
        Activity list = start(StoreListActivity.class);
        // No grant is made in the shadow application, so the permission stays refused when the
        // screen handles the DENIED result.
        list.onRequestPermissionsResult(14, COARSE, new int[]{PackageManager.PERMISSION_DENIED});
        settle(300);
        // The negative button of the newest dialog is the cancel path; the stores must still load
        // without any position.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(1500);
        assertTrue(texts(root(list)).containsAll(Arrays.asList("联盟体验店（静安）", "联盟体验店（西湖）")));
    }

    /** A review needs content; a sent one reaches the server and shows on the detail and the list. */
    @Test
    public void writeAndListComments() {
        loggedInUser();
        ShopState.Store store = null;
        // The same lock is taken wherever the tests touch the server's lists.
        synchronized (state()) {
            for (ShopState.Store s : state().stores) {
                // Keeps the last store with id "2". If there is none, store stays null and the
                // next line throws.
                store = "2".equals(s.id) ? s : store;
            }
            // Emptying the list makes the "No reviews yet" check and the later get(0) depend only
            // on what this test sends.
            store.comments.clear();
        }
        Activity detail = start(StoreDetailActivity.class,
                StoreDetailActivity.createStoreDetailIntent(RuntimeEnvironment.getApplication(), "2"));
        settle(1500);
        assertTrue(texts(root(detail)).contains("No reviews yet"));
        click(text(root(detail), "Write a review"));
        settle(300);
        // The detail starts the write screen for a result. Its intent is used both to start that
        // screen here and to return the result below.
        Intent writeIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity write = start(AddStoreCommentActivity.class, writeIntent);
        click(text(root(write), "Submit"));
        settle(1000);
        // Submitting with empty content must not reach the server.
        assertTrue(store.comments.isEmpty());
        all(root(write), EditText.class).get(0).setText("环境不错");
        all(root(write), RatingBar.class).get(0).setRating(3.6f);
        click(text(root(write), "Submit"));
        settle(1500);
        assertEquals("环境不错", store.comments.get(0).content);
        // The fractional 3.6 set on the RatingBar arrives on the server as the whole rank 4.
        assertEquals(4, store.comments.get(0).rank);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // Returns RESULT_OK to the detail screen by hand; the next check shows that the detail
        // then reloads and lists the new review.
        shadowOf(detail).receiveResult(writeIntent, Activity.RESULT_OK, null);
        settle(1500);
        assertTrue(texts(root(detail)).contains("环境不错"));
        click(text(root(detail), "All reviews"));
        Activity comments = next(detail);
        assertEquals(StoreCommentListActivity.class, comments.getClass());
        settle(1000);
        assertTrue(texts(root(comments)).contains("环境不错"));
    }

    /** Calling needs CALL_PHONE (asked for first); home opens the main screen. */
    @Test
    public void callAndHome() {
        loggedInUser();
        Activity detail = start(StoreDetailActivity.class,
                StoreDetailActivity.createStoreDetailIntent(RuntimeEnvironment.getApplication(), "1"));
        settle(1500);
        View call = text(root(detail), "Call the store");
        click(call);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        // The first tap, before CALL_PHONE is granted, must not dial; it may start nothing at all
        // or only the permission request.
        assertTrue(asked == null || !Intent.ACTION_CALL.equals(asked.getAction()));
        // Request code 12 belongs to the phone permission request.
        assertEquals(12, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number is the phone of the store with id "1" on the server.
        assertEquals("tel:555-0101", dial.getDataString());
        click(text(root(detail), "Home"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
