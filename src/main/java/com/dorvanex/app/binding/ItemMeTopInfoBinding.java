/*
 * Binds the top profile header row: an avatar image, a nickname label and an icon taken from a
 * MeTopInfoViewModel, plus taps on the avatar and the name. Observable changes and setViewModel
 * set bits in dirtyFlags, and requestRebind schedules executeBindings. That pass clears the bits,
 * re-reads only the value groups whose masks match, and re-registers listeners on the fields it
 * read. The bits are 0x1 for the field from getRankIcon, 0x2 for the view model, 0x4 for the
 * avatar field, 0x8 for the nickname field and 0x10 for a full rebind from invalidateAll. Taps
 * reach _internalCallbackOnClick with source id 1 or 2.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvanex.app.R;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.favorites.MeTopInfoViewModel;

import io.galvafen.library.rx.RxProperty;

public class ItemMeTopInfoBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the fly_header id to index 4 of the bindings array, so mapBindings places that view
     * there by its id; it is exposed as flyHeader, but nothing is bound to it.
     */
    private static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.fly_header, 4);
    }
    // views
    public final RoundedImageView avatar;
    public final FrameLayout flyHeader;
    private final LinearLayout rootLayout;
    private final ImageView arrowView;
    private final TextView nameView;
    // variables
    private MeTopInfoViewModel viewModel;
    // values
    private long dirtyFlags = -1L;
    // listeners
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener nameClickListener;

    public ItemMeTopInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 4, is the number of observable registration slots; onFieldChange
        // handles local ids 0 to 3.
        super(bindingComponent, root, 4);
        // Indices 0 to 3 hold the bound views and index 4 holds the header view found through
        // idMap, which gives five entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, idMap);
        this.avatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.avatar.setTag(null);
        this.flyHeader = (android.widget.FrameLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[3];
        this.arrowView.setTag(null);
        setRootTag(root);
        // listeners
        headerClickListener = new OnClickListener(this, 2);
        nameClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click listeners, and because it is in
                // every value mask it also forces every value to be re-read.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setViewModel((MeTopInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local ids match the updateRegistration slots: 0 is the getRankIcon field, 1 the view model,
     * 2 the avatar field and 3 the nickname field. Each handler reacts only to field id 0 by
     * setting its bit; any other field id returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((MeTopInfoViewModel) object, fieldId);
            case 2 :
                return onChangeAvatarUrlField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountField(ObservableField<Integer> CountField, int fieldId) {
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
    private boolean onChangeViewModel(MeTopInfoViewModel viewModel, int fieldId) {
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
    private boolean onChangeAvatarUrlField(ObservableField<String> AvatarUrlField, int fieldId) {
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
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and gets another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MeTopInfoViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelCountField = null;
        String viewModelAvatarUrlFieldGet = null;
        Integer viewModelCountFieldGet = null;
        RxProperty<String> viewModelAvatarUrl = null;
        ObservableField<String> viewModelAvatarUrlGet = null;
        RxProperty<String> viewModelNicknameField = null;
        ObservableField<String> viewModelNicknameGet = null;
        String viewModelNicknameFieldGet = null;

        // 0x1f matches any bit. For example, a nickname change alone gives 0x8, which matches only
        // 0x1a, so only the name text is re-read and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers the getRankIcon field, the view model and a full rebind.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countField
                        viewModelCountField = viewModel.getRankIcon();
                    }
                    // Points slot 0 at the field just read, which is null without a view model, so
                    // later changes to that field set 0x1.
                    updateRegistration(0, viewModelCountField);

                    if (viewModelCountField != null) {
                        // read viewModel.countField.get()
                        viewModelCountFieldGet = viewModelCountField.get();
                    }
            }
            // 0x16 covers the view model, the avatar field and a full rebind; slot 2 watches the
            // inner ObservableField from getGet(), not the RxProperty.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }

                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getGet()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.getGet();
                    }
                    updateRegistration(2, viewModelAvatarUrlGet);

                    if (viewModelAvatarUrlGet != null) {
                        // read viewModel.avatarUrl.getGet().get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlGet.get();
                    }
            }
            // 0x1a covers the view model, the nickname field and a full rebind; slot 3 watches the
            // nickname's inner field in the same way.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNicknameField = viewModel.getNickname();
                    }

                    if (viewModelNicknameField != null) {
                        // read viewModel.nickname.getGet()
                        viewModelNicknameGet = viewModelNicknameField.getGet();
                    }
                    updateRegistration(3, viewModelNicknameGet);

                    if (viewModelNicknameGet != null) {
                        // read viewModel.nickname.getGet().get()
                        viewModelNicknameFieldGet = viewModelNicknameGet.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // The URL is null when the view model or either property level is missing; the
            // placeholder drawable is still passed.
            ImageBindingAdapter.loadLruImageWithPlaceholder(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(this.avatar, R.drawable.ic_placeholder_avatar));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNicknameFieldGet);
        }
        // Listeners are attached only on a full rebind because they do not depend on the view
        // model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatar.setOnClickListener(nameClickListener);
            this.nameView.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // safeUnbox turns a null value from the getRankIcon field into 0 before it is used as
            // the image resource id.
            ImageBindingAdapter.setImageResourceId(this.arrowView, safeUnbox(viewModelCountFieldGet));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MeTopInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Both source ids call openPersonalInfo, so taps on the avatar and the name behave the
        // same, and both do nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // avatar click
                if (viewModelJavaLangObjectNull) {
                viewModel.openPersonalInfo();
                }
                break;
            }
            case 2: {
                // name click
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPersonalInfo();
                }
                break;
            }
        }
    }
    /**
     * Moves slot 1 to the new view model so its own notifications set 0x2, marks 0x2 so every
     * value group is re-read, and reports variable id 6 before scheduling a rebind.
     */
    public void setViewModel(MeTopInfoViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static ItemMeTopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws RuntimeException instead of
        // being bound with the wrong views.
        if (!"layout/item_me_top_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
       return new ItemMeTopInfoBinding(bindingComponent, view);
    }
}
