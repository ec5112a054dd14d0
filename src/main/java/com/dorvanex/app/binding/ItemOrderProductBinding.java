/*
 * Binds one product line of an order from an OrderProductViewModel. Its product exposes name,
 * price, attr and src as RxProperty wrappers around ObservableField<String>, plus a num. The view
 * model is observed in slot 3, and the four inner fields are observed in slots 0 (attr), 1 (src),
 * 2 (name) and 4 (price). Each slot owns one dirty bit (0x1, 0x2, 0x4, 0x8, 0x10), and 0x20 marks
 * the first full pass. executeBindings reads only what the collected bits require, re-registers
 * each inner field it reads, and rewrites only the views whose masks those bits intersect.
 */
package com.dorvanex.app.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.rx.RxProperty;

/**
 * Unlike the payment row, this row has no click callback; it only displays data.
 */
public class ItemOrderProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final com.makeramen.roundedimageview.RoundedImageView productImage;
    private final android.widget.TextView productNameText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView specText;
    // variables
    private com.dorvanex.app.order.payment.OrderProductViewModel productViewModel;

    public ItemOrderProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 passed to super is the number of observation slots, indices 0 to 4, used by the
        // updateRegistration calls below.
        super(bindingComponent, root, 5);
        // Collects six views in layout order, and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.productImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[2];
        this.productNameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.specText = (android.widget.TextView) bindings[5];
        this.specText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOrderProductBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view or one from another layout throws here instead of being mis-cast.
        if (!"layout/item_order_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderProductBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 intersects every mask used later (0x3f, 0x2c, 0x38, 0x29, 0x28 and 0x2a),
                // so the first pass fills all five views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every bit, including the all-ones start
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                // Variable id 6 sets the product model; any other id is reported as not set.
                setProduct((com.dorvanex.app.order.payment.OrderProductViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(com.dorvanex.app.order.payment.OrderProductViewModel product) {
        // Slot 3 now watches the new view model, and the inner field slots are re-pointed during
        // the next executeBindings.
        updateRegistration(3, product);
        this.productViewModel = product;
        synchronized(this) {
            // 0x8 is part of every per-view mask, so a new product refreshes every view and
            // re-registers all four inner fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so the slot-to-bit mapping
        // here must match the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProductAttrField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProductSrcField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProductNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProduct((com.dorvanex.app.order.payment.OrderProductViewModel) object, fieldId);
            case 4 :
                return onChangeProductPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each inner-field handler reacts only to field id 0 and sets only its own bit. For example, a
     * price update sets 0x10, which matches only the 0x38 mask, so only priceText is recomputed.
     */
    private boolean onChangeProductAttrField(android.databinding.ObservableField<java.lang.String> ProductAttrField, int fieldId) {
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
    private boolean onChangeProductSrcField(android.databinding.ObservableField<java.lang.String> ProductSrcField, int fieldId) {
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
    private boolean onChangeProductNameField(android.databinding.ObservableField<java.lang.String> ProductNameField, int fieldId) {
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
    /**
     * Only a whole-object change of the view model (field id 0) is acted on; other field ids
     * return false and leave the views untouched.
     */
    private boolean onChangeProduct(com.dorvanex.app.order.payment.OrderProductViewModel Product, int fieldId) {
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
    private boolean onChangeProductPriceField(android.databinding.ObservableField<java.lang.String> ProductPriceField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so notifications that arrive during the
            // view updates queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RxProperty<java.lang.String> productNameProperty = null;
        com.dorvanex.app.itemview.GoodView productProduct = null;
        java.lang.String productNameFieldGet = null;
        ObservableField<java.lang.String> productNameField = null;
        // The model is read once into a local so every read below sees the same object.
        com.dorvanex.app.order.payment.OrderProductViewModel product = this.productViewModel;
        java.lang.String itemProductPrice;
        java.lang.String productAttrGet;
        java.lang.String productSpecText;
        java.lang.String productSrcGet;

        // 0x3f covers all six bits. The else branch only gives the locals definite values, because
        // no view is updated when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The product is fetched whenever any bit is set, because every branch below reads
                // through it.
                if (product != null) {
                    // read product.product
                    productProduct = product.getProduct();
                }

                // Name is re-read for its own bit 0x4, a new model 0x8, or the first pass 0x20.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (productProduct != null) {
                        // read product.name
                        productNameProperty = productProduct.getName();
                    }
                    if (productNameProperty != null) {
                        // read product.name.get
                        productNameField = productNameProperty.getGet();
                    }
                    // Registering on every pass that re-reads the name keeps slot 2 pointed at the
                    // current product's field, not one from a product that has since been
                    // replaced.
                    updateRegistration(2, productNameField);
                    if (productNameField != null) {
                        // read product.name.get.get()
                        productNameFieldGet = productNameField.get();
                    }
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    // read product.price
                    RxProperty<java.lang.String> productPriceProperty = productProduct != null ? productProduct.getPrice() : null;
                    ObservableField<java.lang.String> productPriceField = productPriceProperty != null ? productPriceProperty.getGet() : null;
                    // Slot 4 is refreshed in the same way for price, so later price updates arrive
                    // as 0x10.
                    updateRegistration(4, productPriceField);
                    java.lang.String productPriceFieldGet = productPriceField != null ? productPriceField.get() : null;
                    // The raw price is passed as the format argument of the common_price string
                    // resource, so the displayed text comes from that template and not from the
                    // value alone.
                    itemProductPrice = getRoot().getResources().getString(R.string.common_price, productPriceFieldGet);
                } else {
                    itemProductPrice = null;
                }

                if ((dirtyFlags & 0x29L) != 0) {
                    // read product.attr
                    RxProperty<java.lang.String> productAttrProperty = productProduct != null ? productProduct.getAttr() : null;
                    ObservableField<java.lang.String> productAttrField = productAttrProperty != null ? productAttrProperty.getGet() : null;
                    // Slot 0 tracks the attr field, whose updates set 0x1 and re-run only this
                    // branch and the subtitle update.
                    updateRegistration(0, productAttrField);
                    productAttrGet = productAttrField != null ? productAttrField.get() : null;
                } else {
                    productAttrGet = null;
                }

                // read product.num
                productSpecText = (dirtyFlags & 0x28L) != 0 ? "x" + (productProduct != null ? productProduct.getNum() : null) : null;

                if ((dirtyFlags & 0x2aL) != 0) {
                    // read product.src
                    RxProperty<java.lang.String> productSrcProperty = productProduct != null ? productProduct.getSrc() : null;
                    ObservableField<java.lang.String> productSrcField = productSrcProperty != null ? productSrcProperty.getGet() : null;
                    // Slot 1 tracks the image source field; a change there (0x2) reloads only
                    // productImage.
                    updateRegistration(1, productSrcField);
                    productSrcGet = productSrcField != null ? productSrcField.get() : null;
                } else {
                    productSrcGet = null;
                }
        } else {
            productSrcGet = null;
            productAttrGet = null;
            itemProductPrice = null;
            productSpecText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // Loads the product image from the src value through the project's LRU-backed image
            // adapter.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImage(this.productImage, productSrcGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNameFieldGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productAttrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemProductPrice);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // specText shows "x" followed by num, for example a num of 3 gives "x3". It has no
            // observed field of its own, so it changes only on a new model or the first pass
            // (0x28).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specText, productSpecText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
