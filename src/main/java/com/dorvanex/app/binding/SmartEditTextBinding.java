/*
 * Binds a view model to a titled text-entry row: a title TextView, an EditText and two divider
 * Views inside a LinearLayout. Observed values and setViewModel each set a bit in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose masks they hit. Six observation slots are kept: slot 5 holds the view model, and slots 0
 * to 4 hold ObservableFields reached through it, each re-registered whenever its value is
 * recomputed. Typed text flows back to the view model through SmartEditTextListener, which is
 * installed on the EditText during a full rebind.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.dorvanex.app.view.widget.SmartEditTextViewModel;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class SmartEditTextBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;
    public final android.widget.EditText editText;
    private final android.view.View topDivider;
    private final android.view.View bottomDivider;
    /**
     * One listener per binding; it reads editText and viewModel from this binding and is attached
     * to the EditText only when bit 0x100 is handled.
     */
    private InverseBindingListener textChangeListener = new SmartEditTextListener(this);
    /**
     * Package-private so SmartEditTextListener can reach the current view model when the text
     * changes.
     */
    SmartEditTextViewModel viewModel;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public SmartEditTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument gives six observation slots, matching the registration indexes 0 to 5
        // used below.
        super(bindingComponent, root, 6);
        // Returns the root's tagged views indexed by binding position; the five casts below rely
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.editText = (android.widget.EditText) bindings[2];
        this.editText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.topDivider = (android.view.View) bindings[1];
        this.topDivider.setTag(null);
        this.bottomDivider = (android.view.View) bindings[4];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    public static SmartEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root whose tag does not name the layout this class maps, since the constructor
        // casts views by position.
        if (!"layout/item_smart_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmartEditTextBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone matches every mask in
                // executeBindings, so any other bits would add nothing.
                dirtyFlags = 0x100L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // Only this id is accepted; any other id returns false and leaves the binding unchanged.
        case 6:
            setViewModel((SmartEditTextViewModel) variable);
            break;
        default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SmartEditTextViewModel ViewModel) {
        // Moves slot 5 to the new view model, releasing the previous one, so that its
        // notifications reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the watcher's, so all view-model values are re-read but
            // the watcher is not reinstalled.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // to schedule a rebind; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVisibleFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBackground((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((SmartEditTextViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to the field obtained from stateProperty, so a whole-value change
     * (fieldId 0) sets 0x1, which re-reads only the EditText's focusable state.
     */
    private boolean onChangeEnabled(android.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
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
    /**
     * Slot 1 holds canResend; its bit 0x2 re-runs only the click-listener block for titleView.
     */
    private boolean onChangeVisibleFlag(android.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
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
    /**
     * Slot 2 holds buttonText; bit 0x4 re-sets only titleView's text.
     */
    private boolean onChangeText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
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
    /**
     * Slot 3 holds buttonEnabled; bit 0x8 re-applies only titleView's visibility.
     */
    private boolean onChangeVisible(android.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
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
    /**
     * Slot 4 holds backgroundRes; bit 0x10 re-applies only titleView's background.
     */
    private boolean onChangeBackground(android.databinding.ObservableField<java.lang.Integer> Background, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 means the whole view model changed and marks every derived value. Ids 5 and 9 are
     * single-property notifications that refresh only the text (0x80) or the hint (0x40). Any
     * other id is ignored.
     */
    private boolean onChangeViewModel(SmartEditTextViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledFlag = false;
        boolean viewModelVisibleFlag = false;
        String viewModelHint = null;
        ObservableField<Boolean> viewModelCanResend = null;
        View.OnClickListener viewModelClickListener = null;
        Boolean viewModelCanResendGet = null;
        ObservableField<String> viewModelButtonText = null;
        String viewModelButtonTextGet = null;
        ObservableField<Boolean> viewModelButtonEnabled = null;
        Boolean viewModelButtonEnabledGet = null;
        ObservableField<Integer> viewModelBackgroundRes = null;
        Integer viewModelBackgroundResGet = null;
        String viewModelText = null;
        RxProperty<Boolean> viewModelStateProperty = null;
        ObservableField<Boolean> viewModelStatePropertyGet = null;
        Boolean viewModelFocusable = null;
        // Read once into a local so the whole pass works on one view model object even if the
        // field is reassigned meanwhile.
        com.dorvanex.app.view.widget.SmartEditTextViewModel viewModel = this.viewModel;

        // 0x1ff covers all nine bits, and each inner mask is 0x120 plus the bit of its own source,
        // if it has one. For example, property id 9 sets 0x40, which matches only 0x160, so just
        // the hint is re-read and set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x120L) != 0) {

                    // With a null view model, every value below keeps its default of false or
                    // null.
                    if (viewModel != null) {
                        // read viewModel.enabledFlag
                        viewModelEnabledFlag = viewModel.isEnabledFlag();
                        // read viewModel.visibleFlag
                        viewModelVisibleFlag = viewModel.isVisibleFlag();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
            }
            // clickListener is a plain getter read alongside canResend, so a new listener is
            // picked up only on a canResend change, a whole-view-model change or a full rebind.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canResend
                        viewModelCanResend = viewModel.canResend;
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }

                    // Registered even when the field is null, which drops the previous canResend
                    // observation after a view-model swap.
                    updateRegistration(1, viewModelCanResend);

                    if (viewModelCanResend != null) {
                        // read viewModel.canResend.get()
                        viewModelCanResendGet = viewModelCanResend.get();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }

                    updateRegistration(2, viewModelButtonText);

                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.buttonEnabled;
                    }

                    updateRegistration(3, viewModelButtonEnabled);

                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundRes
                        viewModelBackgroundRes = viewModel.backgroundRes;
                    }

                    updateRegistration(4, viewModelBackgroundRes);

                    if (viewModelBackgroundRes != null) {
                        // read viewModel.backgroundRes.get()
                        viewModelBackgroundResGet = viewModelBackgroundRes.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateProperty
                        viewModelStateProperty = viewModel.getStateProperty();
                    }

                    // Two-level lookup: the RxProperty exposes an ObservableField through getGet,
                    // and slot 0 observes that field, not the RxProperty.
                    if (viewModelStateProperty != null) {
                        // read viewModel.stateProperty.get
                        viewModelStatePropertyGet = viewModelStateProperty.getGet();
                    }

                    updateRegistration(0, viewModelStatePropertyGet);

                    if (viewModelStatePropertyGet != null) {
                        // read viewModel.stateProperty.get.get()
                        viewModelFocusable = viewModelStatePropertyGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // safeUnbox turns a missing Integer into 0 and a missing Boolean into false, so a null
            // view model still yields valid arguments.
            BaseBindingAdapter.background(this.titleView, safeUnbox(viewModelBackgroundResGet));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            BaseBindingAdapter.visible(this.titleView, safeUnbox(viewModelButtonEnabledGet));
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // Sets the click listener and makes titleView clickable only when canResend holds
            // true.
            ViewBindingAdapter.setOnClick(this.titleView, viewModelClickListener, safeUnbox(viewModelCanResendGet));
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.editText.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.editText.setFocusable(safeUnbox(viewModelFocusable));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the content is unchanged,
            // so text written back through the watcher neither loops nor resets the cursor.
            TextViewBindingAdapter.setText(this.editText, viewModelText);
        }
        // Only the full-rebind bit reaches this block, so the watcher is attached once per
        // invalidateAll rather than on each value change.
        if ((dirtyFlags & 0x100L) != 0) {
            // writes edits of the text back to the view model
            TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The top divider follows enabledFlag and the bottom divider follows visibleFlag. Both
            // come from plain getters, so they refresh only on whole-view-model changes or full
            // rebinds.
            BaseBindingAdapter.visible(this.topDivider, viewModelEnabledFlag);
            BaseBindingAdapter.visible(this.bottomDivider, viewModelVisibleFlag);
        }
    }
}
