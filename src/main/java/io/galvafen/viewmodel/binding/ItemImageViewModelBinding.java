/*
 * Binds one ImageView to an ItemImageViewModel whose values are read through plain getters rather
 * than observable fields. The view model itself is the only observed object, held in slot 0; a
 * whole-object change or a new model sets bit 0x1, and invalidateAll sets 0x2. Either bit makes
 * executeBindings read every getter and push every value to the ImageView. There is no tracking
 * per attribute, so each pass re-applies all layout, image and click settings.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;

public class ItemImageViewModelBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView imageView;
    // variables
    private ItemImageViewModel viewModel;
    // bit 0x1 is the view model, 0x2 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * One listener slot, for the view model, and one bound view at index 0; the tag is cleared
     * before the first full bind is scheduled.
     */
    public ItemImageViewModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws for any other tag, a null tag included, since the literal is the receiver of equals.
     */
    public static ItemImageViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_image_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageViewModelBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only variable id 6 casts and stores the model; any other id returns false and leaves the
     * binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    setViewModel((ItemImageViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registering in slot 0 also drops the listener on the previous model, and 0x1 makes the next
     * pass re-read all getters, or fall back to defaults when the new model is null.
     */
    public void setViewModel(ItemImageViewModel ViewModel) {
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
                return onChangeViewModel((ItemImageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a notification for the whole object, marks the binding dirty; a notification
     * naming any other field id returns false and leaves the view as it is.
     */
    private boolean onChangeViewModel(ItemImageViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen inside one lock, so a change arriving during the pass
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when no view model is set, and, apart from a null scale type, are
        // still pushed to the view when 0x2 is dirty.
        int paddingBottom = 0;
        boolean visible = false;
        int paddingTop = 0;
        int paddingLeft = 0;
        boolean adjustViewBounds = false;
        int background = 0;
        int imageRes = 0;
        Drawable placeholder = null;
        int height = 0;
        int marginLeft = 0;
        View.OnClickListener clickListener = null;
        int width = 0;
        ItemImageViewModel viewModel = this.viewModel;
        String imageUrl = null;
        boolean enabled = false;
        int marginTop = 0;
        int marginRight = 0;
        int marginBottom = 0;
        ImageView.ScaleType scaleType = null;
        int paddingRight = 0;
        // Both bits lead to the same full read, so each getter is called once per pass, and with a
        // null model only the defaults are applied.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            paddingBottom = viewModel.getPaddingBottom();
            visible = viewModel.isVisible();
            paddingTop = viewModel.getPaddingTop();
            paddingLeft = viewModel.getPaddingLeft();
            adjustViewBounds = viewModel.isAdjustViewBounds();
            background = viewModel.getBackground();
            imageRes = viewModel.getImageRes();
            placeholder = viewModel.getPlaceholder();
            height = viewModel.getHeight();
            marginLeft = viewModel.getMarginLeft();
            clickListener = viewModel.getOnClickListener();
            width = viewModel.getWidth();
            imageUrl = viewModel.getImageUrl();
            enabled = viewModel.isEnabled();
            marginTop = viewModel.getMarginTop();
            marginRight = viewModel.getMarginRight();
            marginBottom = viewModel.getMarginBottom();
            scaleType = viewModel.getScaleType();
            paddingRight = viewModel.getPaddingRight();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setAdjustViewBounds(adjustViewBounds);
            BaseBindingAdapter.background(this.imageView, background);
            ViewBindingAdapter.setPaddingBottom(this.imageView, paddingBottom);
            ViewBindingAdapter.setPaddingLeft(this.imageView, paddingLeft);
            ViewBindingAdapter.setPaddingRight(this.imageView, paddingRight);
            ViewBindingAdapter.setPaddingTop(this.imageView, paddingTop);
            // ImageView.setScaleType rejects null, so the call is made only when a scale type is
            // present.
            if (scaleType != null) {
                this.imageView.setScaleType(scaleType);
            }
            ImageBindingAdapter.setImageResourceId(this.imageView, imageRes);
            BaseBindingAdapter.visible(this.imageView, visible);
            BaseBindingAdapter.setHeight(this.imageView, height);
            BaseBindingAdapter.setWidth(this.imageView, width);
            BaseBindingAdapter.setMargin(this.imageView, marginLeft, marginTop, marginRight, marginBottom);
            ImageBindingAdapter.loadImageWithPlaceholder(this.imageView, imageUrl, placeholder);
            // The listener and the enabled flag come from the same read, so click handling always
            // matches the model read in this pass.
            ViewBindingAdapter.setOnClick(this.imageView, clickListener, enabled);
        }
    }
}
