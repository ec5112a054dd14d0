/*
 * Binds a guide screen of six views to a GuideViewModel. The pager gets the model's adapter and
 * page listener, and two image views take drawables from observable fields. Two views receive one
 * observable boolean and its negation. Setters and change callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later swaps those bits to zero under the lock and updates
 * only the views whose mask hits a set bit. The updateRegistration slots send later changes of the
 * model or its three fields back through onFieldChange, and a click on the text view calls the
 * model's enterMain.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvanex.app.viewmodel.GuideViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.adapter.CommonPageAdapter;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ActivityGuideBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Null tells mapBindings this layout has no included binding layouts to inflate into child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Null means mapBindings finds views only by their binding tags, never by view id.
     */
    private static final SparseIntArray viewIdMap = null;
    
    // 0x1: show flag, 0x2: view model, 0x4: second image, 0x8: first image, 0x10: initial bind
    private long dirtyFlags = -1L;
    
    private final RelativeLayout relativeLayout;
    
    private final LinearLayout linearLayout;
    
    private final ImageView firstImage;
    
    private final ImageView secondImage;
    
    private final TextView textView;
    
    public final ViewPager viewPager;
    
    private GuideViewModel viewModel;
    /**
     * One listener object with callback id 1; it routes clicks into _internalCallbackOnClick and
     * is attached only on the initial bind.
     */
    private final View.OnClickListener callback;
    
    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the six tagged views into an array indexed by binding position; the casts below
        // rely on that order (0 root, 1 pager, 2 linear layout, 3 and 4 images, 5 text).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.relativeLayout = ((RelativeLayout) bindings[0] );
        // The binding tags only serve to locate views during mapBindings, so each is cleared once
        // its view is captured.
        this.relativeLayout.setTag(null);
        this.linearLayout = ((LinearLayout) bindings[2] );
        this.linearLayout.setTag(null);
        this.firstImage = ((ImageView) bindings[3] );
        this.firstImage.setTag(null);
        this.secondImage = ((ImageView) bindings[4] );
        this.secondImage.setTag(null);
        this.textView = ((TextView) bindings[5] );
        this.textView.setTag(null);
        this.viewPager = ((ViewPager) bindings[1] );
        this.viewPager.setTag(null);
        // Marks the root so the binding can be found again from its view.
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings runs every block, including the
        // one-time setup.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x10 alone hits every mask in executeBindings (0x12,
                // 0x13, 0x16, 0x1a), so all views are rebound and the one-time setup runs again.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only id 6 is accepted; any other id returns false so the caller knows the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    setViewModel((GuideViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }
    
    public void setViewModel(GuideViewModel ViewModel) {
        // Moves slot 1 to the new model and drops the listener on the old one, so later
        // whole-object changes of the new model arrive as onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every model-dependent mask, so a new model refreshes the pager and all
            // four dependent views.
            dirtyFlags |= 0x2L;
        }
            notifyPropertyChanged(6);
            super.requestRebind();
    }
    
    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view inflated from any other layout; the tag string identifies this layout's
        // root.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives during binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommonPageAdapter viewModelGetCommonPageAdapter = null;
        ViewPager.OnPageChangeListener viewModelViewPagerOnPageChangeListener = null;
        ObservableField showFlagGet = null;
        GuideViewModel viewModel = this.viewModel;
        java.lang.Boolean showFlagGetGet = null;
        java.lang.Boolean showFlagGetGetNot = null;
        Drawable viewModelFirstImageGetGet = null;
        Drawable viewModelSecondImageGetGet = null;

        // 0x1f is the union of all five bits; when none is set, every read below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPageAdapter()
                            viewModelGetCommonPageAdapter = viewModel.getPageAdapter();
                            // read viewModel.pageChangeListener
                            viewModelViewPagerOnPageChangeListener = viewModel.pageChangeListener;
                        }
                }
                // Example: a change of only the flag field sets 0x1; 0x1 & 0x13 is nonzero while
                // 0x1 & 0x12, 0x1a and 0x16 are zero, so only this block and the visibility update
                // run.
                if ((dirtyFlags & 0x13L) != 0) {
                        RxProperty<Boolean> viewModelShowFlag = null;
                        if (viewModel != null) {
                            // read viewModel.showFlag
                            viewModelShowFlag = viewModel.getNotLastPage();
                        }

                        if (viewModelShowFlag != null) {
                            // read viewModel.showFlag.get
                            showFlagGet = viewModelShowFlag.getGet();
                        }
                        // Re-registers slot 0 on the current field each time, so replacing the
                        // property or the model moves the listener to the new field; a null field
                        // leaves the slot unregistered.
                        updateRegistration(0, showFlagGet);

                        if (showFlagGet != null) {
                            // read viewModel.showFlag.get.get()
                            showFlagGetGet = (java.lang.Boolean) showFlagGet.get();
                        }

                        // A null flag is read as false here rather than unboxed. That includes a
                        // null view model or a null property.
                        showFlagGetGetNot = !safeUnbox(showFlagGetGet);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        RxProperty<Drawable> viewModelFirstImage = null;
                        if (viewModel != null) {
                            // read viewModel.firstImage
                            viewModelFirstImage = viewModel.getSelectedDot();
                        }

                        ObservableField<Drawable> viewModelFirstImageGet = null;
                        if (viewModelFirstImage != null) {
                            // read viewModel.firstImage.get
                            viewModelFirstImageGet = viewModelFirstImage.getGet();
                        }
                        // Slot 3 has to watch the same field that is read below, or a new drawable
                        // in it would never set bit 0x8.
                        updateRegistration(3, viewModelFirstImageGet);

                        if (viewModelFirstImageGet != null) {
                            // read viewModel.firstImage.get.get()
                            viewModelFirstImageGetGet = viewModelFirstImageGet.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        RxProperty<Drawable> viewModelSecondImage = null;
                        if (viewModel != null) {
                            // read viewModel.secondImage
                            viewModelSecondImage = viewModel.getNormalDot();
                        }

                        ObservableField<Drawable> viewModelSecondImageGet = null;
                        if (viewModelSecondImage != null) {
                            // read viewModel.secondImage.get
                            viewModelSecondImageGet = viewModelSecondImage.getGet();
                        }
                        // Slot 2 likewise follows the field read below, so a change in it sets bit
                        // 0x4.
                        updateRegistration(2, viewModelSecondImageGet);

                        if (viewModelSecondImageGet != null) {
                            // read viewModel.secondImage.get.get()
                            viewModelSecondImageGetGet = viewModelSecondImageGet.get();
                        }
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    // The linear layout receives the flag and the text view its negation, so with
                    // a null flag the layout gets false and the text gets true.
                    BaseBindingAdapter.visible(this.linearLayout, safeUnbox(showFlagGetGet));
                    BaseBindingAdapter.visible(this.textView, showFlagGetGetNot);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.firstImage, viewModelFirstImageGetGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.secondImage, viewModelSecondImageGetGet);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                    // Done only on the initial bind, since neither the listener nor the page limit
                    // depends on the model.
                    this.textView.setOnClickListener(callback);
                    this.viewPager.setOffscreenPageLimit(3);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                    // Both values come from the model, so with a null model the pager is given a
                    // null adapter and a null listener.
                    this.viewPager.setAdapter(viewModelGetCommonPageAdapter);
                    com.dorvanex.app.view.binding.pager.PagerBindingAdapter.bindPageChangeListener(this.viewPager, viewModelViewPagerOnPageChangeListener);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean androidDatabindingPresenterListenerViewModelJavaLangObjectNull = false;
        // viewModel
        GuideViewModel viewModelAndroidDatabindingPresenterListenerViewModel = null;


        // Reads the field once, so the null check and the call see the same model; sourceId is not
        // consulted because only callback id 1 exists. With no model set, a click does nothing.
        viewModelAndroidDatabindingPresenterListenerViewModel = viewModel;
        viewModelJavaLangObjectNull = (viewModelAndroidDatabindingPresenterListenerViewModel) != (null);
        androidDatabindingPresenterListenerViewModelJavaLangObjectNull = viewModelJavaLangObjectNull;
        if (androidDatabindingPresenterListenerViewModelJavaLangObjectNull) {
            viewModelAndroidDatabindingPresenterListenerViewModel.enterMain();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 flag, 1 model, 2 second image, 3 first
        // image. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowFlag((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((GuideViewModel) object, fieldId);
            case 2 :
                return onChangeSecondImage((ObservableField) object, fieldId);
            case 3 :
                return onChangeFirstImage((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowFlag(ObservableField<Boolean> ShowFlag, int fieldId) {
        // Field id 0 stands for a change of the whole object; any other id is ignored and causes
        // no rebind.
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
    private boolean onChangeViewModel(GuideViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondImage(ObservableField<Drawable> SecondImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstImage(ObservableField<Drawable> FirstImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
