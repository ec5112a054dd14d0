/*
 * Runs a search when the keyboard's search action fires with a non-empty query: it resets sorting,
 * hides history, reloads goods, hides the keyboard and records the keyword in history. The search
 * action is consumed even when the query is empty; other actions are left to the system.
 */
package com.dorvanex.app.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvanex.app.manager.SearchHistoryStore;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchResultViewModel owner;

    SearchEditorActionListener(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 处理事件
            owner.keyword = v.getText().toString();
            if (Strings.isNotEmpty(owner.keyword)) {
                // Each new keyword starts again at sort type 0.
                owner.sortType = 0;
                owner.historyVm.setVisible(false);
                owner.loadGoods(true);

                Systems.hideKeyboard(owner.getContext());

                // 保存历史纪录
                SearchHistoryStore.add(owner.keyword);
                owner.historyVm.refresh();
            }

            return true;
        }

        return false;
    }
}
