/*
 * Binds a favorites list row: a checkbox, cover image, title, description and price from a
 * FavoriteItemViewModel and its Favorite, with a two-way checkbox and a row tap that calls
 * onItemClick. The bits are 0x1 for the checkedState field (slot 0), 0x2 for the view model
 * notifying field id 0, 0x4 for the view model notifying field id 4 and 0x8 for a full rebind.
 * executeBindings pushes isChecked into the checkbox, while CheckedChangeListener, attached during
 * a full rebind, carries user toggles back through setChecked. checkedState decides whether the
 * checkbox is shown at all.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvanex.app.model.Favorite;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.favorites.FavoriteItemViewModel;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemMyCollectionBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idMap = null;
    // views
    public final CheckBox checkBox;
    private final RoundedImageView coverImage;
    public final TextView descView;
    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView priceView;
    // variables
    FavoriteItemViewModel viewModel;
    // values
        private InverseBindingListener checkedListener = new CheckedChangeListener(this);
        private long dirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemMyCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // Two registration slots: slot 0 for checkedState and slot 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, idMap);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.coverImage.setTag(null);
        this.descView = (android.widget.TextView) bindings[4];
        this.descView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[5];
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below and is the only bit that installs the checkbox and
                // row listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setViewModel((FavoriteItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((FavoriteItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedField(ObservableField<Boolean> CheckedField, int fieldId) {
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
    private boolean onChangeViewModel(FavoriteItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 4 sets 0x4, which appears only in mask 0xe, so that notification refreshes
            // the checkbox's checked state and nothing else.
            case 4: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelCheckedState = null;
        Boolean viewModelCheckedStateGet = null;
        FavoriteItemViewModel viewModel = this.viewModel;
        Favorite viewModelFavorite = null;
        String viewModelFavoritePrice = null;
        String viewModelFavoriteSrc = null;
        String viewModelFavoriteDesc = null;
        String viewModelFavoriteGoodsName = null;
        boolean viewModelIsChecked = false;
        String stringViewModelFavoritePriceViewModelFavoritePrice = null;

        // For example, a checkedState change alone gives 0x1 and matches only 0xb, so only the
        // checkbox visibility is re-read; a new view model gives 0x2, matches 0xe, 0xa and 0xb,
        // and refreshes everything.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelIsChecked = viewModel.isChecked();
                        }
            }
            // 0xa covers the view model and a full rebind; Favorite's values are plain getters,
            // and a missing favorite or price still yields the string "¥null" from the
            // concatenation below.
            if ((dirtyFlags & 0xaL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.favorite
                            viewModelFavorite = viewModel.getFavorite();
                        }


                        if (viewModelFavorite != null) {
                            // read viewModel.favorite.price
                            viewModelFavoritePrice = viewModelFavorite.getPrice();
                            // read viewModel.favorite.src
                            viewModelFavoriteSrc = viewModelFavorite.getSrc();
                            // read viewModel.favorite.desc
                            viewModelFavoriteDesc = viewModelFavorite.getDesc();
                            // read viewModel.favorite.goodsName
                            viewModelFavoriteGoodsName = viewModelFavorite.getGoodsName();
                        }


                        // read ("¥") + (viewModel.favorite.price)
                    stringViewModelFavoritePriceViewModelFavoritePrice = ("¥") + (viewModelFavoritePrice);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checkedState
                            viewModelCheckedState = viewModel.checkedState;
                        }
                        // Slot 0 follows checkedState so changes to it set 0x1; it is null when
                        // there is no view model.
                        updateRegistration(0, viewModelCheckedState);

                        if (viewModelCheckedState != null) {
                            // read viewModel.checkedState.get()
                            viewModelCheckedStateGet = viewModelCheckedState.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // CompoundButtonBindingAdapter.setChecked touches the checkbox only when the value
            // differs, so writing back the value the user just toggled does not fire the listener
            // again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsChecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null Boolean is passed as it is when checkedState or its value is missing.
            BaseBindingAdapter.visible(this.checkBox, viewModelCheckedStateGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // No plain OnCheckedChangeListener is set, so only the inverse listener receives
            // checkbox changes.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The cover loads with no placeholder, and its URL is null when the view model or the
            // favorite is missing.
            ImageBindingAdapter.loadImageWithPlaceholder(this.coverImage, viewModelFavoriteSrc, (Drawable) null);
            TextViewBindingAdapter.setText(this.descView, viewModelFavoriteDesc);
            TextViewBindingAdapter.setText(this.titleView, viewModelFavoriteGoodsName);
            TextViewBindingAdapter.setText(this.priceView, stringViewModelFavoritePriceViewModelFavoritePrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FavoriteItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {
            // Row taps with no view model set are ignored.
            viewModel.onItemClick();
        }
    }
    public void setViewModel(FavoriteItemViewModel ViewModel) {
        // Slot 1 follows the new view model, and 0x2 matches all three value masks, so every view
        // is refreshed.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static ItemMyCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws RuntimeException.
        if (!"layout/item_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
       return new ItemMyCollectionBinding(bindingComponent, view);
    }
}
