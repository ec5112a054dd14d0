/*
 * Binds the item_button layout to a ButtonViewModel, copying its enabled and icon observable
 * fields, click listener, text, text color and size, padding and margins onto a single Button
 * inside a LinearLayout. Changes arrive through setViewModel or through observers on the view
 * model and its two observable fields. Each change sets one dirtyFlags bit under a lock and
 * requests a rebind. executeBindings then snapshots the bits and recomputes only the groups whose
 * mask they hit, so an icon change alone updates only the background.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorvanex.app.account.ButtonViewModel;

public class ItemButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;

    public final Button button;
    private final LinearLayout container;
    private ButtonViewModel viewModel;
    /**
     * Bit 1 marks a change of the enabled field, bit 2 of the icon field, bit 4 of the view model
     * and bit 8 a full invalidation; invalidateAll in the constructor replaces the -1 start value
     * with 8.
     */
    private long dirtyFlags = -1;

    public ItemButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 here counts observer slots (0 for the enabled field, 1 for the icon field, 2 for
        // the view model). The 2 passed to mapBindings counts the mapped views, the container and
        // the button, so the two numbers are independent.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemButtonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws RuntimeException.
        if(!"layout/item_button_0".equals(view.getTag())) throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new ItemButtonBinding(bindingComponent, view);

    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; onChangeViewModel and onChangeCounter apply the
     * same rule with bits 4 and 2.
     */
    private boolean onChangeFlag(ObservableField<Boolean> flag, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModel(ButtonViewModel viewModel, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeCounter(ObservableField<Integer> counter, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    public void setViewModel(ButtonViewModel viewModel) {
        // Slot 2 follows the new view model, and null drops the old registration; bit 4 falls
        // inside every mask in executeBindings.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }       notifyPropertyChanged(6);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing the flags under the lock keeps changes that arrive during
            // the pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int paddingBottom = 0;
        int textColor = 0;
        android.view.View.OnClickListener clickListener = null;
        int paddingTop = 0;
        android.databinding.ObservableField<java.lang.Boolean> flag = null;
        android.databinding.ObservableField<java.lang.Integer> icon = null;
        int paddingLeft = 0;
        int marginLeft = 0;
        java.lang.Integer iconGet = null;
        com.dorvanex.app.account.ButtonViewModel viewModel = this.viewModel;
        java.lang.Boolean flagGet = null;
        java.lang.String text = null;
        int marginTop = 0;
        int marginRight = 0;
        int textSize = 0;
        int marginBottom = 0;
        int paddingRight = 0;

        // Mask 0xf covers all four bits, so any change enters this block; the inner masks then
        // pick which groups are read again.
        if((dirtyFlags & 0xf) != 0) {


            // Mask 0xd covers bits 1, 4 and 8. The enabled flag and click listener are read again
            // on a flag change, a new view model or a full invalidation, but not when only the
            // icon changes.
            if((dirtyFlags & 0xd) != 0) {

                    if(viewModel != null) {
                        // read viewModel.flag
                        flag = viewModel.enabled;
                        // read viewModel.getClickListener()
                        clickListener = viewModel.getClickListener();
                    }
                // Slot 0 is re-registered on the current enabled field, so a replaced field is
                // followed and null stops notifications.
                updateRegistration(0, flag);


                if(flag != null) {
                    // read viewModel.flag.get()
                    flagGet = flag.get();
                }
            }
            // Mask 0xe covers bits 2, 4 and 8. For example, an icon change gives flags 2: 2 & 0xd
            // and 2 & 0xc are both 0, while 2 & 0xe is 2, so only the icon is read and only the
            // background is set.
            if((dirtyFlags & 0xe) != 0) {

                    if(viewModel != null) {
                        // read viewModel.icon
                        icon = viewModel.icon;
                    }
                updateRegistration(1, icon);


                if(icon != null) {
                    // read viewModel.icon.get()
                    iconGet = icon.get();
                }
            }
            // Mask 0xc covers only bits 4 and 8. These getters are not observed, so their values
            // refresh only with a new view model or a full invalidation.
            if((dirtyFlags & 0xc) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getPaddingBottom()
                        paddingBottom = viewModel.getPaddingBottom();
                        // read viewModel.getTextColor()
                        textColor = viewModel.getTextColor();
                        // read viewModel.getPaddingTop()
                        paddingTop = viewModel.getPaddingTop();
                        // read viewModel.getPaddingLeft()
                        paddingLeft = viewModel.getPaddingLeft();
                        // read viewModel.getMarginLeft()
                        marginLeft = viewModel.getMarginLeft();
                        // read viewModel.getText()
                        text = viewModel.getText();
                        // read viewModel.getMarginTop()
                        marginTop = viewModel.getMarginTop();
                        // read viewModel.getMarginRight()
                        marginRight = viewModel.getMarginRight();
                        // read viewModel.getTextSize()
                        textSize = viewModel.getTextSize();
                        // read viewModel.getMarginBottom()
                        marginBottom = viewModel.getMarginBottom();
                        // read viewModel.getPaddingRight()
                        paddingRight = viewModel.getPaddingRight();
                    }
            }
        }
        if ((dirtyFlags & 0xe) != 0) {

            // safeUnbox turns a null icon value into 0 before it reaches the background adapter.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.background(this.button, safeUnbox(iconGet));
        }
        if ((dirtyFlags & 0xc) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.button, paddingBottom);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.button, paddingLeft);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.button, paddingRight);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.button, paddingTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, text);
            this.button.setTextColor(textColor);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setMargin(this.button, marginLeft, marginTop, marginRight, marginBottom);
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.setTextSize(this.button, 0, textSize);
        }
        if ((dirtyFlags & 0xd) != 0) {

            // setOnClick takes a primitive boolean for clickable. A null viewModel, flag or flag
            // value binds clickable as false.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.button, clickListener, safeUnbox(flagGet));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // id of the viewModel variable
            case 6 :
                // Id 6 is the view model; a value of any other type fails the cast with
                // ClassCastException.
                setViewModel((ButtonViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the enabled field, 1 for the icon
        // field, 2 for the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeCounter((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((ButtonViewModel) object, fieldId);
        }
        return false;
    }

    }
