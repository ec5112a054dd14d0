/*
 * Drives the address list and edit screens against the stub shop server. Helpers seed addresses
 * directly into ShopState under its lock, find form fields by hint, open the edit screen from the
 * intent a list started, save while capturing the toast, and work the region picker dialog.
 * addAddress walks the validation order of the add form and checks both the saved record and the
 * list. editAndDelete edits an existing row, deletes one address from its edit screen after a
 * confirmation, and deletes two more at once in edit mode.
 */
package com.dorvanex.app.address;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.AddressEditActivity;
import com.dorvanex.app.view.activity.AddressManageActivity;
import com.dorvanex.app.view.activity.SettingActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.dorvanex.app.order.payment.OrderListTest.answer;
import static com.dorvanex.app.order.payment.OrderListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1600dp")
public class AddressTest extends AppTestBase {

    /** Adds an address for the user on the server; street "NAME路 1 号", phone 13700000000. */
    public static ShopState.Address address(ShopState.User u, String name, String province, String city, String district, boolean isDefault) {
        ShopState.Address a = new ShopState.Address();
        // Locking the shared state keeps the id increment and the list addition atomic for any
        // other code synchronizing on state().
        synchronized (state()) {
            // Takes the next id from the shared counter and advances it, so each seeded address
            // gets a distinct id.
            a.id = state().nextId++;
            a.consignee = name;
            a.tel = "13700000000";
            a.province = province;
            a.city = city;
            a.district = district;
            a.address = name + "路 1 号";
            a.isDefault = isDefault;
            u.addresses.add(a);
        }
        return a;
    }

    static EditText field(Activity a, String hint) {
        for (EditText e : all(a.getWindow().getDecorView(), EditText.class)) {
            // String.valueOf turns a missing hint into "null", so a field without a hint matches
            // only the hint text "null".
            if (hint.equals(String.valueOf(e.getHint()))) {
                return e;
            }
        }
        // A missing field fails the test and names the hint it looked for.
        throw new AssertionError(hint);
    }

    /** Opens the edit screen the list started; the test destroys it once it has finished, as Android would. */
    static ActivityController<AddressEditActivity> edit(Activity list) {
        // The activity is built from the intent the list last started, and the caller keeps the
        // controller. That lets the caller drive its lifecycle, as editAndDelete does when it
        // destroys the finished editor.
        ActivityController<AddressEditActivity> c = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        settle(500);
        return c;
    }

