/*
 * Serves as the category tab's action: it sends a TabChangeEvent with value 1 on the tab_type
 * topic of the default bus, and the listeners decide what follows.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.event.TabChangeEvent;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action0;

class TabChangeAction implements Action0 {

    final SubCategoryContainerViewModel owner;

    TabChangeAction(final SubCategoryContainerViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call() {
        RxBus.getDefault().send(
                new TabChangeEvent(1),
                "tab_type");
    }
}
