package io.galvafen.library.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.viewmodel.view.FragmentActivityInterface;

/**
 * Fragment showing a view model: each created view gets a new view model from
 * {@link #createViewModel()}, destroyed with the view. The fragment is the view model's view.
 */
public abstract class ViewModelFragment extends Fragment implements FragmentActivityInterface<ViewDataBinding> {

    private BaseViewModel viewModel;
    private ViewDataBinding binding;

    @NonNull
    public abstract BaseViewModel createViewModel();

    public abstract void initView();

    /**
     * Called after the view model has been attached.
     */
    public abstract void onViewAttached(BaseViewModel viewModel);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = createViewModel();
        binding = DataBindingUtil.inflate(inflater, viewModel.getItemLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        ViewModelHelper.attach(binding, viewModel, this);
        onViewAttached(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onDestroyView() {
        viewModel.onDestroy();
        super.onDestroyView();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Fragments shown by the view model are children of this fragment.
     */
    @Override
    public Navigator getNavigator() {
        return new SupportNavigator(getChildFragmentManager());
    }
}
