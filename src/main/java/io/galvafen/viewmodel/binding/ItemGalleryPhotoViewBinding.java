/*
 * Binds a PhotoViewModel to a layout made of a FrameLayout root that contains a PhotoView; its
 * only effect is to set the photo view's tap listener from the model. Setting the model through
 * setViewModel or setVariable, a field id 0 notification from it, or invalidateAll marks dirty
 * bits. executeBindings then clears them under the lock and, when either bit is set, reads the
 * listener and hands it to the PhotoView.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import io.galvafen.viewmodel.gallery.PhotoViewModel;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ItemGalleryPhotoViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final FrameLayout frameLayout;
    public final PhotoView photoView;
    private long dirtyFlags = -1L;

    private PhotoViewModel viewModel;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ItemGalleryPhotoViewBinding(DataBindingComponent component, View view) {
        super(component, view, 1);
        // Two slots are filled: the root at 0 and the photo view at 1. The tag of each is cleared
        // once the view is mapped.
        Object[] os = mapBindings(component, view, 2, includedLayouts, viewIdMap);
        this.frameLayout = (FrameLayout) os[0];
        this.frameLayout.setTag(null);
        this.photoView = (PhotoView) os[1];
        this.photoView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full refresh; because it replaces the flags, a pending 0x1 is
                // absorbed, and 0x2 & 0x3 = 2 still triggers the listener update.
                dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setViewModel((PhotoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PhotoViewModel viewModel) {
        // Registering in slot 0 routes the model's change notifications to onFieldChange, where
        // localFieldId 0 is the only case handled.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((PhotoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(PhotoViewModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking a copy and zeroing the field in one locked step lets a change made during
            // this pass schedule a new pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        PhotoViewAttacher.OnPhotoTapListener viewModelOnPhotoTapListener = null;
        PhotoViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the listener stays null, and that null is passed on to
                // setOnPhotoTapListener.
                if (viewModel != null) {
                    // read viewModel.onPhotoTapListener
                    viewModelOnPhotoTapListener = viewModel.getOnPhotoTapListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.photoView.setOnPhotoTapListener(viewModelOnPhotoTapListener);
        }
    }

    public static ItemGalleryPhotoViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_gallery_photo_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGalleryPhotoViewBinding(bindingComponent, view);
    }
}
