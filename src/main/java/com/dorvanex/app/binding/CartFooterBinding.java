/*
 * Binds a cart footer layout to a CartFooterViewModel: a summary text showing the formatted total,
 * a container whose visibility follows the view model's checkable property, and a checkout click.
 * Observable changes and setViewModel set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose masks match.
 * Registration slots 0, 1 and 2 hold the total field, the view model and the visibility field,
 * matching bits 1, 2 and 4. Bit 8 means refresh everything.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.cart.CartFooterViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class CartFooterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final LinearLayout containerLayout;
    private final TextView summaryText;
    private final TextView checkoutButton;
    private CartFooterViewModel viewModel;
    /**
     * Single click callback with id 1 that routes to _internalCallbackOnClick. It is attached to
     * the checkout button only during a full refresh (bit 8).
     */
    private final android.view.View.OnClickListener clickListener;
    // Bit flags marking which bound values need to be refreshed
    private long dirtyFlags;

    @SuppressWarnings("unchecked")
    public CartFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three observable slots, ids 0 to 2, which the updateRegistration calls below
        // fill.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        // -1 sets every bit, but invalidateAll at the end replaces it with 8. Every mask in
        // executeBindings includes bit 8, so that value still forces a full first pass.
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.checkoutButton = (TextView) bindings[2];
        this.checkoutButton.setTag(null);
        this.setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static CartFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry this layout tag. Any other tag, including null, throws instead of
        // binding to the wrong view tree.
        if (!"layout/item_cart_footer_0".equals(tag)) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(tag).toString());
        } else {
            return new CartFooterBinding(bindingComponent, view);
        }
    }

    /**
     * The callbacks for slots 0 to 2 share one pattern: only field id 0 sets the slot's dirty bit
     * and returns true. Any other id returns false, and no rebind follows.
     */
    private boolean onTotalChanged(ObservableField<String> observablefield, int i) {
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

    private boolean onViewModelChanged(CartFooterViewModel cartfooterviewmodel, int i) {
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

    private boolean onVisibilityChanged(ObservableField<Boolean> observablefield, int i) {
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

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The click id is ignored because this binding has a single callback. With no view model
        // set, the click is dropped.
        CartFooterViewModel cartfooterviewmodel = viewModel;
        boolean flag = cartfooterviewmodel != null ? true : false;
        if (!flag) return;
        cartfooterviewmodel.onCheckoutClick();
    }

    /**
     * Registers the new view model in slot 1 so its own notifications set bit 2. It then marks bit
     * 2 and schedules a rebind. Property id 6 is the same id that setVariable accepts.
     */
    public void setViewModel(CartFooterViewModel cartfooterviewmodel) {
        updateRegistration(1, cartfooterviewmodel);
        viewModel = cartfooterviewmodel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // Dispatches by registration slot: 0 is the total field, 1 the view model, 2 the
        // visibility field. Unknown slots report no change.
        switch (i) {
            case 0:
                return onTotalChanged((ObservableField) obj, j);

            case 1:
                return onViewModelChanged((CartFooterViewModel) obj, j);

            case 2:
                return onVisibilityChanged((ObservableField) obj, j);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        // Takes and clears the dirty bits in one locked step, so changes arriving during the
        // rebind set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        RxProperty<Boolean> visibilityProperty = null;
        Boolean flag = null;
        CartFooterViewModel cartfooterviewmodel = viewModel;
        ObservableField<Boolean> obVisibility = null;
        String totalstr;
        // Mask 0xe (bits 2, 4, 8) covers the visibility chain and 0xb (bits 1, 2, 8) the total
        // chain. Example: a change to the visibility field gives l = 4. 0xe & 4 is nonzero but 0xb
        // & 4 is zero, so only the container's visibility is recomputed and the summary text is
        // left alone.
        if ((0xf & l) != 0L) {
            if ((0xe & l) != 0L) {
                if (cartfooterviewmodel != null) {
                    visibilityProperty = cartfooterviewmodel.getCheckable();
                }
                if (visibilityProperty != null) {
                    obVisibility = visibilityProperty.getGet();
                }
                // Re-registered on every pass so slot 2 follows whichever field the view model
                // currently exposes.
                updateRegistration(2, obVisibility);
                if (obVisibility != null) {
                    flag = obVisibility.get();
                }
            }
            if ((0xb & l) != 0L) {
                RxProperty<String> totalProperty;
                if (cartfooterviewmodel != null) {
                    totalProperty = cartfooterviewmodel.getPriceText();
                } else {
                    totalProperty = null;
                }
                ObservableField<String> obTotal;
                if (totalProperty != null) {
                    obTotal = totalProperty.getGet();
                } else {
                    obTotal = null;
                }
                updateRegistration(0, obTotal);
                String totalStr = obTotal != null ? obTotal.get() : null;
                // Inserts the raw total into the cart_sum format resource. When any link of the
                // chain is missing, null is passed as the format argument.
                totalstr = getRoot().getResources().getString(R.string.cart_sum, totalStr);
            } else {
                totalstr = null;
            }
        } else {
            flag = null;
            totalstr = null;
        }
        if ((0xe & l) != 0L) {
            BaseBindingAdapter.visible(containerLayout, flag);
        }
        if ((0xb & l) != 0L) {
            io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter.fromHtml(summaryText, totalstr);
        }
        // The click listener never changes, so it is set only on a full refresh.
        if ((8 & l) != 0L) {
            checkoutButton.setOnClickListener(clickListener);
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
            // Bit 8 alone is enough for a full refresh because every mask tests it.
            dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted, and its value must be a CartFooterViewModel or the cast
        // throws.
        switch (i) {
            default:
                return false;

            case 6:
                setViewModel((CartFooterViewModel) obj);
                break;
        }
        return true;
    }

    static {
        includedLayouts = null;
        viewIds = null;
    }
}
