/*
 * Applies one page of point records to the list: it clears the adapter for a first page, appends
 * the points with month headers, advances offset and ends load-more.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.PointList;

import rx.functions.Action1;

class LoadSuccessAction implements Action1 {
    final PointListViewModel viewModel;

    LoadSuccessAction(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onPointsLoaded(PointList pointList) {
        // Checked before offset is advanced. Moving the increment above this would stop the list from
        // ever clearing.
        if (viewModel.offset == 0) {
            viewModel.getAdapter().clear();
            viewModel.getAdapter().notifyDataSetChanged();
        }
        viewModel.addPoints(pointList.getList());
        // offset counts loaded points, not pages: two batches of 20 leave it at 40 for the next
        // request.
        viewModel.offset += pointList.getList().size();
        // Passes true only when this batch is empty.
        viewModel.getAdapter().onFinishLoadMore(pointList.getList().size() == 0);
        viewModel.emptyViewModel.setVisible(true);
    }

    @Override
    public void call(Object o) {
        onPointsLoaded((PointList) o);
    }
}
