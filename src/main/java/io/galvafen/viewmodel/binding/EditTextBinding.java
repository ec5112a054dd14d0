/*
 * Binds an EditTextViewModel to a layout of a root RelativeLayout, a left and a right icon, and a
 * TextInputLayout wrapping a TextInputEditText. Two observed local fields feed mDirtyFlags: the
 * model itself sets 0x2, and its ObservableField of text sets 0x1. A full refresh sets 0x4. When
 * 0x2 or 0x4 is set, executeBindings reads every model property, derives the hint placement, error
 * state and four paddings, and pushes them to the views; a text-only change just re-sets the text.
 * User edits flow back through EditTextInverseListener, which is attached as part of the text
 * watcher.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.utils.util.Strings;
import io.galvafen.viewmodel.gallery.EditTextViewModel;

public class EditTextBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as -1 so every bit reads dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    private final android.support.design.widget.TextInputLayout mboundView3;
    /**
     * One listener per binding, holding this binding so it can read editText and mViewModel, both
     * reachable because they are package-private.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new EditTextInverseListener(this);
    final android.support.design.widget.TextInputEditText editText;
    EditTextViewModel mViewModel;

    public EditTextBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Two observed local fields: 0 is the model's text field, 1 is the model itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.editText = (android.support.design.widget.TextInputEditText) bindings[4];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no nested bindings here, so a full refresh only resets this binding's own
            // bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the only variable accepted; any other id returns false.
            case 6:
                setViewModel((io.galvafen.viewmodel.gallery.EditTextViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 always points at the text field of the current model, so edits to
                // that field arrive here and mark bit 0x1.
                return onChangeViewModelTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((EditTextViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextField(android.databinding.ObservableField<java.lang.String> ViewModelTextField, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; any other field id is reported as not handled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(EditTextViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(EditTextViewModel ViewModel) {
        // Registers the model under local field 1; bit 0x2 makes the next pass re-read every
        // property and re-register the text field of the new model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static EditTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw instead of building a binding.
        if (!"layout/include_edittext_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditTextBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared together under the lock, so changes raised during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 text field, 0x2 view model, 0x4 everything
        EditTextViewModel viewModel = mViewModel;
        int leftIconRes;
        boolean rootVisible;
        boolean counterEnabled;
        View.OnClickListener rightClickListener;
        View.OnClickListener leftClickListener;
        boolean errorEnabled;
        int inputType;
        boolean enabled;
        String text;
        boolean rightEditPadded;
        int imeOptions;
        float editPaddingRight;
        boolean leftIconVisible;
        boolean floatingHint;
        TextViewBindingAdapter.AfterTextChanged afterTextChanged;
        int rightIconRes;
        String error;
        boolean rightIconVisible;
        float editPaddingLeft;
        int counterMaxLength;
        TextView.OnEditorActionListener editorActionListener;
        boolean leftEditPadded;
        // Any of the three bits leads here, but only 0x2 or 0x4 re-reads the model's properties.
        // With 0x1 alone, the defaults in the inner else are used, and they reach no view because
        // the view updates below need 0x6.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null model yields false, zero or null for every property, and those values are
                // what the views receive.
                if (viewModel != null) {
                    floatingHint = viewModel.isFloatingHint();
                    rootVisible = viewModel.isRootVisible();
                    afterTextChanged = viewModel.getAfterTextChanged();
                    counterEnabled = viewModel.isCounterEnabled();
                    rightIconRes = viewModel.getRightIconRes();
                    rightClickListener = viewModel.getRightClickListener();
                    error = viewModel.getError();
                    leftClickListener = viewModel.getLeftClickListener();
                    rightEditPadded = viewModel.isRightEditPadded();
                    rightIconVisible = viewModel.isRightIconVisible();
                    imeOptions = viewModel.getImeOptions();
                    leftEditPadded = viewModel.isLeftEditPadded();
                    inputType = viewModel.getInputType();
                    counterMaxLength = viewModel.getCounterMaxLength();
                    enabled = viewModel.isEnabled();
                    leftIconVisible = viewModel.isLeftIconVisible();
                    editorActionListener = viewModel.getEditorActionListener();
                    leftIconRes = viewModel.getLeftIconRes();
                } else {
                    leftIconVisible = false;
                    leftEditPadded = false;
                    rootVisible = false;
                    floatingHint = false;
                    counterMaxLength = 0;
                    counterEnabled = false;
                    afterTextChanged = null;
                    rightClickListener = null;
                    rightIconRes = 0;
                    editorActionListener = null;
                    leftClickListener = null;
                    error = null;
                    rightIconVisible = false;
                    rightEditPadded = false;
                    imeOptions = 0;
                    inputType = 0;
                    enabled = false;
                    leftIconRes = 0;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // The high bits set here and in the next few blocks record which side of each
                    // branch was taken, and only later steps of this method read them. Either
                    // 0x400 or 0x800 lets the hint be fetched; 0x40000 and 0x100 gate the layout
                    // paddings.
                    if (floatingHint) {
                        dirtyFlags = 0x400L | dirtyFlags | 0x1000L;
                    } else {
                        dirtyFlags = 0x200L | dirtyFlags | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (rightEditPadded) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (rightIconVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (leftEditPadded) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (leftIconVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Error display is switched on by Strings.isNotEmpty(error) rather than by a
                // separate model flag.
                errorEnabled = Strings.isNotEmpty(error);
                // Each padding is either the dp_48 or the dp_1 dimension; for example,
                // rightEditPadded true gives the edit text dp_48 on its right side, and false
                // gives dp_1.
                editPaddingRight = rightEditPadded ? getRoot().getResources().getDimension(R.dimen.dp_48)
                        : getRoot().getResources().getDimension(R.dimen.dp_1);
                editPaddingLeft = leftEditPadded ? getRoot().getResources().getDimension(R.dimen.dp_48)
                        : getRoot().getResources().getDimension(R.dimen.dp_1);
            } else {
                floatingHint = false;
                rootVisible = false;
                afterTextChanged = null;
                counterEnabled = false;
                rightIconRes = 0;
                rightClickListener = null;
                error = null;
                leftClickListener = null;
                rightEditPadded = false;
                rightIconVisible = false;
                errorEnabled = false;
                imeOptions = 0;
                editPaddingLeft = 0.0F;
                leftEditPadded = false;
                inputType = 0;
                editPaddingRight = 0.0F;
                counterMaxLength = 0;
                enabled = false;
                leftIconVisible = false;
                editorActionListener = null;
                leftIconRes = 0;
            }
            ObservableField<String> viewModelTextField;
            // With no model there is no text field, so the text becomes null and local field 0 is
            // left unobserved.
            if (viewModel != null) {
                viewModelTextField = viewModel.getTextField();
            } else {
                viewModelTextField = null;
            }
            // Re-registering on each pass moves observation to the current model's text field and
            // drops the previous one.
            updateRegistration(0, viewModelTextField);
            if (viewModelTextField != null) {
                text = viewModelTextField.get();
            } else {
                text = null;
            }
        } else {
            floatingHint = false;
            counterEnabled = false;
            error = null;
            errorEnabled = false;
            editPaddingRight = 0.0F;
            editorActionListener = null;
            leftIconRes = 0;
            rightEditPadded = false;
            editPaddingLeft = 0.0F;
            text = null;
            counterMaxLength = 0;
            afterTextChanged = null;
            rootVisible = false;
            rightClickListener = null;
            rightIconRes = 0;
            leftClickListener = null;
            rightIconVisible = false;
            imeOptions = 0;
            inputType = 0;
            leftIconVisible = false;
            leftEditPadded = false;
            enabled = false;
        }
        String hint;
        // Every 0x6 pass sets either 0x400 or 0x800, so the hint is fetched whenever the model
        // changed or a full refresh ran and the model is not null.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
            hint = viewModel.getHint();
        } else {
            hint = null;
        }
        // the layout is padded for a visible icon only when the edit text itself is not
        boolean rightLayoutPadded = (dirtyFlags & 0x40000L) != 0 ? !rightEditPadded : false;
        boolean leftLayoutPadded = (dirtyFlags & 0x100L) != 0 ? !leftEditPadded : false;
        String layoutHint;
        float layoutPaddingLeft;
        float layoutPaddingRight;
        if ((dirtyFlags & 0x6L) != 0) {
            // A hidden icon never pads the layout, whatever bits are set.
            if (!leftIconVisible) {
                leftLayoutPadded = false;
            }
            // With a floating hint the text goes to the TextInputLayout and the edit text's own
            // hint is blanked; otherwise the layout hint is empty and the edit text shows it, so
            // the hint appears in only one place.
            layoutHint = floatingHint ? hint : "";
            if (floatingHint) {
                hint = "";
            }
            if (!rightIconVisible) {
                rightLayoutPadded = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (leftLayoutPadded) {
                    dirtyFlags = 0x40L | dirtyFlags;
                } else {
                    dirtyFlags = 0x20L | dirtyFlags;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (rightLayoutPadded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Layout paddings follow the same dp_48 or dp_1 choice, keyed on the combined
            // icon-and-padding flags worked out above.
            layoutPaddingLeft = leftLayoutPadded ? getRoot().getResources().getDimension(R.dimen.dp_48)
                    : getRoot().getResources().getDimension(R.dimen.dp_1);
            layoutPaddingRight = rightLayoutPadded ? getRoot().getResources().getDimension(R.dimen.dp_48)
                    : getRoot().getResources().getDimension(R.dimen.dp_1);
        } else {
            hint = null;
            layoutHint = null;
            layoutPaddingLeft = 0.0F;
            layoutPaddingRight = 0.0F;
        }
        // All model-derived view updates happen only when the model changed or a full refresh ran.
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftIcon.setOnClickListener(leftClickListener);
            ImageBindingAdapter.setImageResourceId(this.leftIcon, leftIconRes);
            BaseBindingAdapter.visible(this.leftIcon, leftIconVisible);
            this.rightIcon.setOnClickListener(rightClickListener);
            ImageBindingAdapter.setImageResourceId(this.rightIcon, rightIconRes);
            BaseBindingAdapter.visible(this.rightIcon, rightIconVisible);
            BaseBindingAdapter.visible(this.mboundView0, rootVisible);
            // The enabled flag is applied to the TextInputLayout, to the edit text and, through
            // the background adapter, to the edit text's background.
            this.mboundView3.setEnabled(enabled);
            this.mboundView3.setHint(layoutHint);
            ViewBindingAdapter.setPaddingLeft(this.mboundView3, layoutPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView3, layoutPaddingRight);
            this.mboundView3.setError(error);
            this.mboundView3.setErrorEnabled(errorEnabled);
            this.mboundView3.setCounterEnabled(counterEnabled);
            this.mboundView3.setCounterMaxLength(counterMaxLength);
            this.editText.setEnabled(enabled);
            this.editText.setHint(hint);
            this.editText.setOnEditorActionListener(editorActionListener);
            ViewBindingAdapter.setPaddingLeft(this.editText, editPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.editText, editPaddingRight);
            io.galvafen.library.ui.bindingadapter.edittext.BaseBindingAdapter.setEditTextBackground(this.editText, enabled);
            // The watcher carries the model's afterTextChanged callback together with the inverse
            // listener, which writes each edit back into the model's text field.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, afterTextChanged, this.editTextandroidTextAttrChanged);
            if (getBuildSdkInt() >= 3) {
                this.editText.setImeOptions(imeOptions);
                this.editText.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text is set on any of the three bits, so a change to the text field alone (0x1)
            // updates only the content and none of the other view properties.
            TextViewBindingAdapter.setText(this.editText, text);
        }
    }


}
