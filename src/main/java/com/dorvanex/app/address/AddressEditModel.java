/*
 * Builds the add-address screen: a header with a back item, a title and a save button, then the
 * address form as the list content, then a footer. Save runs SubmitClickAction, which calls
 * form.submit(). A valid form hands its parameter map to SaveAddressAction, which posts it through
 * the service field. Both fields are set in onViewAttached, so the header actions need the view to
 * be attached before they fire.
 */
package com.dorvanex.app.address;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ConsigneeApi;
import com.dorvanex.app.http.ApiFactory;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;

import java.util.Map;

import rx.functions.Action1;

public class AddressEditModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {

    /**
     * Set in onViewAttached; SubmitClickAction reads it when save is tapped.
     */
    AddressFormModel form;
    /**
     * Created in onViewAttached and read by SaveAddressAction for the addConsignee request.
     */
    ConsigneeApi service;

    @Override
    public void initHeader(ViewGroup container) {
        ItemHeaderViewModel submitBtn = new ItemHeaderViewModel()
                .setClickable(true)
                .setTextColorRes(R.color.white)
                .setPaddingRes(R.dimen.dp_10)
                .setClickAction(createSubmitAction())
                .setText(getString(R.string.save));
        // Back asks for confirmation through GiveUpClickAction instead of closing at once.
        HeaderViewModel header = new HeaderViewModel.Builder()
                .left(
                        new ItemHeaderViewModel.BackItem(getView().getActivity())
                                .setClickAction(createGiveUpAction())
                )
                .center(
                        new ItemHeaderViewModel.TitleItem(getString(R.string.add_address))
                )
                .right(submitBtn)
                .build();
        ViewModelHelper.bind(container, this, header);
    }

    public Action1<View> createGiveUpAction() {
        return new GiveUpClickAction(this);
    }

    private Action1<View> createSubmitAction() {
        return new SubmitClickAction(this);
    }

    @Override
    public void initFooter(ViewGroup container) {
        // The footer is built with canDelete true and defaultFlag false.
        AddressFooterModel footer = new AddressFooterModel(true, false);
        ViewModelHelper.bind(container, this, footer);
    }

    private Action1<Map<String, String>> createSaveAction() {
        return new SaveAddressAction(this);
    }

    @Override
    public void onViewAttached(View view) {
        service = ApiFactory.createService(ConsigneeApi.class);
        // No list request runs on this screen, so the loading view is hidden right away.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);

        // A null consignee gives an empty form whose picker starts at the first province, city and
        // district. A valid submit goes to the SaveAddressAction from createSaveAction.
        form = new AddressFormModel(null, createSaveAction());
        getAdapter().add(form);
    }
}
