/*
 * Binds a search-history panel: a LinearLayout containing an included recycler layout, plus three
 * texts whose visibility follows whether the history is empty. Three observable slots feed five
 * dirty bits: 0x1 for the view model's empty field, 0x2 for the view model itself, 0x4 for the
 * nested recycler binding, 0x8 for the view model's property 12 read through isEmptyView(), and
 * 0x10 for a full invalidation. executeBindings clears the bits under the lock, refreshes only the
 * views whose masks they hit, and runs the nested binding on every pass. A click on the fourth
 * text calls showClearDialog on the current view model.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.home.SearchHistoryViewModel;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemSearchHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the LinearLayout at index 1 and its binding lands at index 5;
        // the array size 7 covers indexes 0 to 6.
        sIncludes.setIncludes(1, new String[]{"include_recycler"}, new int[]{5}, new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // fly_empty carries no expression, so it is looked up by id at index 6 and its tag is not
        // cleared.
        sViewsWithIds.put(R.id.fly_empty, 6);
    }
    public final FrameLayout flyEmpty;
    public final IncludeRecyclerBinding includeRecycler;
    private final TextView mboundView2;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final FrameLayout mboundView0;
    /**
     * Created with source id 1, the only source, which is why _internalCallbackOnClick ignores
     * sourceId.
     */
    private final View.OnClickListener mCallback5;

    private long mDirtyFlags = -1;

    public ItemSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 for the empty field, 1 for the view model, 2 for the nested binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flyEmpty = (FrameLayout) bindings[6];
        this.includeRecycler = (IncludeRecyclerBinding) bindings[5];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemSearchHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested binding has its own flags, so it is invalidated as well.
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 6: id of the layout's view model variable
            case 6 :
                setViewModel((SearchHistoryViewModel) variable);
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
                return onChangeEmpty((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((SearchHistoryViewModel) object, fieldId);
            case 2 :
                return onChangeIncludeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeEmpty(ObservableField<Boolean> empty, int fieldId) {
        switch (fieldId) {
            // 0: any property of the observed object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 is a general change and marks the whole model dirty, while field id 12 marks only
     * the isEmptyView() result.
     */
    private boolean onChangeViewModel(SearchHistoryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // 12: the property read through isEmptyView()
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeRecycler(IncludeRecyclerBinding includeRecycler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings includes 0x4; the nested binding's views are
                        // updated by its own executePendingBindings.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private SearchHistoryViewModel mViewModel;

    public void setViewModel(SearchHistoryViewModel viewModel) {
        // Moves the slot-1 observer to the new model; the slot-0 observer follows in
        // executeBindings.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Boolean emptyGet = null;
        boolean viewModelEmptyViewGet = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchHistoryViewModel viewModel = mViewModel;
        Boolean notEmptyGet = null;

        // 0x1b is every bit except 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x13 is 0x1, 0x2 or 0x10: the empty field changed, the model changed, or
                // everything is invalid.
                if ((dirtyFlags & 0x13L) != 0) {

                        ObservableField<Boolean> empty = null;
                        if (viewModel != null) {
                            empty = viewModel.empty;
                        }

                        // Keeps slot 0 on the current model's empty field, so replacing the model
                        // stops notifications from the old field.
                        updateRegistration(0, empty);


                        if (empty != null) {
                            emptyGet = empty.get();
                        }

                        // A null model or null value becomes false here, so emptyGet is never null
                        // below. Example: empty holding true gives true for the second and fourth
                        // texts and false for the third; null gives the reverse.
                        emptyGet = safeUnbox(emptyGet);
                        notEmptyGet = !emptyGet;
                }
                // 0x1a is 0x2, 0x8 or 0x10; a property-12 notification sets only 0x8, so just the
                // LinearLayout's visibility is recomputed.
                if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
                        viewModelEmptyViewGet = viewModel.isEmptyView();
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
                BaseBindingAdapter.visible(this.mboundView1, viewModelEmptyViewGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                BaseBindingAdapter.visible(this.mboundView2, emptyGet);
                BaseBindingAdapter.visible(this.mboundView3, notEmptyGet);
                BaseBindingAdapter.visible(this.mboundView4, emptyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The clear listener depends on no data and is attached only on a full invalidation.
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // Runs on every pass whatever bits were set, so the nested layout is brought current along
        // with this one.
        includeRecycler.executePendingBindings();
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SearchHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showClearDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): includeRecycler
        flag 3 (0x8L): viewModel.isEmptyView()
        flag 4 (0x10L): null
    flag mapping end*/
}
