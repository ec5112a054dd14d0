/*
 * Error handler for GoodDetailViewModel. Only an error whose message is exactly "good not exists"
 * shows the good_not_exists toast and closes the activity, and any other error is ignored here.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.R;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class GoodNotExistsAction implements Action1<Throwable> {

    private final GoodDetailViewModel owner;

    GoodNotExistsAction(GoodDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        this.onError(throwable);
    }

    public void onError(Throwable throwable) {
        if (Strings.isEquals("good not exists", throwable.getMessage())) {
            ToastHelper.showMessage(owner.getContext(), owner.getContext().getString(R.string.good_not_exists));
            owner.getView().getActivity().finish();
        }
    }
}
