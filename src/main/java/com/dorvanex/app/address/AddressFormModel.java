/*
 * Holds the address form: four bound text fields, the chosen province, city and district ids with
 * their picker positions, and the default flag. On attach it creates the region picker and listens
 * for default-flag changes from the footer. On a later main-thread pass it loads regions from the
 * RegionManager cache or the network, then fills the picker. Picker choices are written back
 * through RegionSelectListener. submit validates the fields and passes a parameter map to the
 * callback it was given.
 */
package com.dorvanex.app.address;

import android.databinding.ObservableField;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorvanex.app.R;
import com.dorvanex.app.api.ConsigneeApi;
import com.dorvanex.app.binding.AddressEditBinding;
import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.model.Region;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class AddressFormModel extends BaseViewModel<ViewInterface<AddressEditBinding>> {

    /**
     * Used only by loadRegions, when the region cache is not loaded yet.
     */
    private ConsigneeApi service;
    public ObservableField<String> regionText;
    public ObservableField<String> consigneeText;
    public ObservableField<String> telText;
    public ObservableField<String> addressText;
    /**
     * Server ids of the chosen region. The constructor or RegionSelectListener sets them together
     * with regionText, and they are sent unchanged in the form parameters.
     */
    String provinceId,
            cityId,
            districtId;
    /**
     * Positions of the chosen region in RegionManager's nested lists; openPicker reopens the
     * picker at them. For an existing address, setupPicker works them out.
     */
    int provinceIndex,
            cityIndex,
            districtIndex;
    boolean isDefault = false;
    /**
     * Created in onViewAttached and null before that, which openPicker checks.
     */
    private OptionsPickerView<Region> picker;
    /**
     * Null for a new address; setupPicker uses this to decide whether to look up the stored
     * region's positions.
     */
    private Consignee consignee;
    private Action1<Map<String, String>> submitCallback;

    /**
     * Every field starts empty with indices 0. A non-null consignee then fills the text fields and
     * ids, and the region shows the province, city and district names joined by single spaces.
     */
    public AddressFormModel(Consignee consignee, Action1<Map<String, String>> submitCallback) {
        service = ApiFactory.createService(ConsigneeApi.class);
        regionText = new ObservableField<>("");
        consigneeText = new ObservableField<>("");
        telText = new ObservableField<>("");
        addressText = new ObservableField<>("");
        provinceId = null;
        cityId = null;
        districtId = null;
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        isDefault = false;
        this.submitCallback = submitCallback;
        if (null != consignee) {
            this.consignee = consignee;
            regionText.set(consignee.getProvinceName() + " " + consignee.getCityName() + " " + consignee.getDistrictName());
            consigneeText.set(consignee.getConsignee());
            telText.set(consignee.getTel());
            addressText.set(consignee.getAddress());
            provinceId = consignee.getProvinceId();
            cityId = consignee.getCityId();
            districtId = consignee.getDistrictId();
            // The footer shows this flag checked; the form sends it unless the toggle changes it.
            isDefault = consignee.isDefault();
        }
    }

    /**
     * When the cache is empty, CacheRegionsAction parses the response into RegionManager on an io
     * thread. Control then returns to the main thread, where RegionsLoadedAction builds the picker
     * from the filled cache; that order is what lets setupPicker read the lists. A loading dialog
     * shows while subscribed and is hidden on unsubscribe. Errors are only printed.
     */
    final void loadRegions() {
        /* 如果缓存已加载，则直接设置 */
        if (RegionManager.getInstance().isLoaded()) {
            setupPicker();
        } else {
            service.getRegion()
                    .compose(new ErrorHandlingTransformer<>())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                    .observeOn(Schedulers.io())
                    .doOnNext(new CacheRegionsAction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new RegionsLoadedAction(this),
                            RxActions.printThrowable(getClass().getSimpleName() + "_getRegion")
                    );
        }
    }

    /**
     * Fills the picker with RegionManager's three-level region lists, so it needs picker created
     * and the cache loaded.
     */
    final void setupPicker() {
        picker.setPicker(
                RegionManager.getInstance().getProvinces(),
                RegionManager.getInstance().getCities(),
                RegionManager.getInstance().getDistricts(),
                true
        );

        picker.setCyclic(false);
        if (consignee == null) {
            picker.setSelectOptions(0, 0, 0);
        } else {
            // For an existing address, the stored ids become list positions off the main thread.
            // The first province with provinceId sets provinceIndex: with provinces [11, 12] and
            // provinceId 12 it is 1. Among all city lists, the first headed by a child of that
            // province is searched for cityId. The district lists are then flattened per city, and
            // the first headed by a child of cityId is searched for districtId. If a stage has no
            // match, first() fails, the error is printed and the later indices stay as they were.
            // The indices only take effect at the next openPicker.
            Observable.from(RegionManager.getInstance().getProvinces())
                    .subscribeOn(Schedulers.io())
                    .first(new ProvinceIdFilter(this))
                    .doOnNext(new ProvinceIndexAction(this))
                    .flatMap(new ProvinceCitiesMapper(this))
                    .first(new ProvinceMatchFilter(this))
                    .doOnNext(new DistrictIndexAction(this))
                    .flatMap(new DistrictListLoader(this))
                    .flatMap(new CityListFlattener(this))
                    .first(new CityMatchFilter(this))
                    .doOnNext(new CityIndexAction(this))
                    .subscribe(
                            Actions.empty(),
                            RxActions.printThrowable(AddressFormModel.class.getName() + "_setPickerViewData")
                    );
        }
    }

    /**
     * Keeps isDefault in step with the footer toggle until the view model's lifecycle ends the
     * subscription.
     */
    private void subscribeDefaultSignal() {
        /* 订阅设置默认地址的信号 */
        RxBus.getDefault()
                .receiveEvent(Boolean.class, "address_set_default_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new DefaultFlagAction(this));
    }

    /**
     * Text values are trimmed, ids go in unchanged, and the default flag becomes "1" or "0".
     */
    private Map<String, String> buildFormParams() {
        Map<String, String> params = new HashMap<>();
        params.put("consignee", consigneeText.get().trim());
        params.put("tel", telText.get().trim());
        params.put("province", provinceId);
        params.put("city", cityId);
        params.put("district", districtId);
        params.put("address", addressText.get().trim());
        params.put("default", isDefault ? "1" : "0");
        return params;
    }

    /**
     * Checks run in the order contact, region, address, phone; the first empty one shows its
     * message and stops. The region check also stands for the ids, since in this code they are
     * only set together with regionText. Only a form that passes all four checks reaches
     * submitCallback.
     */
    public void submit() {
        //校验联系人
        if (Strings.isEmpty(consigneeText.get())) {
            ToastHelper.showMessage(getContext(), R.string.consignee_cannot_be_null);
            return;
        }
        if (Strings.isEmpty(regionText.get())) {
            ToastHelper.showMessage(getContext(), R.string.region_cannot_be_null);
            return;
        }
        if (Strings.isEmpty(addressText.get())) {
            ToastHelper.showMessage(getContext(), R.string.address_cannot_be_null);
            return;
        }
        if (Strings.isEmpty(telText.get())) {
            ToastHelper.showMessage(getContext(), R.string.phone_cannot_be_null);
            return;
        }
        submitCallback.call(buildFormParams());
    }

    /**
     * Does nothing before onViewAttached or while the picker is already showing. Otherwise it
     * restores the saved positions and hides the keyboard before showing the picker.
     */
    public void openPicker() {
        if (picker != null && !picker.isShowing()) {
            picker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
            Systems.hideKeyboard(getContext());
            picker.show();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_address_edit;
    }

    @Override
    public void onViewAttached(View view) {
        // The picker and its listener must exist before loadRegions runs, since setupPicker calls
        // into the picker. loadRegions is posted to the root view, so it runs on a later
        // main-thread pass after attach.
        picker = new OptionsPickerView<>(getContext());
        picker.setOnoptionsSelectListener(new RegionSelectListener(this));
        subscribeDefaultSignal();
        /* 延迟加载 */
        getRootView().post(new LoadRegionsRunnable(this));
    }
}
