/*
 * Keeps the avatar, nickname and gender views in step with three string properties of
 * PersonalInfoViewModel, and sends taps on the avatar and gender rows to it. Setting the view
 * model, or a change in an observed field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * bits are set. Each refresh also moves that field's observer slot to the field now read, so later
 * changes come back through onFieldChange.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.favorites.PersonalInfoViewModel;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;

import io.galvafen.library.rx.RxProperty;

/**
 * Binds activity_personal_info: a toolbar container, the avatar row (tap: image source dialog),
 * the nickname and the gender row (tap: gender dialog). Slot 0 observes the view model and slots
 * 1 to 3 those three fields. Bits 0x1 to 0x8 follow the slots and 0x10 marks a full rebind.
 */
public class ActivityPersonalInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
    }
    private final LinearLayout rootLayout;
    public final FrameLayout toolbarContainer;
    private final LinearLayout avatarRow;
    private final ImageView avatarView;
    private final TextView nicknameView;
    private final LinearLayout genderRow;
    private final TextView genderView;
    private final View.OnClickListener avatarCallback;
    private final View.OnClickListener genderCallback;
    private PersonalInfoViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots: 0 for the view model and 1 to 3 for the avatar, nickname and gender
        // fields.
        super(bindingComponent, root, 4);
        // Seven views are mapped: the root at index 0, the toolbar at 1 and the tagged views at 2
        // to 6, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.avatarRow = (LinearLayout) bindings[2];
        this.avatarRow.setTag(null);
        this.avatarView = (ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[4];
        this.nicknameView.setTag(null);
        this.genderRow = (LinearLayout) bindings[5];
        this.genderRow.setTag(null);
        this.genderView = (TextView) bindings[6];
        this.genderView.setTag(null);
        setRootTag(root);
        this.avatarCallback = new OnClickListener(this, 1);
        this.genderCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static ActivityPersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, so a wrong view fails here at once
        // instead of with a bad cast later.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((PersonalInfoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PersonalInfoViewModel viewModel) {
        // Moves slot 0 to the new view model, so change notifications from it set 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications with field id 0 on slots 0 to 3 count. The bit is 1 shifted left by
        // the slot number, so a nickname change on slot 2 sets 0x4 and, in executeBindings, runs
        // only the 0x15 block.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalInfoViewModel viewModel = this.viewModel;
        // A new view model or a full rebind re-reads every field; a field change only its own.
        if ((dirtyFlags & 0x13L) != 0) {
            // 0x13 joins the full rebind, slot 1 and view model bits. With no view model the field
            // is null, so a null URL is passed together with the avatar placeholder.
            ObservableField<String> avatar = field(viewModel != null ? viewModel.getAvatarProperty() : null);
            updateRegistration(1, avatar);
            ImageBindingAdapter.loadRoundImage(this.avatarView, avatar != null ? avatar.get() : null,
                    getDrawableFromResource(this.avatarView, R.drawable.ic_placeholder_avatar));
        }
        // 0x15 joins the full rebind, slot 2 and view model bits; a null field sets the nickname
        // text to null.
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<String> nickname = field(viewModel != null ? viewModel.getNicknameProperty() : null);
            updateRegistration(2, nickname);
            TextViewBindingAdapter.setText(this.nicknameView, nickname != null ? nickname.get() : null);
        }
        // 0x19 joins the full rebind, slot 3 and view model bits, so gender is refreshed on its
        // own change (0x8) but not on an avatar change (0x2).
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> gender = field(viewModel != null ? viewModel.getGenderProperty() : null);
            updateRegistration(3, gender);
            TextViewBindingAdapter.setText(this.genderView, gender != null ? gender.get() : null);
        }
        // The callbacks read the view model when tapped, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarRow.setOnClickListener(avatarCallback);
            this.genderRow.setOnClickListener(genderCallback);
        }
    }

    /**
     * Unwraps the observable getter side of an RxProperty and passes null through, so each caller
     * needs only one null check.
     */
    private static ObservableField<String> field(RxProperty<String> property) {
        return property != null ? property.getGet() : null;
    }

    /**
     * Source 1 is the avatar row and 2 the gender row. A tap without a view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so that the null check and the call both use the same view model.
        PersonalInfoViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.showPicker();
        } else if (sourceId == 2) {
            viewModel.showGenderDialog();
        }
    }
}
