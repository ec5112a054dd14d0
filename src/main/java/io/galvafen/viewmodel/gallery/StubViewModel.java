package io.galvafen.viewmodel.gallery;

import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeStubViewBinding;

/**
 * Holds a view stub; the binding hands this view model to whatever the stub inflates.
 */
public class StubViewModel extends BaseViewModel<ViewInterface<IncludeStubViewBinding>> {

    @Override
    public int getItemLayoutId() {
        return R.layout.include_stub_view_model;
    }

    @Override
    public void onViewAttached(View view) {
    }
}
