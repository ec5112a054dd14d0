/*
 * Binds one TextView to an ItemTextViewModel that is read through plain getters and observed as a
 * whole in slot 0. Notifications are split three ways: a whole-object change or a new model
 * re-applies everything, while two specific field ids refresh only the text or only the
 * visibility. executeBindings reads the getters whose masks match the dirty bits, then runs the
 * matching group of view setters.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

public class ItemTextViewModelBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView textView;
    // variables
    private ItemTextViewModel viewModel;
    // 0x1 view model, 0x2 text, 0x4 visibility, 0x8 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * One listener slot for the model and one bound view at index 0; the tag is cleared and a full
     * bind is scheduled.
     */
    public ItemTextViewModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws for any other tag, null included, because the literal is the receiver of equals.
     */
    public static ItemTextViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_text_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextViewModelBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 6 is the only one accepted, and its value is cast to ItemTextViewModel; other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    setViewModel((ItemTextViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 is in all three masks, so a new model, or null, refreshes every attribute, text and
     * visibility included.
     */
    public void setViewModel(ItemTextViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemTextViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the notification's field id to a bit: 0 to 0x1, 5 to 0x2 and 25 to 0x4; any other id
     * returns false and triggers no rebind. For example, id 25 sets only 0x4, so the next pass
     * reads isVisible and calls visible alone.
     */
    private boolean onChangeViewModel(ItemTextViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock, so changes made during the pass land in
        // fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paddingBottom = 0;
        boolean visible = false;
        int textColor = 0;
        int paddingTop = 0;
        String hint = null;
        int paddingLeft = 0;
        Drawable drawableTop = null;
        Drawable drawableLeft = null;
        int maxLength = 0;
        int textSelectColor = 0;
        int height = 0;
        int marginLeft = 0;
        View.OnClickListener itemOnClick = null;
        int width = 0;
        int background = 0;
        ItemTextViewModel viewModel = this.viewModel;
        String text = null;
        boolean enabled = false;
        int marginTop = 0;
        int marginRight = 0;
        int textSize = 0;
        int marginBottom = 0;
        int lines = 0;
        int compoundDrawablePadding = 0;
        int gravity = 0;
        int paddingRight = 0;
        int lineSpacingExtra = 0;
        // Each mask joins one group's own bit with 0x1 and 0x8: 0x9 for the general attributes,
        // 0xd for visibility and 0xb for text. For example, dirty 0x2 fails 0x9 and 0xd but passes
        // 0xb, so only getText is called and only setText runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null model these values keep their zero, false or null defaults, and they are
            // still written to the view whenever this group's bit is set.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                paddingBottom = viewModel.getPaddingBottom();
                textColor = viewModel.getTextColor();
                paddingTop = viewModel.getPaddingTop();
                hint = viewModel.getHint();
                paddingLeft = viewModel.getPaddingLeft();
                drawableTop = viewModel.getDrawableTop();
                drawableLeft = viewModel.getDrawableLeft();
                maxLength = viewModel.getMaxLength();
                textSelectColor = viewModel.getTextSelectColor();
                height = viewModel.getHeight();
                marginLeft = viewModel.getMarginLeft();
                itemOnClick = viewModel.getOnClickListener();
                width = viewModel.getWidth();
                background = viewModel.getBackground();
                enabled = viewModel.isEnabled();
                marginTop = viewModel.getMarginTop();
                marginRight = viewModel.getMarginRight();
                textSize = viewModel.getTextSize();
                marginBottom = viewModel.getMarginBottom();
                lines = viewModel.getLines();
                compoundDrawablePadding = viewModel.getDrawablePadding();
                gravity = viewModel.getGravity();
                paddingRight = viewModel.getPaddingRight();
                lineSpacingExtra = viewModel.getLineSpacingExtra();
            }
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                // read viewModel.Visible
                visible = viewModel.isVisible();
            }
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.Text
                text = viewModel.getText();
            }
        }
        // setEnabled and setOnClick both receive the same enabled value, so the view's enabled
        // state and its click handling always change together.
        if ((dirtyFlags & 0x9L) != 0) {
            BaseBindingAdapter.background(this.textView, background);
            TextViewBindingAdapter.setDrawableLeft(this.textView, drawableLeft);
            this.textView.setCompoundDrawablePadding(compoundDrawablePadding);
            TextViewBindingAdapter.setDrawableTop(this.textView, drawableTop);
            this.textView.setEnabled(enabled);
            this.textView.setGravity(gravity);
            this.textView.setHint(hint);
            TextViewBindingAdapter.setLineSpacingExtra(this.textView, lineSpacingExtra);
            this.textView.setLines(lines);
            ViewBindingAdapter.setPaddingBottom(this.textView, paddingBottom);
            ViewBindingAdapter.setPaddingLeft(this.textView, paddingLeft);
            ViewBindingAdapter.setPaddingRight(this.textView, paddingRight);
            ViewBindingAdapter.setPaddingTop(this.textView, paddingTop);
            this.textView.setTextColor(textColor);
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextSelectColor(this.textView, textSelectColor);
            BaseBindingAdapter.setHeight(this.textView, height);
            BaseBindingAdapter.setWidth(this.textView, width);
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setMaxLength(this.textView, maxLength);
            BaseBindingAdapter.setMargin(this.textView, marginLeft, marginTop, marginRight, marginBottom);
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextSize(this.textView, 0, textSize);
            ViewBindingAdapter.setOnClick(this.textView, itemOnClick, enabled);
        }
        // Visibility and text are written after the general group, so on a full pass setText runs
        // last.
        if ((dirtyFlags & 0xdL) != 0) {
            BaseBindingAdapter.visible(this.textView, visible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
