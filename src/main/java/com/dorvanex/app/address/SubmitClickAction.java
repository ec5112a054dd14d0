/*
 * Save-button action that calls submit on the page's form, so it needs onViewAttached to have
 * created that form.
 */
package com.dorvanex.app.address;

import android.view.View;

import rx.functions.Action1;

class SubmitClickAction implements Action1<View> {

    final AddressEditModel page;

    SubmitClickAction(AddressEditModel page) {
        this.page = page;
    }

    @Override
    public void call(View view) {
        page.form.submit();
    }
}
