/*
 * Handles the settings dialog's negative button by loading stores again with the coordinates and
 * offset already set.
 */
package com.dorvanex.app.home;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final NearbyStoreViewModel owner;

    RetryClickListener(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.loadStores();
    }
}
