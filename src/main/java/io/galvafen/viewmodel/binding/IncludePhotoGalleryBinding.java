/*
 * Holds the views of a photo gallery layout, a FrameLayout root with a background view and a
 * HackyViewPager, without binding any value to them. The root is found by its binding tag and the
 * other two by id, and executeBindings only clears the dirty bits. A change reported through
 * observer slot 0 sets bit 0x1, which keeps hasPendingBindings true until the next pass.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;

import io.galvafen.viewmodel.gallery.PhotoGalleryViewModel;
import io.galvafen.viewmodel.view.widget.HackyViewPager;

public class IncludePhotoGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes= null;
    
    /**
     * view_bg and vp_pager are found by id at indexes 1 and 2, which is why only the root's tag is
     * cleared in the constructor.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.view_bg, 1);
        viewsWithIds.put(R.id.vp_pager, 2);
    }
    
    public final View backgroundView;
    
    public final FrameLayout rootLayout;
    
    public final HackyViewPager viewPager;
    
    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public IncludePhotoGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, slot 0, is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, IncludePhotoGalleryBinding.includes, IncludePhotoGalleryBinding.viewsWithIds);
        this.backgroundView = ((View) bindings[1] );
        this.rootLayout = ((FrameLayout) bindings[0] );
        this.rootLayout.setTag(null );
        this.viewPager = ((HackyViewPager) bindings[2] );
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass; with no expressions in this layout, that
        // pass just clears the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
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
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable 6 is accepted, but nothing in this layout is bound to it
            case 6 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

        
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken under the lock so a bit set concurrently by a callback is not lost between read
        // and clear.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static IncludePhotoGalleryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root whose tag names this layout; anything else, a null tag included,
        // throws.
        if (!"layout/include_photo_gallery_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePhotoGalleryBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PhotoGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PhotoGalleryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
}
