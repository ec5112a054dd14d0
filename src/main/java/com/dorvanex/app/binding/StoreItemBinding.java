/*
 * Binds a store list row: an icon ImageView and three TextViews in a RelativeLayout, filled from
 * the StoreDetailView returned by the view model's getStoreItem. Each of its four strings is
 * reached as RxProperty, then ObservableField, then value. The ObservableFields sit in slots 0 to
 * 3 and the view model in slot 4, and every notification sets a dirty bit that executeBindings
 * uses to refresh only the matching views. A tap on the row goes through clickListener to
 * _internalCallbackOnClick, which calls openStore on whichever view model is set at that moment.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvanex.app.itemview.StoreDetailView;
import com.dorvanex.app.home.StoreViewModel;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import io.galvafen.library.rx.RxProperty;

public class StoreItemBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.ImageView iconView;
    private final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView priceView;
    private StoreViewModel viewModel;
    /**
     * Created once in the constructor; the id 1 it carries comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener clickListener;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public StoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observation slots, matching the registration indexes 0 to 4 used below.
        super(bindingComponent, root, 5);
        // Tagged views arrive by position: the layout at 0, the icon at 1, the price view at 2,
        // the title at 3 and the subtitle at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[2];
        this.priceView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that it exists when the first executeBindings attaches it
        // to itemLayout.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static StoreItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which every mask in executeBindings includes, so all views refresh
                // and the click listener is attached.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        case 6:
            setViewModel((StoreViewModel) variable);
            break;
        default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StoreViewModel ViewModel) {
        // Observes the new view model in slot 4, releasing the previous one. Bit 0x10 then makes
        // executeBindings re-read storeItem and all four strings.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIconUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((StoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the banner field; bit 0x1 refreshes only the icon.
     */
    private boolean onChangeIconUrl(android.databinding.ObservableField<java.lang.String> IconUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the distance field; bit 0x2 refreshes only titleView.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the storeName field. For example, a new store name sets 0x4, which matches 0x3f
     * and 0x34 but misses 0x31, 0x32 and 0x38, so only priceView is updated.
     */
    private boolean onChangeSubtitle(android.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the storeAddress field; bit 0x8 refreshes only subtitleView.
     */
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) counts. storeItem itself is not observed, so a
     * different store item shows only after such a notification, setViewModel or invalidateAll.
     */
    private boolean onChangeViewModel(StoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that changes during the pass trigger another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreDetailView viewModelStoreItem = null;
        RxProperty<String> viewModelStoreItemBanner = null;
        ObservableField<String> viewModelStoreItemBannerGet = null;
        String iconUrl = null;
        RxProperty<String> viewModelStoreItemDistance = null;
        ObservableField<String> viewModelStoreItemDistanceGet = null;
        String distance = null;
        RxProperty<String> viewModelStoreItemStoreName = null;
        ObservableField<String> viewModelStoreItemStoreNameGet = null;
        String storeName = null;
        RxProperty<String> viewModelStoreItemStoreAddress = null;
        ObservableField<String> viewModelStoreItemStoreAddressGet = null;
        String storeAddress = null;
        StoreViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            // storeItem is re-read whenever any bit is set, since all four strings are reached
            // through it.
            if (viewModel != null) {
                // read viewModel.storeItem
                viewModelStoreItem = viewModel.getStoreItem();
            }

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelStoreItem != null) {
                        // read viewModel.storeItem.banner
                        viewModelStoreItemBanner = viewModelStoreItem.getBanner();
                    }

                    if (viewModelStoreItemBanner != null) {
                        // read viewModel.storeItem.banner.get
                        viewModelStoreItemBannerGet = viewModelStoreItemBanner.getGet();
                    }

                    // Registered even when the field is null, so after a view-model swap the old
                    // banner field no longer triggers rebinds.
                    updateRegistration(0, viewModelStoreItemBannerGet);

                    if (viewModelStoreItemBannerGet != null) {
                        // read viewModel.storeItem.banner.get.get()
                        iconUrl = viewModelStoreItemBannerGet.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelStoreItem != null) {
                        // read viewModel.storeItem.distance
                        viewModelStoreItemDistance = viewModelStoreItem.getDistance();
                    }

                    if (viewModelStoreItemDistance != null) {
                        // read viewModel.storeItem.distance.get
                        viewModelStoreItemDistanceGet = viewModelStoreItemDistance.getGet();
                    }

                    updateRegistration(1, viewModelStoreItemDistanceGet);

                    if (viewModelStoreItemDistanceGet != null) {
                        // read viewModel.storeItem.distance.get.get()
                        distance = viewModelStoreItemDistanceGet.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelStoreItem != null) {
                        // read viewModel.storeItem.storeName
                        viewModelStoreItemStoreName = viewModelStoreItem.getStoreName();
                    }

                    if (viewModelStoreItemStoreName != null) {
                        // read viewModel.storeItem.storeName.get
                        viewModelStoreItemStoreNameGet = viewModelStoreItemStoreName.getGet();
                    }

                    updateRegistration(2, viewModelStoreItemStoreNameGet);

                    if (viewModelStoreItemStoreNameGet != null) {
                        // read viewModel.storeItem.storeName.get.get()
                        storeName = viewModelStoreItemStoreNameGet.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelStoreItem != null) {
                        // read viewModel.storeItem.storeAddress
                        viewModelStoreItemStoreAddress = viewModelStoreItem.getStoreAddress();
                    }

                    if (viewModelStoreItemStoreAddress != null) {
                        // read viewModel.storeItem.storeAddress.get
                        viewModelStoreItemStoreAddressGet = viewModelStoreItemStoreAddress.getGet();
                    }

                    updateRegistration(3, viewModelStoreItemStoreAddressGet);

                    if (viewModelStoreItemStoreAddressGet != null) {
                        // read viewModel.storeItem.storeAddress.get.get()
                        storeAddress = viewModelStoreItemStoreAddressGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The image is requested with a null placeholder. A missing view model, store item or
            // banner passes a null URL.
            ImageBindingAdapter.loadImageWithPlaceholder(this.iconView, iconUrl, (Drawable)null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind; the listener reads this.viewModel at click time, so
            // swapping view models needs no reattach.
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // titleView shows the distance, subtitleView the address and priceView the store name,
            // each refreshed only when its own bit, 0x10 or 0x20 is set.
            TextViewBindingAdapter.setText(this.titleView, distance);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, storeAddress);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, storeName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;
        StoreViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openStore();
        }
    }
}
