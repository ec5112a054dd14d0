/*
 * Binds one cart row to a CartItemViewModel. The row switches between a read-only display (name,
 * unit price, subtotal, quantity label, clickable row) and an editing display (quantity field with
 * plus, minus and remove buttons) according to the view model's selected property. Seven
 * observable slots track the name, image, selected flag, quantity, subtotal, view model and price,
 * each setting one dirty bit (1, 2, 4, 8, 16, 32, 64), and bit 128 marks a full refresh.
 * executeBindings reads the view model and its getPriceInfo object, re-registers each observable
 * it reaches, and writes only the views whose masks meet the pending bits. Text typed into the
 * quantity field flows back through CartItemEditListener into the quantity observable.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.cart.CartItemViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class CartItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    public final ImageView productImage;
    public final ImageView removeButton;
    private final RelativeLayout itemRoot;
    public final TextView nameText;
    public final EditText quantityEdit;
    public final TextView subtotalText;
    public final TextView quantityLabel;
    public final TextView priceText;
    /**
     * Package-private so that CartItemEditListener can read the current view model when it pushes
     * edited text back.
     */
    CartItemViewModel viewModel;
    /**
     * Reverse-binding hook handed to the quantity field's text watcher. It writes the field's text
     * into the view model's quantity observable.
     */
    private InverseBindingListener quantityWatcher = new CartItemEditListener(this);
    /**
     * The four click callbacks, ids 4, 1, 3 and 2, all route to _internalCallbackOnClick, which
     * picks the view model action by id.
     */
    private final android.view.View.OnClickListener increaseClickListener;
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener decreaseClickListener;
    private final android.view.View.OnClickListener removeClickListener;
    // Bit flags marking which bound values need to be refreshed
    private long dirtyFlags;

    @SuppressWarnings("unchecked")
    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves seven observable slots (ids 0 to 6) and maps ten views from the layout (indices
        // 0 to 9).
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 128
        // set.
        this.dirtyFlags = -1L;
        this.decreaseButton = (ImageView) bindings[8];
        this.decreaseButton.setTag(null);
        this.increaseButton = (ImageView) bindings[9];
        this.increaseButton.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.removeButton = (ImageView) bindings[6];
        this.removeButton.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.quantityEdit = (EditText) bindings[7];
        this.quantityEdit.setTag(null);
        this.subtotalText = (TextView) bindings[2];
        this.subtotalText.setTag(null);
        this.quantityLabel = (TextView) bindings[5];
        this.quantityLabel.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.setRootTag(root);
        this.increaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.decreaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.invalidateAll();
    }

    public static CartItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Refuses any root whose tag differs from the item_cart layout tag and throws with the tag
        // it found.
        if (!"layout/item_cart_0".equals(tag)) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(tag).toString());
        } else {
            return new CartItemBinding(bindingComponent, view);
        }
    }

    /**
     * Each observable callback below sets its own slot's bit only for field id 0. Any other id
     * returns false and triggers no rebind.
     */
    private boolean onNameChanged(ObservableField<String> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
        }
    }

    /**
     * Bit 32 is in every mask except the click-listener one, so a view model notification
     * refreshes every bound value.
     */
    private boolean onViewModelChanged(CartItemViewModel cartitemviewmodel, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 32L;
                    return true;
                }
        }
    }

    private boolean onImageUrlChanged(ObservableField<String> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
    }

    private boolean onSelectedChanged(ObservableField<Boolean> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
        }
    }

    private boolean onQuantityChanged(ObservableField<String> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                    return true;
                }
        }
    }

    private boolean onSubtotalChanged(ObservableField<String> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                    return true;
                }
        }
    }

    private boolean onPriceChanged(ObservableField<String> observablefield, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 64L;
                    return true;
                }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean flag;
        flag = false;
        // Id 1 is the row itself and opens the detail view, id 2 is the remove button and calls
        // onSelect, and ids 3 and 4 are decrease and increase. Every case does nothing when no
        // view model is set.
        switch (i) {
            case 2:
                flag = (viewModel != null ? true : false);
                if (flag) viewModel.onSelect();
                break;

            case 3:
                flag = (viewModel != null ? true : false);
                if (flag) viewModel.decreaseNum();
                break;

            case 4:
                flag = (viewModel != null ? true : false);
                if (flag) viewModel.increaseNum();
                break;

            case 1:
                flag = (viewModel != null ? true : false);
                if (flag) viewModel.openDetail();
                break;
        }
    }

    public void setViewModel(CartItemViewModel cartitemviewmodel) {
        // Registers the view model in slot 5 so its notifications also set bit 32. It then marks
        // bit 32 and schedules a rebind.
        updateRegistration(5, cartitemviewmodel);
        viewModel = cartitemviewmodel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // Slot numbers match the updateRegistration calls in executeBindings. Unknown slots report
        // no change.
        switch (i) {
            case 0:
                return onNameChanged((ObservableField) obj, j);

            case 1:
                return onImageUrlChanged((ObservableField) obj, j);

            case 2:
                return onSelectedChanged((ObservableField) obj, j);

            case 3:
                return onQuantityChanged((ObservableField) obj, j);

            case 4:
                return onSubtotalChanged((ObservableField) obj, j);

            case 5:
                return onViewModelChanged((CartItemViewModel) obj, j);

            case 6:
                return onPriceChanged((ObservableField) obj, j);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        // Bits are read and cleared under the lock, so changes that arrive mid-pass are kept for
        // the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        TextView.OnEditorActionListener oneditoractionlistener = null;
        ObservableField<Boolean> obSelected = null;
        GoodView viewModelGood = null;
        CartItemViewModel viewModel1 = viewModel;
        String quantityLabelStr;
        String subtotalStr;
        String numText;
        Boolean selected;
        String priceStr;
        String nameStr;
        TextViewBindingAdapter.AfterTextChanged aftertextchanged;
        String imageUrlStr;
        Boolean notSelected;
        // Mask guide: 0xa4 is selection, 0xa0 the view model's listeners, 0xa8 quantity, 0xf3 any
        // price-info value, 0xb0 subtotal, 0xe0 price, 0xa1 name, 0xa2 image. Each mask includes
        // bits 32 and 128, so a new view model or a full refresh recomputes everything.
        if ((0xff & l) != 0L) {
            if ((0xa4 & l) != 0L) {
                RxProperty<Boolean> selectedProperty;
                if (viewModel1 != null) {
                    selectedProperty = viewModel1.getSelected();
                } else {
                    selectedProperty = null;
                }
                if (selectedProperty != null) {
                    obSelected = selectedProperty.getGet();
                }
                updateRegistration(2, obSelected);
                if (obSelected != null) {
                    selected = obSelected.get();
                } else {
                    selected = null;
                }
                // safeUnbox turns a missing selected value into false, so notSelected is always
                // defined, and it is true in that case.
                selected = safeUnbox(selected);
                notSelected = !selected;
            } else {
                selected = null;
                notSelected = null;
            }
            // The editor-action and after-text callbacks come directly from the view model, not
            // from observables. They are refreshed only when the view model is replaced or
            // everything is invalidated.
            if ((0xa0 & l) != 0L && viewModel1 != null) {
                oneditoractionlistener = viewModel1.getEditorActionListener();
                aftertextchanged = viewModel1.getAfterTextChanged();
            } else {
                aftertextchanged = null;
            }
            if ((0xa8 & l) != 0L) {
                RxProperty<String> quantityProperty;
                if (viewModel1 != null) {
                    quantityProperty = viewModel1.getNumText();
                } else {
                    quantityProperty = null;
                }
                ObservableField<String> obQuantity;
                if (quantityProperty != null) {
                    obQuantity = quantityProperty.getGet();
                } else {
                    obQuantity = null;
                }
                updateRegistration(3, obQuantity);
                if (obQuantity != null) {
                    numText = obQuantity.get();
                } else {
                    numText = null;
                }
                // The label shows the same quantity text as the edit field with an "X " prefix.
                // For a quantity of "3" it reads "X 3".
                quantityLabelStr = (new StringBuilder()).append("X ").append(numText).toString();
            } else {
                quantityLabelStr = null;
                numText = null;
            }
            // The price-info object is fetched once for all four of its properties. Bits 4 and 8
            // are left out of the mask because selection and quantity do not depend on it.
            // Example: a subtotal change gives l = 16, which passes 0xf3 and 0xb0 but not 0xe0,
            // 0xa1 or 0xa2, so only the subtotal text is rewritten.
            if ((0xf3 & l) != 0L) {
                if (viewModel1 != null) {
                    viewModelGood = viewModel1.getPriceInfo();
                }
                if ((0xb0 & l) != 0L) {
                    RxProperty<String> subtotalProperty;
                    if (viewModelGood != null) {
                        subtotalProperty = viewModelGood.getSubtotal();
                    } else {
                        subtotalProperty = null;
                    }
                    ObservableField<String> obSubtotal;
                    if (subtotalProperty != null) {
                        obSubtotal = subtotalProperty.getGet();
                    } else {
                        obSubtotal = null;
                    }
                    // Re-registering slot 4 on every pass lets it follow a replaced price-info
                    // object or subtotal property. Slots 6, 0 and 1 below work the same way.
                    updateRegistration(4, obSubtotal);
                    if (obSubtotal != null) {
                        subtotalStr = obSubtotal.get();
                    } else {
                        subtotalStr = null;
                    }
                } else {
                    subtotalStr = null;
                }
                if ((0xe0 & l) != 0L) {
                    RxProperty<String> priceProperty;
                    if (viewModelGood != null) {
                        priceProperty = viewModelGood.getPrice();
                    } else {
                        priceProperty = null;
                    }
                    ObservableField<String> obPrice;
                    if (priceProperty != null) {
                        obPrice = priceProperty.getGet();
                    } else {
                        obPrice = null;
                    }
                    updateRegistration(6, obPrice);
                    String price = obPrice != null ? obPrice.get() : null;
                    // Formats the unit price through the common_price resource. When any link of
                    // the chain is missing, null is passed as the format argument.
                    priceStr = getRoot().getResources().getString(R.string.common_price, price);
                } else {
                    priceStr = null;
                }
                if ((0xa1 & l) != 0L) {
                    RxProperty<String> nameProperty;
                    if (viewModelGood != null) {
                        nameProperty = viewModelGood.getName();
                    } else {
                        nameProperty = null;
                    }
                    ObservableField<String> obName;
                    if (nameProperty != null) {
                        obName = nameProperty.getGet();
                    } else {
                        obName = null;
                    }
                    updateRegistration(0, obName);
                    if (obName != null) {
                        nameStr = obName.get();
                    } else {
                        nameStr = null;
                    }
                } else {
                    nameStr = null;
                }
                if ((0xa2 & l) != 0L) {
                    RxProperty<String> imageUrlProperty;
                    if (viewModelGood != null) {
                        imageUrlProperty = viewModelGood.getSrc();
                    } else {
                        imageUrlProperty = null;
                    }
                    ObservableField<String> obImageUrl;
                    if (imageUrlProperty != null) {
                        obImageUrl = imageUrlProperty.getGet();
                    } else {
                        obImageUrl = null;
                    }
                    updateRegistration(1, obImageUrl);
                    if (obImageUrl != null) {
                        imageUrlStr = obImageUrl.get();
                    } else {
                        imageUrlStr = null;
                    }
                } else {
                    imageUrlStr = null;
                }
            } else {
                nameStr = null;
                priceStr = null;
                subtotalStr = null;
                imageUrlStr = null;
            }
        } else {
            notSelected = null;
            aftertextchanged = null;
            priceStr = null;
            quantityLabelStr = null;
            subtotalStr = null;
            numText = null;
            selected = null;
            nameStr = null;
            imageUrlStr = null;
            oneditoractionlistener = null;
        }
        // These listeners never change, so they are attached only on a full refresh.
        if ((0x80 & l) != 0L) {
            decreaseButton.setOnClickListener(decreaseClickListener);
            increaseButton.setOnClickListener(increaseClickListener);
            removeButton.setOnClickListener(removeClickListener);
        }
        // The two view sets are complementary. The buttons and the quantity field show when the
        // row is selected, the read-only texts show when it is not, and the row itself is
        // clickable only when it is not selected.
        if ((0xa4 & l) != 0L) {
            BaseBindingAdapter.visible(decreaseButton, selected);
            BaseBindingAdapter.visible(increaseButton, selected);
            BaseBindingAdapter.visible(removeButton, selected);
            ViewBindingAdapter.setOnClick(itemRoot, itemClickListener, notSelected);
            BaseBindingAdapter.visible(nameText, notSelected);
            BaseBindingAdapter.visible(quantityEdit, selected);
            BaseBindingAdapter.visible(subtotalText, notSelected);
            BaseBindingAdapter.visible(quantityLabel, notSelected);
            BaseBindingAdapter.visible(priceText, notSelected);
        }
        if ((0xa2 & l) != 0L) {
            // No placeholder drawable is passed. The URL is null when the chain from view model to
            // image observable is incomplete.
            ImageBindingAdapter.loadImageWithPlaceholder(productImage, imageUrlStr, (Drawable) null);
        }
        if ((0xa1 & l) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameStr);
        }
        if ((0xa0 & l) != 0L) {
            quantityEdit.setOnEditorActionListener(oneditoractionlistener);
            // Only the after-text callback and the reverse-binding listener are attached. Typing
            // therefore notifies the view model and also copies the text into its quantity
            // observable, which sets bit 8 and rewrites the label.
            TextViewBindingAdapter.setTextWatcher(quantityEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, aftertextchanged, quantityWatcher);
        }
        if ((0xa8 & l) != 0L) {
            // The edit field and the label are updated together from the same quantity value.
            TextViewBindingAdapter.setText(quantityEdit, numText);
            TextViewBindingAdapter.setText(quantityLabel, quantityLabelStr);
        }
        if ((0xb0 & l) != 0L) {
            TextViewBindingAdapter.setText(subtotalText, subtotalStr);
        }
        if ((0xe0 & l) != 0L) {
            TextViewBindingAdapter.setText(priceText, priceStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask, so it refreshes all views and attaches the click
            // listeners.
            dirtyFlags = 128L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted, and its value must hold a CartItemViewModel.
        switch (i) {
            default:
                return false;

            case 6:
                setViewModel((CartItemViewModel) obj);
                break;
        }
        return true;
    }

    static {
        includedLayouts = null;
        viewIds = null;
    }
}