    /** Saves the form and returns the toast it shows. */
    static String save(Activity add) {
        // Resetting first makes a null return mean the save showed no toast, which the tests treat
        // as validation having passed.
        ShadowToast.reset();
        click(add, text(R.string.save));
        settle(300);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses the items at these positions in the region picker and confirms. */
    static void pick(Activity add, int... positions) {
        // The picker is opened through its "Region" text, and the latest dialog is then taken to
        // be that picker.
        click(add, "Region");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> lists = all(picker, ListView.class);
        // Position i is clicked in the i-th ListView, so arguments go in list order: pick(add, 1,
        // 1, 0) clicks item 1, item 1 and item 0 of the first three lists.
        for (int i = 0; i < positions.length; i++) {
            lists.get(i).performItemClick(null, positions[i], 0);
        }
        // The first Button in the picker is taken to be its confirm button.
        all(picker, Button.class).get(0).performClick();
        settle(100);
    }

    /**
     * The list marks the default; adding checks consignee, region, address and phone in
     * that order, then saves a new default address with the picked region, shown in the list.
     */
    @Test
    public void addAddress() {
        ShopState.User u = loggedInUser();
        // The seeded address is already the default, so the test can check that saving a new
        // default clears its flag.
        address(u, "王五", "10", "101", "1012", true);
        Activity settings = start(SettingActivity.class);
        click(settings, text(R.string.address_manage));
        Activity list = next(settings);
        assertTrue(texts(list.getWindow().getDecorView()).contains("[Default] 上海市 上海市 静安区 王五路 1 号"));
        click(list, text(R.string.add_address));
        Activity add = next(list);
        // With an empty form the first complaint is about the consignee. Each following save fills
        // one more field and expects the next message in order.
        assertEquals(text(R.string.consignee_cannot_be_null), save(add));
        field(add, "Consignee").setText("赵六");
        assertEquals(text(R.string.region_cannot_be_null), save(add));
        pick(add, 1, 1, 0);
        assertTrue(texts(add.getWindow().getDecorView()).contains("浙江省 宁波市 海曙区"));
        assertEquals(text(R.string.address_cannot_be_null), save(add));
        field(add, "Street address").setText("中山路 8 号");
        assertEquals(text(R.string.phone_cannot_be_null), save(add));
        field(add, text(R.string.phone_number)).setText("13711112222");
        click(add, "Set as default address");
        // A null toast means every check passed and the address was sent.
        assertNull(save(add));
        settle(700);
        assertTrue(add.isFinishing());
        // Index 1 is the new address because the seeded one sits at index 0. The single
        // concatenated string checks every stored field plus the old default's flag, with picks 1,
        // 1, 0 stored as region codes 20, 202 and 2021.
        ShopState.Address saved = u.addresses.get(1);
        assertEquals("赵六 13711112222 20 202 2021 中山路 8 号 true false", saved.consignee + " " + saved.tel + " " + saved.province
                + " " + saved.city + " " + saved.district + " " + saved.address + " " + saved.isDefault + " " + u.addresses.get(0).isDefault);
        List<String> texts = texts(list.getWindow().getDecorView());
        // The old address has lost its [Default] prefix and the new one has gained it.
        assertTrue(texts.containsAll(Arrays.asList("上海市 上海市 静安区 王五路 1 号", "[Default] 浙江省 宁波市 海曙区 中山路 8 号")));
    }

    /** A row opens the filled edit form that saves changes; its delete asks first; edit mode deletes several at once. */
    @Test
    public void editAndDelete() {
        ShopState.User u = loggedInUser();
        ShopState.Address a = address(u, "李四", "20", "201", "2011", true);
        ShopState.Address b = address(u, "王五", "10", "101", "1012", false);
        address(u, "孙七", "30", "301", "3011", false);
        address(u, "周八", "10", "101", "1011", false);
        Activity list = start(AddressManageActivity.class);
        // Clicking the default row opens the edit form, filled from the server record.
        click(list, "[Default] 浙江省 杭州市 西湖区 李四路 1 号");
        ActivityController<AddressEditActivity> editor = edit(list);
        Activity edit = editor.get();
        assertTrue(texts(edit.getWindow().getDecorView()).containsAll(Arrays.asList("李四", "浙江省 杭州市 西湖区")));
        EditText street = field(edit, "Street address");
        assertEquals("李四路 1 号", street.getText().toString());
        street.setText("");
        assertEquals(text(R.string.address_cannot_be_null), save(edit));
        street.setText("文三路 9 号");
        assertNull(save(edit));
        settle(700);
        // The stored record gets the new street, while its region and default flag are unchanged.
        assertEquals("文三路 9 号 20 201 2011 true", a.address + " " + a.province + " " + a.city + " " + a.district + " " + a.isDefault);
        assertTrue(texts(list.getWindow().getDecorView()).contains("[Default] 浙江省 杭州市 西湖区 文三路 9 号"));
        // The finished editor is destroyed by hand through its controller, since nothing else ends
        // its lifecycle in the test.
        editor.pause().stop().destroy();

        click(list, "上海市 上海市 静安区 王五路 1 号");
        edit = next(list);
        click(edit, "Delete");
        // Declining keeps the address on the server; only confirming removes it.
        answer(DialogAction.NEGATIVE);
        assertTrue(u.addresses.contains(b));
        click(edit, "Delete");
        answer(DialogAction.POSITIVE);
        assertFalse(u.addresses.contains(b));
        assertFalse(texts(list.getWindow().getDecorView()).contains("上海市 上海市 静安区 王五路 1 号"));

        // Edit mode relabels the button as finish and shows checkboxes for the rows.
        click(list, text(R.string.edit));
        assertTrue(texts(list.getWindow().getDecorView()).contains(text(R.string.finish)));
        List<CheckBox> boxes = all(list.getWindow().getDecorView(), CheckBox.class);
        // Checking the boxes at positions 2 and 3 selects the two rows other than a, as the final
        // assertion that only a remains confirms.
        boxes.get(2).performClick();
        boxes.get(3).performClick();
        click(list, "Delete");
        settle(800);
        // Bulk deletion leaves only the default address, and the button goes back to its edit
        // label.
        assertEquals(Arrays.asList(a), u.addresses);
        List<String> texts = texts(list.getWindow().getDecorView());
        assertTrue(texts.contains(text(R.string.edit)));
        assertFalse(texts.contains("周八"));
    }
}
