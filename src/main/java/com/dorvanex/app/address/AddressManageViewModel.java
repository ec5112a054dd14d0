/*
 * Runs the address list page: it loads the consignees, shows them as rows, and handles edit mode,
 * selection and deletion. onViewAttached creates the API, subscribes to the bus, then loads;
 * pull-to-refresh and the empty view's action load again. In loadConsignees the response is
 * flattened and mapped to rows on the IO scheduler, collected into one list, and delivered on the
 * main thread. The header edit button flips editing, shows the footer and broadcasts edit mode to
 * every row. Row and footer selection events come back through the bus to handlers that hold a
 * reference to this page.
 */
package com.dorvanex.app.address;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ConsigneeApi;
import com.dorvanex.app.event.SelectStateEvent;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressManageViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    /**
     * Set in initHeader from the intent, and copied into each new row by ConsigneeToItemFunc.
     */
    String purpose;
    private ConsigneeApi api;
    EmptyViewModel listModel;
    private ItemHeaderViewModel rightButton;
    private AddressFooterViewModel footer;
    /**
     * Flipped by EditToggleAction just before switchEditMode runs, which reads it.
     */
    boolean editing = false;

    /**
     * The deleting message shows on subscribe and the success message on the first result. The 400
     * ms delay keeps that success message visible before the loading view is hidden on
     * unsubscribe.
     */
    void deleteConsignee(String consigneeId) {
        SessionManager.getInstance()
                .withLogin(api.removeConsignee(consigneeId))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.delete_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getString(R.string.delete_success)))
                .delay(400, TimeUnit.MILLISECONDS)
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsigneeSelectedAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_deleteConsignee"));
    }

    /**
     * All four subscriptions are bound to this model's lifecycle; only the address-update handler
     * is moved to the main thread first.
     */
    private void bindSignals() {
        RxBus.getDefault().receiveEvent(Boolean.class, "select_all_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new SelectAllAction(this));
        RxBus.getDefault().receiveEvent(Boolean.class, "select_single_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new ReloadListAction(this));
        RxBus.getDefault().receiveEvent(Boolean.class, "delete_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new SelectedIdsAction(this));
        RxBus.getDefault().receiveEvent(Boolean.class, "address_update_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearSelectionAction(this));
    }

    /**
     * While editing, the button reads "finish" and the footer is visible; otherwise it reads
     * "edit" and the footer is hidden.
     */
    final void switchEditMode() {
        rightButton.setText(getString(editing ? R.string.finish : R.string.edit));
        footer.setVisible(editing);

        RxBus.getDefault().send(editing, "edit_mode_signal");
    }

    /**
     * Every adapter entry must be an AddressItemViewModel, as the cast assumes. The codes are 1
     * for none checked, 0 for all checked and 2 for some checked. For example, with 3 rows, 3
     * checked gives 0, 1 checked gives 2, and 0 checked gives 1; an empty list also gives 1.
     */
    final void updateSelectState() {
        int selected = 0;
        for (AddressItemViewModel item : (Iterable<AddressItemViewModel>) getAdapter()) {
            selected += (item.isChecked() ? 1 : 0);
        }
        int state = 1;
        if (selected != 0) {
            state = selected == getAdapter().size() ? 0 : 2;
        }
        RxBus.getDefault().send(new SelectStateEvent(state), "select_state_signal");
    }

    /**
     * The request is wrapped with login handling. Flattening and mapping run on the IO scheduler,
     * then toList emits a single list once the source completes. RefreshFinishAction runs on
     * unsubscribe, so the refresh indicator stops however the chain ends.
     */
    final void loadConsignees() {
        SessionManager.getInstance().withLogin(api.getConsigneeList())
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new ConsigneeListFlattener(this))
                .map(new ConsigneeToItemFunc(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new RefreshFinishAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new LoadErrorAction(this))
                .subscribe(new ListLoadedAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getConsigneeList"));
    }

    @Override
    public void initHeader(ViewGroup container) {
        // A non-null purpose means the page is being used to pick an address, so the edit button
        // has no text and the second setClickable turns clicks off.
        purpose = getView().getActivity().getIntent().getStringExtra("key_consignee_list_purpose");
        rightButton = new ItemHeaderViewModel()
                .setClickable(true)
                .setTextColorRes(R.color.white)
                .setText(purpose == null ? getString(R.string.edit) : "")
                .setClickable(purpose == null)
                .setPaddingRes(R.dimen.dp_10)
                .setClickAction(new EditToggleAction(this));
        HeaderViewModel header = new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.address_manage)))
                .right(rightButton)
                .build();
        ViewModelHelper.bind(container, header);
    }

    @Override
    public void initFooter(ViewGroup container) {
        // Hidden until edit mode is switched on.
        footer = new AddressFooterViewModel();
        footer.setVisible(false);
        ViewModelHelper.bind(container, footer);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        // The empty view's action reloads the list, the same as pull-to-refresh.
        listModel = EmptyViewFactory.addressEmpty(getContext(), new RefreshAction(this));
        ViewModelHelper.bind(container, this, listModel);
    }

    @Override
    public void onRefresh() {
        loadConsignees();
    }

    @Override
    public void onViewAttached(View view) {
        getContentView().setBackgroundResource(R.color.color_eb);
        getLoadingView().setVisibility(View.GONE);
        // Created here, before bindSignals and loadConsignees, because the load and later
        // deletions use it.
        api = ApiFactory.createService(ConsigneeApi.class);
        bindSignals();
        loadConsignees();
    }
}
