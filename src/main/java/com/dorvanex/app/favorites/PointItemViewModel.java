/*
 * Wraps one Point as a list row. The constructor builds a PointRecordView from the point once, and
 * the item_point layout reads it through getItem. PointListViewModel.addPoints creates one such
 * row for each loaded point.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemPointBinding;
import com.dorvanex.app.itemview.PointRecordView;
import com.dorvanex.app.itemview.impl.PointRecordViewImpl;
import com.dorvanex.app.model.Point;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class PointItemViewModel extends BaseViewModel<ViewInterface<ItemPointBinding>> {
    private PointRecordView item;

    public PointItemViewModel(Point point) {
        item = new PointRecordViewImpl.Builder().bind(point).build();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_point;
    }

    @Override
    public void onViewAttached(View view) {
    }

    public PointRecordView getItem() {
        return item;
    }
}
