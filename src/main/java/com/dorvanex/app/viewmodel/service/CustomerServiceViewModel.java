/*
 * Hosts the customer service chat screen. When the view attaches, it builds a header with a back
 * button and a title, then adds the Unicorn service message fragment to the message container. The
 * product detail given to the constructor may be null and is passed on to the consult source as
 * is.
 */
package com.dorvanex.app.viewmodel.service;

import android.view.View;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.dorvanex.app.R;
import com.dorvanex.app.binding.ActivityCustomerServiceBinding;

import io.galvafen.library.ui.activity.BaseFragmentActivity;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

public class CustomerServiceViewModel extends BaseViewModel<ActivityInterface<ActivityCustomerServiceBinding>> {
    private ProductDetail productDetail = null;

    public CustomerServiceViewModel(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    private void setupToolbar() {
        HeaderViewModel viewModel = new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.service_title)))
                .build();
        ViewModelHelper.bind(getView().getBinding().flyHeader, this, viewModel);
    }

    private void startConsultation() {
        // The product detail is attached to the consult source so the chat session carries it into
        // the fragment.
        ConsultSource source = new ConsultSource("", "", null);
        source.productDetail = productDetail;

        // The hosting activity must be a BaseFragmentActivity, because the fragment is added into
        // fly_message through its support fragment manager.
        ServiceMessageFragment messageFragment = Unicorn.newServiceFragment("", source, null);
        ((BaseFragmentActivity)getView().getActivity()).
                getSupportFragmentManager()
                .beginTransaction().add(R.id.fly_message, messageFragment)
        .commit();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void onViewAttached(View view) {
        // Both steps need the bound view and activity, so they run only once the view is attached.
        setupToolbar();
        startConsultation();
    }
}
