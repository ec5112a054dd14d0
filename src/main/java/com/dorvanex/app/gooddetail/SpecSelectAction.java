/*
 * Receives the spec id chosen in the specification dialog, stores it on the view model and reloads
 * the detail, so later cart requests send that spec.
 */
package com.dorvanex.app.gooddetail;

import rx.functions.Action1;

class SpecSelectAction implements Action1<String> {
    final GoodDetailViewModel viewModel;

    SpecSelectAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onSpecSelected(String specId) {
        viewModel.specId = specId;
        viewModel.loadGoodDetail();
    }

    @Override
    public void call(String specId) {
        onSpecSelected(specId);
    }
}
