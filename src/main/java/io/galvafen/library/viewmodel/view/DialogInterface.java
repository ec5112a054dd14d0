package io.galvafen.library.viewmodel.view;

import android.app.Dialog;
import android.databinding.ViewDataBinding;

/**
 * A view shown in a dialog.
 */
public interface DialogInterface<B extends ViewDataBinding> extends ViewInterface<B> {

    Dialog getDialog();
}
