// Stand-in for com.bigkoo.pickerview.OptionsPickerView of the Android-PickerView library, which no
// registry serves. Written for this build; lists stand in for the wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog with three linked lists (items shown by toString()). Choosing in one list refreshes
 * the lists below it; the confirm button hands the three indexes to the listener.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private final int[] indexes = new int[3];
    private OnOptionsSelectListener listener;
    private Dialog dialog;
    private final ListView[] lists = new ListView[3];

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /**
     * Sets the three levels. With linkage the second level is the list of the chosen first item
     * and the third that of the chosen second item; without, the first list of each is shown.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
    }

    /** Lists do not wrap around, so this has no effect. */
    public void setCyclic(boolean cyclic) {
    }

    /** Chooses the items at these indexes, each clamped to its list. */
    public void setSelectOptions(int option1, int option2, int option3) {
        indexes[0] = clamp(option1, level(0).size());
        indexes[1] = clamp(option2, level(1).size());
        indexes[2] = clamp(option3, level(2).size());
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        refresh(0);
        dialog.show();
    }

    private Dialog createDialog() {
        LinearLayout columns = new LinearLayout(context);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new PickerLevelClickListener(this, i));
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new PickerConfirmListener(this));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(columns);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog created = new Dialog(context);
        created.setContentView(root);
        return created;
    }

    /** Chooses an item of one level; the levels below restart at their first item. */
    void select(int level, int position) {
        indexes[level] = position;
        for (int i = level + 1; i < indexes.length; i++) {
            indexes[i] = 0;
        }
        refresh(level + 1);
    }

    void confirm() {
        dialog.dismiss();
        if (listener != null) {
            listener.onOptionsSelect(indexes[0], indexes[1], indexes[2]);
        }
    }

    /** Shows the items of this level and those below, with the chosen ones checked. */
    private void refresh(int from) {
        for (int i = from; i < lists.length; i++) {
            lists[i].setAdapter(new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_single_choice, level(i)));
            lists[i].setItemChecked(indexes[i], true);
            lists[i].setSelection(indexes[i]);
        }
    }

    private List<T> level(int level) {
        if (level == 0) {
            return options1 == null ? Collections.<T>emptyList() : options1;
        }
        int first = linkage ? indexes[0] : 0;
        if (level == 1) {
            return options2 == null ? Collections.<T>emptyList() : options2.get(first);
        }
        return options3 == null ? Collections.<T>emptyList() : options3.get(first).get(linkage ? indexes[1] : 0);
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    /** Hears the confirmed choice. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
