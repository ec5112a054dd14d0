/*
 * Lets onViewAttached post loadRegions to the root view, so it runs on a later main-thread pass.
 */
package com.dorvanex.app.address;

class LoadRegionsRunnable implements Runnable {

    final AddressFormModel owner;

    LoadRegionsRunnable(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadRegions();
    }
}
