package io.galvafen.library.viewmodel.view;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;

/**
 * A view living in a fragment activity or a fragment, able to host fragments.
 */
public interface FragmentActivityInterface<B extends ViewDataBinding> extends ActivityInterface<B> {

    Navigator getNavigator();

    /**
     * Gives the fragment manager for fragments shown by the view model.
     */
    interface Navigator {
        FragmentManager getFragmentManager();
    }
}
