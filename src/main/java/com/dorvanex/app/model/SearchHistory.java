/*
 * Keeps search history strings in a public list that starts empty, not null.
 */
package com.dorvanex.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 */
public class SearchHistory {

    public List<String> list;

    public SearchHistory() {
        this.list = new ArrayList<>();
    }

}
