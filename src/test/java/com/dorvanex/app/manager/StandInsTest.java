/*
 * Checks two device features whose results come from system properties. The location comes from
 * dorvanex.location as "latitude,longitude", and the gallery pick comes from dorvanex.picker.image
 * as a file path. The nearby-stores test feeds both permission answers straight into
 * onRequestPermissionsResult. The avatar test clicks through the profile's avatar dialog using
 * clickText and find. Both properties are cleared after each test, so a value set in one test does
 * not carry into the next.
 */
package com.dorvanex.app.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.PersonalInfoActivity;
import com.dorvanex.app.view.activity.StoreListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StandInsTest extends AppTestBase {

    /**
     * The single permission the store list asks for, passed back unchanged in the simulated
     * answers.
     */
    private static final String[] COARSE = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @After
    public void clearSettings() {
        System.clearProperty("dorvanex.location");
        System.clearProperty("dorvanex.picker.image");
    }

    /**
     * Nearby stores: the screen asks for location; a permanent refusal reaches its @PermissionNo
     * method (settings dialog), a grant its @PermissionYes method, which locates at the set position
     * and lists the nearest store first.
     */
    @Test
    public void permissionAnswersThenLocatedStores() {
        System.setProperty("dorvanex.location", "30.27,120.15");
        // LocationHelper keeps the last fix in a static field, so it is reset here; the null check
        // after the refusal then reflects only this test.
        LocationHelper.lastLatLng = null;
        Activity stores = start(StoreListActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(stores).getLastRequestedPermission();
        // The answers below reuse request code 14 so that they reach the same handler the screen
        // registered.
        assertEquals(14, asked.requestCode);
        assertEquals(COARSE[0], asked.requestedPermissions[0]);

        // A denied answer takes the refusal path, which shows a dialog and leaves the location
        // unset.
        stores.onRequestPermissionsResult(14, COARSE, new int[]{PackageManager.PERMISSION_DENIED});
        settle(300);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertNull(LocationHelper.lastLatLng);

        // The grant is also recorded in the shadow application, so later permission checks by the
        // screen agree with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        stores.onRequestPermissionsResult(14, COARSE, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(1500);
        // The property "30.27,120.15" is read as latitude 30.27 and longitude 120.15.
        assertEquals(30.27, LocationHelper.lastLatLng.latitude, 1e-9);
        assertEquals(120.15, LocationHelper.lastLatLng.longitude, 1e-9);
        List<String> shown = texts(stores.getWindow().getDecorView());
        int hangzhou = shown.indexOf("联盟体验店（西湖）");
        // The first store's label must come before the second's; the full list of texts is the
        // failure message.
        assertTrue(shown.toString(), hangzhou >= 0 && hangzhou < shown.indexOf("联盟体验店（静安）"));
    }

    /** Avatar: "choose from gallery" hands the picker's file to the crop step; without one nothing starts. */
    @Test
    public void galleryPickGoesToCrop() throws Exception {
        loginAsNewUser();
        Activity info = start(PersonalInfoActivity.class);
        chooseFromGallery(info);
        // With no picker property set, choosing from the gallery starts nothing.
        assertNull(shadowOf(info).getNextStartedActivityForResult());

        File picked = new File(info.getCacheDir(), "picked.jpg");
        // The picked file has to exist on disk for the picker to hand it on.
        picked.createNewFile();
        System.setProperty("dorvanex.picker.image", picked.getPath());
        chooseFromGallery(info);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content://com.dorvanex.app.fileProvider/cache/picked.jpg", crop.getData().toString());
    }

    private static void chooseFromGallery(Activity info) {
        // Opens the avatar dialog from the profile row, then taps the gallery option inside that
        // latest dialog.
        clickText(info.getWindow().getDecorView(), info.getString(R.string.avatar));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, info.getString(R.string.choose_from_gallery));
    }

    /** Clicks the view showing the text, or its nearest ancestor that handles clicks. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        // Climbs from the label to the first ancestor that has a click listener. If none turns up
        // before the parent stops being a View, the topmost View reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(500);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null when none does.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Because of the instanceof test in the loop condition, views that are not groups skip the
        // loop.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
