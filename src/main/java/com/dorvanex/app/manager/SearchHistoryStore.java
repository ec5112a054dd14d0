/*
 * Keeps the search history as a static in-memory copy backed by a JSON string in Config. load
 * fills the cache lazily from Config and never returns null. add and clear write through save,
 * which updates both the cache and the stored JSON.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.SearchHistory;

import io.galvafen.library.Config;
import io.galvafen.utils.util.gson.Gsons;

/**
 * description: 管理搜索历史记录
 */
public class SearchHistoryStore {
    private static SearchHistory history;

    /**
     * Saving null empties the cache, so the next load reads Config again.
     */
    public static void clear() {
        save(null);
    }

    private static void save(SearchHistory history) {
        SearchHistoryStore.history = history;
        Config.putString("key_search_history", Gsons.toJson(history));
    }

    /**
     * 把搜索词放到历史最前面，去掉重复项
     */
    public static void add(String search) {
        SearchHistory old = load();
        SearchHistory history = new SearchHistory();

        if (contains(old, search)) {
            old.list.remove(search);
        }
        // The new term goes first, followed by the old list with its earlier copy removed. For
        // example, adding b to [a, b, c] gives [b, a, c], and adding d gives [d, a, b, c].
        history.list.add(search);
        history.list.addAll(old.list);
        save(history);
    }

    /**
     * 历史中是否已有该搜索词
     */
    private static boolean contains(SearchHistory history, String region) {
        return history.list.contains(region);
    }

    public static SearchHistory load() {
        if (history == null) {
            history = Gsons.fromJson(Config.getString("key_search_history"), SearchHistory.class);
        }

        history = history == null ? new SearchHistory() : history;

        return history;
    }
}
