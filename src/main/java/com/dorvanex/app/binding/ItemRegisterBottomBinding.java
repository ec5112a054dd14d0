/*
 * Binds the bottom of a registration form: an agreement text, a submit view whose clickability
 * follows the agreed state, and a container whose background follows the view model. Three
 * observable slots feed four dirty bits: 0x1 when the agreed field changes, 0x2 when the button
 * background field changes, 0x4 when the view model changes or is replaced, and 0x8 for a full
 * invalidation. executeBindings takes and clears those bits under the lock and reruns only the
 * view updates whose mask meets them. Clicks come back through _internalCallbackOnClick, which
 * calls submit or requestUserProtocol on the current view model.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.account.RegisterAgreementViewModel;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemRegisterBottomBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The checkbox has no expression bound to it, so it is found by its id and placed at index
        // 4, and its tag is left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 4);
    }
    // views
    public final CheckBox checkBox;
    private final LinearLayout mboundView0;
    public final TextView mboundView3;
    private final TextView mboundView1;
    private final FrameLayout mboundView2;
    // variables
    private RegisterAgreementViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemRegisterBottomBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for agreed, 1 for buttonBackground, 2 for the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // mCallback1 gets source id 2 and this one source id 1; _internalCallbackOnClick maps 2 to
        // submit and 1 to requestUserProtocol.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemRegisterBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_register_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegisterBottomBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it lies inside every mask in executeBindings, so the
                // next pass rebinds all views and reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 6: id of the layout's view model variable
            case 6 :
                setViewModel((RegisterAgreementViewModel) variable);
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
            return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onChangeBackground((ObservableField<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModel((RegisterAgreementViewModel) object, fieldId);
        }
        return false;
    }

/**
 * An agreed change sets 0x1, which only the 0xd branch reads, so only the submit view's clickable
 * state is recomputed.
 */
private boolean onChangeEnabled(ObservableField<Boolean> object, int fieldId) {
    switch (fieldId) {
        // 0: any property of the observed object
        case 0:
        {
        synchronized (this) {
        mDirtyFlags |= 0x1L;
        }
        return true;
        }
    }
    return false;
}
/**
 * A background change sets 0x2, which only the 0xe branch reads.
 */
private boolean onChangeBackground(ObservableField<Integer> object, int fieldId) {
    switch (fieldId) {
        case 0:
        {
        synchronized (this) {
        mDirtyFlags |= 0x2L;
        }
        return true;
        }
    }
    return false;
}
/**
 * Bit 0x4 sits in the 0xc, 0xd and 0xe masks, so a view model change refreshes the text,
 * clickability and background together.
 */
private boolean onChangeViewModel(RegisterAgreementViewModel object, int fieldId) {
    switch (fieldId) {
        case 0:
        {
        synchronized (this) {
        mDirtyFlags |= 0x4L;
        }
        return true;
        }
    }
    return false;
}

    public void setViewModel(RegisterAgreementViewModel viewModel) {
        // Moves the slot-2 observer to the new model; the slot 0 and 1 observers move later, in
        // executeBindings, when the fields are read from it.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> enabled = null;
        RegisterAgreementViewModel viewModel = mViewModel;
        Boolean enabledGet = null;
        Spanned viewModelAgreementText = null;
        Integer viewModelBackgroundGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1, 0x4 or 0x8: the agreed field changed, the model changed, or
                // everything is invalid.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            enabled = viewModel.agreed;
                        }

                        // Re-registering each time the value is read keeps slot 0 pointed at the
                        // current model's agreed field; with a null model the slot is registered
                        // with null.
                        updateRegistration(0, enabled);


                        if (enabled != null) {
                            enabledGet = enabled.get();
                        }
                }
                // 0xe is 0x2, 0x4 or 0x8.
                if ((dirtyFlags & 0xeL) != 0) {

                        ObservableField<Integer> background = null;
                        if (viewModel != null) {
                            background = viewModel.buttonBackground;
                        }

                        updateRegistration(1, background);


                        if (background != null) {
                            viewModelBackgroundGet = background.get();
                        }
                }
                // 0xc is only 0x4 or 0x8, because the agreement text comes from a plain getter and
                // has no observable field to watch.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                        viewModelAgreementText = viewModel.getAgreementText();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null agreed value into false, so with no model or an unset field
            // the submit view is not clickable; ViewBindingAdapter.setOnClick both attaches
            // mCallback1 and applies that clickable flag.
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback1, safeUnbox(enabledGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The protocol listener depends on no model data, so it is attached only on a full
            // invalidation.
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAgreementText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null background value unboxes to 0 before it is passed on.
            BaseBindingAdapter.background(this.mboundView2, safeUnbox(viewModelBackgroundGet));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            // Source 1 comes from mCallback2, attached to the agreement text.
            case 1: {
                // localize variables for thread safety
                RegisterAgreementViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // With no view model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestUserProtocol();
                }
                break;
            }
            // Source 2 comes from mCallback1, attached to the submit view.
            case 2: {
                // localize variables for thread safety
                RegisterAgreementViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
