/*
 * Wraps one support fragment manager as a FragmentActivityInterface.Navigator. ViewModelActivity
 * builds a new one on each getNavigator call, and it only returns the reference it was given.
 */
package io.galvafen.library.viewmodel;

import android.support.v4.app.FragmentManager;

import io.galvafen.library.viewmodel.view.FragmentActivityInterface;

/**
 * Navigator handing out a given support fragment manager.
 */
class SupportNavigator implements FragmentActivityInterface.Navigator {

    private final FragmentManager fragmentManager;

    SupportNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
