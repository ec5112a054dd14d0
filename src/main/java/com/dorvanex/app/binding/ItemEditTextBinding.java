/*
 * Binds a single EditText to an EditTextViewModel, which supplies its look, layout, text,
 * drawables, listeners and keyboard options. The dirty mask has four bits: view model (1), right
 * drawable (2), text (4) and full rebind (8). setViewModel and property notifications from the
 * model set them under the lock and request a rebind. executeBindings snapshots and clears the
 * mask, then rewrites one of three groups per set bit: the general appearance, the right drawable
 * or the text. A change to only the text or only the right drawable therefore leaves the other
 * settings as they are.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.app.view.binding.text.TextBindingAdapter;
import com.dorvanex.app.viewmodel.list.EditTextViewModel;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemEditTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // bit 0: view model, bit 1: right drawable, bit 2: text, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public final EditText editText;

    private EditTextViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, id 0, holds the view model; the EditText is the layout's only bound
        // view and is also its root.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[0];
        this.editText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditTextBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 8; masks 9, 11 and 13 all include it, so all three
            // groups are written.
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 6 routes to setViewModel; any other id is ignored and false is returned.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setViewModel((EditTextViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EditTextViewModel viewModel) {
        // Moves the observer in slot 0 to the new model before storing it, so notifications from a
        // previous model stop arriving.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((EditTextViewModel) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeViewModel(EditTextViewModel localViewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Field id 0 marks the whole model dirty (bit 0), which makes every group rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                result = true;
                break;
            // Property id 5 sets only the text bit, so the next pass rewrites just the text.
            case 5:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                result = true;
                break;
            // Property id 8 sets only the right-drawable bit, so the next pass rewrites just that
            // drawable.
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelBackground = 0;
        int viewModelTextColor = 0;
        TextWatcher viewModelTextWatcher = null;
        Drawable viewModelLeftDrawable = null;
        String viewModelText = null;
        Drawable viewModelRightDrawable = null;
        int viewModelGravity = 0;
        String viewModelHint = null;
        int viewModelTextSize = 0;
        int viewModelPaddingLeft = 0;
        int viewModelPaddingRight = 0;
        int viewModelPaddingTop = 0;
        int viewModelPaddingBottom = 0;
        int viewModelDrawablePadding = 0;
        int viewModelHeight = 0;
        int viewModelWidth = 0;
        int viewModelLeftMargin = 0;
        int viewModelTopMargin = 0;
        int viewModelRightMargin = 0;
        int viewModelBottomMargin = 0;
        int viewModelMaxLines = 0;
        int viewModelImeOptions = 0;
        TextView.OnEditorActionListener viewModelEditorActionListener = null;


        // Snapshot and clear under the lock, so notifications that arrive while the views are
        // written are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        EditTextViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 15) != 0) {
            // Mask 9 is the model bit plus full rebind; e.g. after a text-only change (mask 4), 4
            // & 9 == 0 and none of these values are read.
            if ((dirtyFlags & 9) != 0) {

                if (viewModel != null) {
                    viewModelPaddingBottom = viewModel.getPaddingBottom();
                    viewModelTextColor = viewModel.getTextColor();
                    viewModelPaddingTop = viewModel.getPaddingTop();
                    viewModelHint = viewModel.getHint();
                    viewModelPaddingLeft = viewModel.getPaddingLeft();
                    viewModelBackground = viewModel.getBackground();
                    viewModelEditorActionListener = viewModel.getEditorActionListener();
                    viewModelImeOptions = viewModel.getImeOptions();
                    viewModelLeftDrawable = viewModel.getLeftDrawable();
                    viewModelWidth = viewModel.getWidth();
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    viewModelHeight = viewModel.getHeight();
                    viewModelTopMargin = viewModel.getTopMargin();
                    viewModelRightMargin = viewModel.getRightMargin();
                    viewModelTextSize = viewModel.getTextSize();
                    viewModelBottomMargin = viewModel.getBottomMargin();
                    viewModelMaxLines = viewModel.getMaxLines();
                    viewModelDrawablePadding = viewModel.getDrawablePadding();
                    viewModelGravity = viewModel.getGravity();
                    viewModelPaddingRight = viewModel.getPaddingRight();
                    viewModelTextWatcher = viewModel.getTextWatcher();
                }
            }
            // Mask 13 adds the text bit to 9, so the text is reread on a text change as well as on
            // a model change or full rebind.
            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {

                    viewModelText = viewModel.getText();
                }
            }
            // Mask 11 adds the right-drawable bit to 9, mirroring the text group.
            if ((dirtyFlags & 11) != 0) {

                if (viewModel != null) {
                    viewModelRightDrawable = viewModel.getRightDrawable();
                }
            }
        }

        // With a null model every value here stays 0 or null, so those zero and null values are
        // written to the EditText.
        if ((dirtyFlags & 9) != 0) {

            BaseBindingAdapter.background(this.editText, viewModelBackground);
            TextViewBindingAdapter.setDrawableLeft(this.editText, viewModelLeftDrawable);
            this.editText.setCompoundDrawablePadding(viewModelDrawablePadding);
            this.editText.setGravity(viewModelGravity);
            this.editText.setHint(viewModelHint);
            this.editText.setMaxLines(viewModelMaxLines);
            ViewBindingAdapter.setPaddingBottom(this.editText, viewModelPaddingBottom);
            ViewBindingAdapter.setPaddingLeft(this.editText, viewModelPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.editText, viewModelPaddingRight);
            ViewBindingAdapter.setPaddingTop(this.editText, viewModelPaddingTop);
            this.editText.setTextColor(viewModelTextColor);

            BaseBindingAdapter.setHeight(this.editText, viewModelHeight);
            BaseBindingAdapter.setWidth(this.editText, viewModelWidth);

            TextBindingAdapter.bindEditorActionListener(this.editText, viewModelEditorActionListener);
            TextBindingAdapter.bindTextWatcher(this.editText, viewModelTextWatcher);

            // Unlike the padding lines above, the four margins are passed in one call.
            BaseBindingAdapter.setMargin(this.editText, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);

            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextSize(this.editText, 0, viewModelTextSize);

            // setImeOptions runs only when the build SDK value is at least 3, so the IME action is
            // left unchanged below that level.
            if (getBuildSdkInt() >= 3) {
                this.editText.setImeOptions(viewModelImeOptions);
            }
        }
        // Mask 2 alone (right-drawable change) reaches only this group, so the text and other
        // settings are not rewritten.
        if ((dirtyFlags & 11) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.editText, viewModelRightDrawable);
        }
        // Mask 4 alone (text change) reaches only this write; mask 1 or 8 writes all three groups.
        if ((dirtyFlags & 13) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelText);
        }
    }
}
