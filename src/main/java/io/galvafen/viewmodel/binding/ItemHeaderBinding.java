/*
 * Keeps a header row, a FrameLayout holding a TextView and an ImageView, in step with an
 * ItemHeaderViewModel whose values arrive as RxProperty fields plus one RxCommand. Each observed
 * field sits in its own listener slot, numbered 0 to 10, and a change in slot n sets dirty bit 1
 * << n through onFieldChange and its onChange handler, after which the base class schedules
 * executeBindings. executeBindings takes and clears the dirty bits under the lock, re-reads only
 * the values whose masks match, re-registers their fields, and then writes those values to the
 * views. A new view model or invalidateAll sets a bit that every mask contains, so everything is
 * re-read and re-applied.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.galvafen.library.rx.RxCommand;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

public class ItemHeaderBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so it resolves only the views at binding indices 0 to 2 read
     * in the constructor.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final TextView textView;
    private final ImageView imageView;
    // variables
    private ItemHeaderViewModel viewModel;
    // one bit per observed field, 0x800 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 11 passed to super is the number of listener slots, one for each local field id 0 to 10
     * used by updateRegistration and onFieldChange. mapBindings returns the 3 views by binding
     * index, their tags are cleared, and invalidateAll schedules the first full bind.
     */
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any other tag throws, including a null tag, because the string literal is the receiver of
     * equals; the message carries the tag actually found.
     */
    public static ItemHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderBinding(bindingComponent, view);
    }

    /**
     * Replaces rather than ORs the flags; since every mask in executeBindings contains 0x800, the
     * next pass re-reads and re-applies every header value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any recorded change, until executeBindings clears
     * the flags.
     */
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
     * Only variable id 6 is accepted and its argument is cast to ItemHeaderViewModel, so any other
     * type there throws ClassCastException; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    setViewModel((ItemHeaderViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registering in slot 7 moves the listener off the previous view model before the new one is
     * stored. Bit 0x80 is in every mask, so the whole header is re-read from the new model, or
     * reset to defaults if it is null.
     */
    public void setViewModel(ItemHeaderViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The slot number picks the handler, and the returned boolean tells the base class whether to
     * schedule a rebind. The casts rely on each slot having been registered with the matching type
     * in executeBindings or setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePadding((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeRootVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeImageVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeImageDrawable((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeTextStyle((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeTextColor((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModel((ItemHeaderViewModel) object, fieldId);
            case 8 :
                return onChangeTextSize((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeAnimateLayoutChanges((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All the onChange handlers follow this rule: only fieldId 0, the whole-object notification an
     * ObservableField sends from set(), sets the slot's bit (slot n gives 1 << n, here 0 gives
     * 0x1). Any other field id returns false and triggers nothing.
     */
    private boolean onChangePadding(ObservableField<Integer> Padding, int fieldId) {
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
    private boolean onChangeRootVisible(ObservableField<Boolean> RootVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageVisible(ObservableField<Boolean> ImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageDrawable(ObservableField<Drawable> ImageDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextStyle(ObservableField<Integer> TextStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextColor(ObservableField<Integer> TextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x80 just as setViewModel does, so every block
     * re-reads its property.
     */
    private boolean onChangeViewModel(ItemHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextSize(ObservableField<Integer> TextSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds the command's enabled flag, so a toggle here re-runs only the 0xa80 block and
     * the setOnClick call.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAnimateLayoutChanges(ObservableField<Boolean> AnimateLayoutChanges, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside one lock means a change arriving mid-pass sets fresh
     * bits and schedules another pass instead of being wiped. Every local starts as null or false,
     * so a missing view model, property or field falls through to those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemHeaderViewModel viewModel = this.viewModel;
        RxProperty<Boolean> animateLayoutChangesProperty = null;
        ObservableField<Boolean> animateLayoutChangesField = null;
        Boolean animateLayoutChanges = null;
        RxCommand<View.OnClickListener> itemHeaderButtonClick = null;
        ObservableBoolean enabled = null;
        View.OnClickListener clickListener = null;
        boolean clickEnabled = false;
        RxProperty<Integer> textSizeProperty = null;
        ObservableField<Integer> textSizeField = null;
        Integer textSize = null;
        RxProperty<Boolean> imageVisibleProperty = null;
        ObservableField<Boolean> imageVisibleField = null;
        Boolean imageVisible = null;
        RxProperty<Integer> paddingProperty = null;
        ObservableField<Integer> paddingField = null;
        Integer padding = null;
        RxProperty<String> textProperty = null;
        ObservableField<String> textField = null;
        String text = null;
        RxProperty<Integer> textStyleProperty = null;
        ObservableField<Integer> textStyleField = null;
        Integer textStyle = null;
        RxProperty<Drawable> imageDrawableProperty = null;
        ObservableField<Drawable> imageDrawableField = null;
        Drawable imageDrawable = null;
        RxProperty<Integer> textColorProperty = null;
        ObservableField<Integer> textColorField = null;
        Integer textColor = null;
        RxProperty<Boolean> rootVisibleProperty = null;
        ObservableField<Boolean> rootVisibleField = null;
        Boolean rootVisible = null;
        // 0xfff covers all twelve bits, and each inner mask is one slot bit plus 0x80 and 0x800.
        // For example, a text change sets only 0x20, so only the 0x8a0 block reads Text and only
        // setText runs below.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.AnimateLayoutChanges
                    animateLayoutChangesProperty = viewModel.getAnimateLayoutChanges();
                }
                if (animateLayoutChangesProperty != null) {
                    animateLayoutChangesField = animateLayoutChangesProperty.getGet();
                }
                // Registration runs even when the field is null, which drops the listener slot 10
                // held on the previous model's field, so that stale field can no longer trigger
                // rebinds.
                updateRegistration(10, animateLayoutChangesField);
                if (animateLayoutChangesField != null) {
                    // read viewModel.AnimateLayoutChanges.get()
                    animateLayoutChanges = animateLayoutChangesField.get();
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ItemHeaderButtonClick
                    itemHeaderButtonClick = viewModel.getItemHeaderButtonClick();
                }
                // The listener and the enabled flag come from the same command; with no command,
                // clickListener stays null and clickEnabled stays false.
                if (itemHeaderButtonClick != null) {
                    // read viewModel.ItemHeaderButtonClick.exec
                    clickListener = itemHeaderButtonClick.getExec();
                    // read viewModel.ItemHeaderButtonClick.enabled
                    enabled = itemHeaderButtonClick.getEnabled();
                }
                // Observing the enabled flag in slot 9 lets a toggle refresh the click state
                // without reloading any other property.
                updateRegistration(9, enabled);
                if (enabled != null) {
                    // read viewModel.ItemHeaderButtonClick.enabled.get()
                    clickEnabled = enabled.get();
                }
            }
            if ((dirtyFlags & 0x980L) != 0) {
                if (viewModel != null) {
                    // read viewModel.TextSize
                    textSizeProperty = viewModel.getTextSize();
                }
                if (textSizeProperty != null) {
                    textSizeField = textSizeProperty.getGet();
                }
                updateRegistration(8, textSizeField);
                if (textSizeField != null) {
                    // read viewModel.TextSize.get()
                    textSize = textSizeField.get();
                }
            }
            if ((dirtyFlags & 0x884L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ImageVisible
                    imageVisibleProperty = viewModel.getImageVisible();
                }
                if (imageVisibleProperty != null) {
                    imageVisibleField = imageVisibleProperty.getGet();
                }
                updateRegistration(2, imageVisibleField);
                if (imageVisibleField != null) {
                    // read viewModel.ImageVisible.get()
                    imageVisible = imageVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Padding
                    paddingProperty = viewModel.getPadding();
                }
                if (paddingProperty != null) {
                    paddingField = paddingProperty.getGet();
                }
                updateRegistration(0, paddingField);
                if (paddingField != null) {
                    // read viewModel.Padding.get()
                    padding = paddingField.get();
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Text
                    textProperty = viewModel.getText();
                }
                if (textProperty != null) {
                    textField = textProperty.getGet();
                }
                updateRegistration(5, textField);
                if (textField != null) {
                    // read viewModel.Text.get()
                    text = textField.get();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                if (viewModel != null) {
                    // read viewModel.TextStyle
                    textStyleProperty = viewModel.getTextStyle();
                }
                if (textStyleProperty != null) {
                    textStyleField = textStyleProperty.getGet();
                }
                updateRegistration(4, textStyleField);
                if (textStyleField != null) {
                    // read viewModel.TextStyle.get()
                    textStyle = textStyleField.get();
                }
            }
            if ((dirtyFlags & 0x888L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ImageDrawable
                    imageDrawableProperty = viewModel.getImageDrawable();
                }
                if (imageDrawableProperty != null) {
                    imageDrawableField = imageDrawableProperty.getGet();
                }
                updateRegistration(3, imageDrawableField);
                if (imageDrawableField != null) {
                    // read viewModel.ImageDrawable.get()
                    imageDrawable = imageDrawableField.get();
                }
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.TextColor
                    textColorProperty = viewModel.getTextColor();
                }
                if (textColorProperty != null) {
                    textColorField = textColorProperty.getGet();
                }
                updateRegistration(6, textColorField);
                if (textColorField != null) {
                    // read viewModel.TextColor.get()
                    textColor = textColorField.get();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                if (viewModel != null) {
                    // read viewModel.RootVisible
                    rootVisibleProperty = viewModel.getRootVisible();
                }
                if (rootVisibleProperty != null) {
                    rootVisibleField = rootVisibleProperty.getGet();
                }
                updateRegistration(1, rootVisibleField);
                if (rootVisibleField != null) {
                    // read viewModel.RootVisible.get()
                    rootVisible = rootVisibleField.get();
                }
            }
        }
        // Writes run after all reads and reuse the same masks, so a view attribute is touched only
        // when its value was re-read in this pass. safeUnbox turns a null Integer into 0 and a
        // null Boolean into false; with no view model, for example, the padding becomes 0 and both
        // visible calls get false.
        if ((dirtyFlags & 0xc80L) != 0) {
            BaseBindingAdapter.setAnimateLayoutChanges(this.frameLayout, safeUnbox(animateLayoutChanges));
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // One padding value is applied to both the left and right sides, while top and bottom
            // padding are left as they are.
            ViewBindingAdapter.setPaddingLeft(this.frameLayout, safeUnbox(padding));
            ViewBindingAdapter.setPaddingRight(this.frameLayout, safeUnbox(padding));
        }
        if ((dirtyFlags & 0x882L) != 0) {
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.frameLayout, safeUnbox(rootVisible));
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // The listener and the enabled flag are applied together, so a change in slot 9 or in
            // the view model re-applies both.
            ViewBindingAdapter.setOnClick(this.frameLayout, clickListener, clickEnabled);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            // A null colour becomes 0 through safeUnbox and is passed to setTextColor as that int.
            this.textView.setTextColor(safeUnbox(textColor));
        }
        if ((dirtyFlags & 0x890L) != 0) {
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextStyle(this.textView, safeUnbox(textStyle));
        }
        if ((dirtyFlags & 0x980L) != 0) {
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextSize(this.textView, 0, safeUnbox(textSize));
        }
        if ((dirtyFlags & 0x888L) != 0) {
            // A null drawable is passed straight through and clears the image.
            this.imageView.setImageDrawable(imageDrawable);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.imageView, safeUnbox(imageVisible));
        }
    }
}
