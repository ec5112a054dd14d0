/*
 * Builds the list in code: a RecyclerView with a vertical linear layout manager becomes the
 * sheet's content, and callers fill the items through getAdapter.
 */
package io.galvafen.library.ui.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * Bottom sheet showing a vertical list of item view models.
 */
public class BottomRecyclerDialog extends BottomSheetDialog {

    private final ViewModelAdapter adapter;

    public BottomRecyclerDialog(Context context) {
        super(context);
        // The adapter inflates items with the RecyclerView's context, so the context passed here
        // is not used for inflation.
        adapter = new ViewModelAdapter(context);
        // getContext() is the dialog's own context, which carries the dialog theme.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    public ViewModelAdapter getAdapter() {
        return adapter;
    }
}
