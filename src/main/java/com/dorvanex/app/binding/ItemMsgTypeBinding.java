/*
 * Binds a category row: an icon and a title from a PopularTypeViewModel, a count label whose text
 * and visibility come from two observable properties, and a row tap that calls performClick. The
 * bits are 0x1 for the inner field of countText (slot 0), 0x2 for the view model (slot 1), 0x4 for
 * the inner field of selected (slot 2) and 0x8 for a full rebind. executeBindings takes the bits,
 * re-reads each value group whose mask matches, re-registers the inner fields it found and then
 * pushes the values to the views. Count and title are plain getters, so they refresh only when the
 * view model notifies or is replaced.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.home.PopularTypeViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemMsgTypeBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idMap = null;
    // views
    private final ImageView iconView;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView visibleView;
    // variables
    private PopularTypeViewModel viewModel;
    // values
    private long dirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemMsgTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Three registration slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, idMap);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.visibleView = (android.widget.TextView) bindings[3];
        this.visibleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so a full rebind re-reads all values and also attaches the
                // row listener.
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
                setViewModel((PopularTypeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the inner field of countText and slot 2 the inner field of selected, as registered
     * in executeBindings; only field id 0 sets a bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((PopularTypeViewModel) object, fieldId);
            case 2 :
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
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
    private boolean onChangeViewModel(PopularTypeViewModel viewModel, int fieldId) {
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
    private boolean onChangeVisibleField(ObservableField<Boolean> VisibleField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopularTypeViewModel viewModel = this.viewModel;
        // count stays 0 when there is no view model and is then passed on as the icon's resource
        // id.
        int viewModelCount = 0;
        String viewModelTitle = null;
        RxProperty<String> viewModelCountText = null;
        ObservableField<String> viewModelCountTextGet = null;
        String viewModelCountTextField = null;
        RxProperty<Boolean> viewModelSelected = null;
        ObservableField<Boolean> viewModelSelectedField = null;
        Boolean viewModelSelectedFieldGet = null;

        // For example, if only the selected field changes the flags are 0x4; 0x4 & 0xe is nonzero,
        // but 0x4 & 0xa and 0x4 & 0xb are 0, so only the count label's visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers the view model, the selected field and a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.getSelected();
                        }

                        if (viewModelSelected != null) {
                            // read viewModel.selected.getGet()
                            viewModelSelectedField = viewModelSelected.getGet();
                        }
                        // Slot 2 watches the inner ObservableField of selected, not the
                        // RxProperty, so toggling it sets 0x4; it is null when either level is
                        // missing.
                        updateRegistration(2, viewModelSelectedField);

                        if (viewModelSelectedField != null) {
                            // read viewModel.selected.getGet().get()
                            viewModelSelectedFieldGet = viewModelSelectedField.get();
                        }
            }
            // 0xa covers only the view model and a full rebind, because count and title have no
            // observable of their own.
            if ((dirtyFlags & 0xaL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getCount();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.countText
                            viewModelCountText = viewModel.getCountText();
                        }

                        if (viewModelCountText != null) {
                            // read viewModel.countText.getGet()
                            viewModelCountTextGet = viewModelCountText.getGet();
                        }
                        // Slot 0 tracks the inner field of countText, so a new count text sets 0x1
                        // and falls under mask 0xb.
                        updateRegistration(0, viewModelCountTextGet);

                        if (viewModelCountTextGet != null) {
                            // read viewModel.countText.getGet().get()
                            viewModelCountTextField = viewModelCountTextGet.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The integer from getCount is used directly as a drawable resource id for the icon.
            ImageBindingAdapter.setImageResourceId(this.iconView, viewModelCount);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.visibleView, viewModelCountTextField);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility receives the Boolean as it was read, which is null when the view model or
            // either property level is missing.
            BaseBindingAdapter.visible(this.visibleView, viewModelSelectedFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PopularTypeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {
            // Row taps with no view model set are ignored.
            viewModel.performClick();
        }
    }
    public void setViewModel(PopularTypeViewModel ViewModel) {
        // Slot 1 follows the new view model, and bit 0x2 re-reads all three value groups because
        // it is in every mask.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static ItemMsgTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws RuntimeException.
        if (!"layout/item_msg_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
       return new ItemMsgTypeBinding(bindingComponent, view);
    }
}
