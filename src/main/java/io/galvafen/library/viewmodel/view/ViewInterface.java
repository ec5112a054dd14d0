package io.galvafen.library.viewmodel.view;

import android.content.Context;
import android.databinding.ViewDataBinding;

/**
 * The view a view model is attached to: its binding and context.
 */
public interface ViewInterface<B extends ViewDataBinding> {

    B getBinding();

    Context getContext();
}
