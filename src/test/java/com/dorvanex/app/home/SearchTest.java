/*
 * Tests the search screen: a keyword typed and sent with the keyboard's search action lists the
 * matching goods and is saved to SearchHistoryStore. Emptying the input shows the saved history,
 * and a history entry can be tapped to search again. The tests also cover paging of the results,
 * the empty-result view, and clearing the history through a confirm dialog. The history is cleared
 * before each test, so every test starts from "No search history".
 */
package com.dorvanex.app.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.manager.SearchHistoryStore;
import com.dorvanex.app.view.activity.SearchActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchTest extends ShopTestBase {

    @Before
    public void noHistory() {
        // The store keeps its entries between tests, so without this the blank-keyword test would
        // see old entries.
        SearchHistoryStore.clear();
    }

    private static EditText input(Activity search) {
        return shown(root(search), EditText.class).get(0);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(Activity search, String keyword) {
        input(search).setText(keyword);
        // The same search action as the keyboard's search key runs the search.
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(800);
    }

    /**
     * A keyword shows its goods and goes into the history; a history tap searches it again;
     * the end of the results loads the next page.
     */
    @Test
    public void searchAndSearchAgainFromHistory() {
        Activity search = start(SearchActivity.class);
        // The lower-case keyword still finds the "Lumora" goods, so matching ignores case.
        search(search, "lumora");
        List<String> shown = texts(root(search));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Lumora X1 智能手机", "Lumora 蓝牙耳机", "Lumora 迷你充电宝")));
        assertFalse(shown.contains("Verdana 保湿面霜"));
        search(search, "面霜");
        // With the input emptied, the screen shows the history, which holds both keywords.
        input(search).setText("");
        settle(300);
        assertTrue(texts(root(search)).containsAll(Arrays.asList("Search history", "面霜", "lumora")));
        // A history tap puts the keyword back into the input and runs its results again.
        click(root(search), "lumora");
        assertEquals("lumora", input(search).getText().toString());
        shown = texts(root(search));
        assertTrue(shown.toString(), shown.contains("Lumora 蓝牙耳机") && !shown.contains("Verdana 保湿面霜"));

        // This adds 13 goods with ids "920" to "9212"; the keyword matches only them.
        List<ShopState.Goods> added = addGoods("92", "翻页商品 ", 13);
        try {
            search(search, "翻页");
            RecyclerView results = shown(root(search), RecyclerView.class).get(0);
            // Reaching the end of the first page asks for the next one, which brings the adapter
            // to all 13.
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            settle(1000);
            assertEquals(13, results.getAdapter().getItemCount());
            results.scrollToPosition(12);
            settle(300);
            // The last goods, number 12, must be among the texts once scrolled into view.
            assertTrue(texts(root(search)).contains("翻页商品 12"));
        } finally {
            state().goods.removeAll(added);
        }
    }

    /** A blank keyword does nothing; no match shows the empty view; clearing empties the history. */
    @Test
    public void blankNoMatchAndClearHistory() {
        Activity search = start(SearchActivity.class);
        // A blank keyword saves nothing, so the history view stays empty.
        search(search, "");
        assertTrue(texts(root(search)).contains("No search history"));
        search(search, "没有这种商品");
        assertTrue(texts(root(search)).contains("No matching products"));
        input(search).setText("");
        settle(300);
        // Clearing asks for confirmation first; the history is emptied only by the dialog's
        // positive button.
        click(root(search), "Clear history");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle(300);
        assertTrue(texts(root(search)).contains("No search history"));
        // The stored list is emptied as well as the view.
        assertTrue(SearchHistoryStore.load().list.isEmpty());
    }
}
