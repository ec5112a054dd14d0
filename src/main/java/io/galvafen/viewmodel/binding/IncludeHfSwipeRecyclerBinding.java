/*
 * Binds an HfSwipeRecyclerViewModel to a PercentRelativeLayout that holds LinearLayout containers,
 * a SwipeRefreshLayout, a progress bar and a FrameLayout hosting a nested IncludeRecyclerBinding.
 * Each of three ObservableBoolean flags of the model is observed in its own slot with its own
 * dirty bit, so one flag's change touches only its views. emptyFlag turns animated layout changes
 * on or off for four views, topFlag sets the elevation of middleContainer, and bottomFlag that of
 * leftContainer. State flows from setViewModel or a flag callback, through the shared dirty bits
 * guarded by synchronized(this), to executeBindings, which ends each pass by flushing the nested
 * binding.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvanex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class IncludeHfSwipeRecyclerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Eight entries in all; include_recycler lies in the view at index 3, the private
        // swipeContainer, and its binding lands at index 5.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(3, 
            new String[] {"include_recycler"},
            new int[] {5},
            new int[] {R.layout.include_recycler});
        viewsWithIds = new android.util.SparseIntArray();
        // swipe_layout and loading_view are located by id at indexes 6 and 7 and keep their tags,
        // unlike the tagged views cleared in the constructor.
        viewsWithIds.put(R.id.swipe_layout, 6);
        viewsWithIds.put(R.id.loading_view, 7);
    }
    
    public final IncludeRecyclerBinding includeRecycler;
    
    public final LinearLayout headerContainer;
    
    public final LinearLayout middleContainer;
    
    public final LinearLayout leftContainer;
    
    public final MaterialProgressBar loadingView;
    
    public final PercentRelativeLayout rootLayout;
    
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    
    private final FrameLayout swipeContainer;
    
    private HfSwipeRecyclerViewModel viewModel;
    
    // 0x1: emptyFlag, 0x2: topFlag, 0x4: bottomFlag, 0x8: view model, 0x10: included recycler, 0x20: full rebind
    private long dirtyFlags = -1L;

    public IncludeHfSwipeRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 watch the flags, 3 the model and 4 the nested binding.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, IncludeHfSwipeRecyclerBinding.includes, IncludeHfSwipeRecyclerBinding.viewsWithIds);
        this.includeRecycler = (IncludeRecyclerBinding) bindings[5];
        this.headerContainer = ((LinearLayout) bindings[4] );
        this.headerContainer.setTag(null );
        this.middleContainer = ((LinearLayout) bindings[2] );
        this.middleContainer.setTag(null );
        this.leftContainer = ((LinearLayout) bindings[1] );
        this.leftContainer.setTag(null );
        this.loadingView = ((MaterialProgressBar) bindings[7] );
        this.swipeContainer = ((FrameLayout) bindings[3] );
        this.swipeContainer.setTag(null );
        this.rootLayout = ((PercentRelativeLayout) bindings[0] );
        this.rootLayout.setTag(null );
        this.swipeLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[6] );
        setRootTag(root);
        // The initial -1 is replaced by the full-rebind bit 0x20 in invalidateAll, which also
        // invalidates the nested binding and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // True while the nested binding has work of its own, because the final flush in
        // executeBindings is what runs it.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                // The cast throws ClassCastException for any object other than an
                // HfSwipeRecyclerViewModel or null; ids other than 6 return false.
                setViewModel((HfSwipeRecyclerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HfSwipeRecyclerViewModel viewModel) {
        // Moves the slot-3 listener to the new model first, so its later changes arrive as
        // onFieldChange with localFieldId 3.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
        
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step: a bit set after the snapshot stays for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
       ObservableBoolean viewModelEmptyFlag = null;
       boolean viewModelEmptyFlagGet = false;
       HfSwipeRecyclerViewModel viewModel = this.viewModel;
       boolean viewModelBottomFlagGet = false;
       ObservableBoolean viewModelBottomFlag = null;
       boolean viewModelTopFlagGet = false;
       ObservableBoolean viewModelTopFlag = null;

        // 0x2f leaves out only 0x10. Example: bottomFlag flips and sets 0x4; 0x4 & 0x29 and 0x4 &
        // 0x2a are 0, while 0x4 & 0x2c is 0x4, so only bottomFlag is read and only leftContainer's
        // elevation is set again.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 joins full rebind, model and emptyFlag, since a new model may bring a
                // different flag object.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.getEmptyFlag();
                    }
                    // Slot 0 is pointed at the flag just read; null from a null model removes the
                    // old listener and leaves the value false.
                    updateRegistration(0, viewModelEmptyFlag);


                    if (viewModelEmptyFlag != null) {
                        // read viewModel.emptyFlag.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }
                }
                // 0x2a is full rebind, model and topFlag; slot 1 follows the same steps.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topFlag
                            viewModelTopFlag = viewModel.getTopFlag();
                        }
                        updateRegistration(1, viewModelTopFlag);


                        if (viewModelTopFlag != null) {
                            // read viewModel.topFlag.get()
                            viewModelTopFlagGet = viewModelTopFlag.get();
                        }
                }
                // 0x2c is full rebind, model and bottomFlag; slot 2 follows the same steps.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bottomFlag
                            viewModelBottomFlag = viewModel.getBottomFlag();
                        }
                        updateRegistration(2, viewModelBottomFlag);


                        if (viewModelBottomFlag != null) {
                            // read viewModel.bottomFlag.get()
                            viewModelBottomFlagGet = viewModelBottomFlag.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Applied under the same mask as the read, so false is only passed when the flag is
            // really false or missing, not because its read was skipped.
            BaseBindingAdapter.setAnimateLayoutChanges(this.headerContainer, viewModelEmptyFlagGet);
            BaseBindingAdapter.setAnimateLayoutChanges(this.leftContainer, viewModelEmptyFlagGet);
            BaseBindingAdapter.setAnimateLayoutChanges(this.swipeContainer, viewModelEmptyFlagGet);
            BaseBindingAdapter.setAnimateLayoutChanges(this.rootLayout, viewModelEmptyFlagGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BaseBindingAdapter.setEnableElevation(this.middleContainer, viewModelTopFlagGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // leftContainer carries two settings from two flags, emptyFlag's animation above and
            // bottomFlag's elevation here, each refreshed only by its own bits.
            BaseBindingAdapter.setEnableElevation(this.leftContainer, viewModelBottomFlagGet);
        }
        // Flushes the nested binding on every pass; a change reported only by it, bit 0x10,
        // reaches nothing else here.
        this.includeRecycler.executePendingBindings();
    }
    public static IncludeHfSwipeRecyclerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag gives null, which fails equals, so such a view throws too.
        if (!"layout/include_hf_swipe_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHfSwipeRecyclerBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId , Object object , int fieldId) {
        // Each slot's change sets bit 1 << slot: 0x1 for emptyFlag through 0x10 for the nested
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTopFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBottomFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((HfSwipeRecyclerViewModel) object, fieldId);
            case 4 :
                return onChangeIncludeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyFlag(ObservableBoolean viewModelEmptyFlag, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a changed value with fieldId 0; returning true makes the
            // base class request a rebind, while false leaves things unchanged.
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
    private boolean onChangeTopFlag(ObservableBoolean viewModelTopFlag, int fieldId) {
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeBottomFlag(ObservableBoolean viewModelBottomFlag, int fieldId) {
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModel(HfSwipeRecyclerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeIncludeRecycler(IncludeRecyclerBinding includeRecycler, int fieldId) {
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
}
