/*
 * Binds a checkout layout row to a CheckoutBottomViewModel: one text view shows the shipping fee,
 * and an EditText shows the remark in both directions. Setting the model, or a property change
 * from it, ORs bits into dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and pushes only the affected values into the views. Text typed into the EditText goes
 * back through CheckoutBottomInverseListener, which reads the package-private editText and
 * viewModel fields and calls setRemark.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.cart.CheckoutBottomViewModel;

public class CheckoutBottomBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the caption view in slot 3 of the bindings array. It has no binding expression, so the
     * constructor leaves its tag alone.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private android.databinding.InverseBindingListener inverseListener = new CheckoutBottomInverseListener(this);

    /**
     * Bit layout: 0x1 is the model replaced or all its properties changed, 0x2 the shipping fee
     * text, 0x4 the remark, and 0x8 a full invalidation. The constructor's invalidateAll
     * overwrites the initial all-ones value with 0x8.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Package-private so the inverse listener can read the typed text.
     */
    final android.widget.EditText editText;

    public final android.widget.TextView captionView;

    public final android.widget.TextView valueView;

    /**
     * Package-private as well. The inverse listener writes into whichever model is here at the
     * moment of the edit.
     */
    CheckoutBottomViewModel viewModel;

    static {
        viewIdMap.put(R.id.textView4, 3);
    }

    public CheckoutBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[2];
        this.editText.setTag(null);
        this.captionView = (android.widget.TextView) bindings[3];
        this.valueView = (android.widget.TextView) bindings[1];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CheckoutBottomBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout, because the slot indexes used by the constructor
        // only match this one.
        if (!"layout/item_checkout_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutBottomBinding(bindingComponent, view);
    }

    /**
     * Maps a model property id to its dirty bit. It returns false for ids this layout does not
     * show, so no rebind is scheduled. fieldId 0 means every property changed; it sets 0x1, which
     * both value masks include.
     */
    private boolean onChangeViewModel(CheckoutBottomViewModel ViewModel, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }


    public void setViewModel(CheckoutBottomViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 6 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass. Example: flags 0x2 (fieldId 21) give 0x2 & 0xd = 0, so the remark is
     * untouched, while 0x2 & 0xb is nonzero, so the fee text is re-read. A null model writes null
     * into both views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRemark = null;
        java.lang.String viewModelShippingFeeText = null;
        CheckoutBottomViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.getRemark();
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.shippingFeeText
                        viewModelShippingFeeText = viewModel.getShippingFeeText();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelRemark);
        }
        // Only full invalidation (0x8) installs the text watcher, so it is attached once rather
        // than on every property change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelShippingFeeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckoutBottomViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setViewModel((CheckoutBottomViewModel) variable);
                return true;
        }
        return false;
    }

}
