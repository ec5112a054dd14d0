package io.galvafen.library.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import io.galvafen.library.viewmodel.view.DialogInterface;

/**
 * Dialog showing a view model, created on first {@link #getViewModel()}; the dialog is its view.
 * The view model is destroyed when the dialog stops.
 */
public abstract class ViewModelDialog<VM extends BaseViewModel> extends Dialog implements DialogInterface<ViewDataBinding> {

    private VM viewModel;
    private ViewDataBinding binding;
    private boolean stopped;

    public ViewModelDialog(Context context) {
        super(context);
        // Before any subclass touches the window: the view model's layout brings its own title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract VM createViewModel();

    /**
     * Called after the view model has been attached.
     */
    public abstract void onViewAttached(VM viewModel);

    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VM vm = getViewModel();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), vm.getItemLayoutId(), null, false);
        setContentView(binding.getRoot());
        ViewModelHelper.attach(binding, vm, this);
        onViewAttached(vm);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate attached the first view model; a dialog shown again after a stop gets a new one.
        if (stopped) {
            stopped = false;
            VM vm = getViewModel();
            ViewModelHelper.attach(binding, vm, this);
            onViewAttached(vm);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewModel().onDestroy();
        viewModel = null;
        stopped = true;
    }

    @Override
    public Dialog getDialog() {
        return this;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }
}
