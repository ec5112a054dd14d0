package io.galvafen.library.viewmodel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import io.galvafen.library.ui.activity.BaseFragmentActivity;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;

/**
 * Activity showing a view model: the view model's layout is the content view and the activity is
 * its view. The view model follows the activity's resume and destroy.
 */
public abstract class ViewModelActivity extends BaseFragmentActivity implements FragmentActivityInterface<ViewDataBinding> {

    private BaseViewModel viewModel;
    private ViewDataBinding binding;

    public abstract BaseViewModel createViewModel();

    /**
     * Called after the view model has been attached.
     */
    public abstract void onViewAttached(BaseViewModel viewModel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        binding = DataBindingUtil.setContentView(this, viewModel.getItemLayoutId());
        ViewModelHelper.attach(binding, viewModel, this);
        onViewAttached(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return new SupportNavigator(getSupportFragmentManager());
    }
}
