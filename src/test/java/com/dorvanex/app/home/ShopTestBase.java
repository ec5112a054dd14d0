package com.dorvanex.app.home;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.stub.server.ShopState;

import java.util.ArrayList;
import java.util.List;

/** View lookups and clicks shared by the shop browsing tests. */
public abstract class ShopTestBase extends AppTestBase {

    /** The visible views of a type under the root, in layout order. */
    protected static <T> List<T> shown(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** Adds goods named name + 0 to name + (count - 1) to the server; the caller removes them. */
    protected static List<ShopState.Goods> addGoods(String idPrefix, String name, int count) {
        List<ShopState.Goods> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ShopState.Goods g = new ShopState.Goods();
            g.id = idPrefix + i;
            g.name = name + i;
            g.src = "/img/g90.png";
            g.stock = 5;
            added.add(g);
        }
        state().goods.addAll(added);
        return added;
    }

    /** Clicks the view showing the text, or its nearest ancestor that handles clicks. */
    protected static void click(View root, String label) {
        View v = text(root, label);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(800);
    }
}
