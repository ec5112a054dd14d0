/*
 * Pushes eleven display settings from a TabLayoutViewModel onto a SlidingTabLayout, which is the
 * layout's root view. The model enters through setViewModel or setVariable and is observed in slot
 * 0. Setting it, a field id 0 notification from it, or invalidateAll marks dirty bits, and each
 * requested rebind runs executeBindings. That method snapshots and clears the bits under the lock,
 * reads every getter once, then calls every tab layout setter, so any change refreshes all
 * settings together rather than only the one that changed.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvafen.tab.SlidingTabLayout;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.viewmodel.gallery.TabLayoutViewModel;

public class IncludeTablayoutViewModelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final SlidingTabLayout tabLayout;
    /**
     * Bit 0x1 means the model was set or reported a change, and bit 0x2 means invalidateAll ran;
     * the initial -1 has both set.
     */
    private long dirtyFlags = -1L;

    private TabLayoutViewModel viewModel;

    static {
        includedLayouts = null;
        // With no id map, mapBindings fills a one-element array whose slot 0 is the root, the tab
        // layout itself.
        viewIdMap = null;
    }

    public IncludeTablayoutViewModelBinding(DataBindingComponent component, View view) {
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 1, includedLayouts, viewIdMap);
        this.tabLayout = (SlidingTabLayout) os[0];
        this.tabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2; both pass the 0x3 mask, so the next pass is
                // the same full rebind either way.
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
            // Only variable id 6 is handled; passing anything other than a TabLayoutViewModel for
            // it throws ClassCastException at the cast.
            case 6 :
                setViewModel((TabLayoutViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TabLayoutViewModel viewModel) {
        // The model is registered in slot 0 before it is stored, so its change notifications are
        // routed to onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((TabLayoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(TabLayoutViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Other field ids return false without setting a bit, so a property-level notification
            // from the model does not by itself cause a rebind.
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
            // Reading and clearing in one locked step keeps a concurrent setViewModel from being
            // wiped out, because its bit lands after the clear and triggers the next pass.
            this.dirtyFlags = 0;
        }
        boolean viewModelIsScrollAnimation = false;
        int viewModelSelectedIndicatorWidth = 0;
        boolean viewModelIsViewPagerSmoothScroll = false;
        com.galvafen.tab.NoScrollViewPager viewModelViewPager = null;
        com.galvafen.tab.SlidingTabLayout.OnTabSelectedListener viewModelOnTabSelectedListener = null;
        boolean viewModelIsDistributeEvenly = false;
        int viewModelBackground = 0;
        java.util.List<android.view.View> viewModelCustomViewList = null;
        int viewModelSelectedIndicatorColor = 0;
        boolean viewModelIsSelectedIndicatorVisible = false;
        int viewModelSelectedIndicatorheight = 0;
        TabLayoutViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the model is null, the initial defaults flow to the setters below; for
                // example, indicator width, height and color all become 0, and the listener and
                // view pager become null.
                if (viewModel != null) {
                    // read viewModel.isScrollAnimation
                    viewModelIsScrollAnimation = viewModel.isScrollAnimation();
                    // read viewModel.selectedIndicatorWidth
                    viewModelSelectedIndicatorWidth = viewModel.getSelectedIndicatorWidth();
                    // read viewModel.isViewPagerSmoothScroll
                    viewModelIsViewPagerSmoothScroll = viewModel.isViewPagerSmoothScroll();
                    // read viewModel.viewPager
                    viewModelViewPager = viewModel.getViewPager();
                    // read viewModel.onTabSelectedListener
                    viewModelOnTabSelectedListener = viewModel.getOnTabSelectedListener();
                    // read viewModel.isDistributeEvenly
                    viewModelIsDistributeEvenly = viewModel.isDistributeEvenly();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.customViewList
                    viewModelCustomViewList = viewModel.getCustomViewList();
                    // read viewModel.selectedIndicatorColor
                    viewModelSelectedIndicatorColor = viewModel.getSelectedIndicatorColor();
                    // read viewModel.isSelectedIndicatorVisible
                    viewModelIsSelectedIndicatorVisible = viewModel.isSelectedIndicatorVisible();
                    // read viewModel.selectedIndicatorHeight
                    viewModelSelectedIndicatorheight = viewModel.getSelectedIndicatorHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eleven setters run whenever bit 0x1 or 0x2 is set; with flags 0x2 from
            // invalidateAll, 0x2 & 0x3 is 2, so every setter is called even if the model is
            // unchanged.
            BaseBindingAdapter.background(this.tabLayout, viewModelBackground);
            this.tabLayout.setCustomViews(viewModelCustomViewList);
            this.tabLayout.setDistributeEvenly(viewModelIsDistributeEvenly);
            this.tabLayout.setNoScrollViewPager(viewModelViewPager);
            this.tabLayout.setSelectedIndicatorColor(viewModelSelectedIndicatorColor);
            this.tabLayout.setSelectedIndicatorVisible(viewModelIsSelectedIndicatorVisible);
            this.tabLayout.setSelectedIndicatorWidth(viewModelSelectedIndicatorWidth);
            this.tabLayout.setSelectedIndicatorheight(viewModelSelectedIndicatorheight);
            this.tabLayout.setSmoothScrollAnimation(viewModelIsScrollAnimation);
            this.tabLayout.setTabSelectedListener(viewModelOnTabSelectedListener);
            this.tabLayout.setViewPagerSmoothScroll(viewModelIsViewPagerSmoothScroll);
        }
    }

    public static IncludeTablayoutViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_tablayout_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTablayoutViewModelBinding(bindingComponent, view);
    }
}
