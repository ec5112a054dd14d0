/*
 * Walks a newly registered user through the personal info page: choosing a gender in a dialog and
 * replacing the avatar. For the avatar, a prepared file is picked through a system property, and
 * the crop request is answered by writing the output file the page asked for. The test then checks
 * the stub server's stored path, the session's avatar URL, the uploaded bytes and the toast. write
 * is the small file helper used for both files.
 */
package com.dorvanex.app.favorites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static com.dorvanex.app.account.AccountTest.click;
import static com.dorvanex.app.account.AccountTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoTest extends AppTestBase {

    /** Gender choice is saved and shown; the avatar is picked, cropped, uploaded and shown. */
    @Test
    public void genderAndAvatar() throws Exception {
        UserInfo info = loginAsNewUser();
        Activity page = start(PersonalInfoActivity.class);
        assertTrue(find(page, info.getUsername()).isShown());
        assertTrue(find(page, page.getString(R.string.unknown)).isShown());
        click(find(page, page.getString(R.string.gender)));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.female), false).performClick();
        settle(1500);
        // Female is stored on the server as sex "2".
        assertEquals("2", state().user(info.getUsername()).sex);
        assertTrue(find(page, page.getString(R.string.female)).isShown());

        File picked = new File(page.getCacheDir(), "picked.jpg");
        write(picked, new byte[]{1, 2, 3});
        // The property is set only around the gallery click and cleared right after, so it cannot
        // leak into other tests.
        System.setProperty("dorvanex.picker.image", picked.getPath());
        click(find(page, page.getString(R.string.avatar)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), page.getString(R.string.choose_from_gallery), false).performClick();
        System.clearProperty("dorvanex.picker.image");
        settle(300);
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output location comes from the page's own intent, so the test writes its result
        // exactly where the page will read it.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        write(cropped, new byte[]{4, 5, 6, 7});
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle(2000);
        String avatar = state().user(info.getUsername()).headimg;
        assertTrue(avatar.startsWith("/upload/"));
        assertTrue(SessionManager.getInstance().avatarProperty().getValue().endsWith(avatar));
        // The upload is fetched back through the stub server; the test expects four bytes, the
        // cropped ones rather than the three picked ones.
        InputStream in = new URL(SERVER.getUrl() + avatar).openStream();
        byte[] body = new byte[8];
        assertEquals(4, in.read(body));
        in.close();
        assertArrayEquals(new byte[]{4, 5, 6, 7}, Arrays.copyOf(body, 4));
        // The cropped file is expected to be gone once the upload has finished.
        assertFalse(cropped.exists());
        assertEquals(page.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
    }

    static void write(File file, byte[] bytes) throws Exception {
        // Parent folders are made first, since the cache or crop folder may not exist yet.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
    }
}
