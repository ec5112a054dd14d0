/*
 * Binds a category list row to a CategoryViewModel: the name of its item, a click listener on the
 * row, and a selected state applied to both the row and its text. The view model is observed in
 * slot 0. A general change sets bit 1, a change to property id 19 sets bit 2, and invalidateAll
 * sets bit 4. executeBindings refreshes the name and listener only for bits 1 or 4 (mask 5), and
 * refreshes the selection for any bit (mask 7).
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.itemview.CategoryView;
import com.dorvanex.app.category.CategoryViewModel;

public class CategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    private CategoryViewModel viewModel;
    // Bit flags marking which bound values need to be refreshed
    private long dirtyFlags;

    @SuppressWarnings("unchecked")
    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, for the view model, and maps two views from the layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static CategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws when the root is not tagged with the item_category layout tag.
        if (!"layout/item_category_0".equals(tag)) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(tag).toString());
        } else {
            return new CategoryItemBinding(bindingComponent, view);
        }
    }

    /**
     * Field id 0 marks the whole view model dirty. Id 19 marks only bit 2, so a notification for
     * that property re-reads isSelected without touching the name or the listener. Other ids
     * return false.
     */
    private boolean onViewModelChanged(CategoryViewModel categoryviewmodel, int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }

            case 19:
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
    }

    public void setViewModel(CategoryViewModel categoryviewmodel) {
        updateRegistration(0, categoryviewmodel);
        viewModel = categoryviewmodel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        boolean flag;
        String s;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        s = null;
        View.OnClickListener onclicklistener = null;
        CategoryViewModel categoryviewModel = viewModel;
        flag = false;
        CategoryView viewmodelcategory = null;
        if ((7L & l) != 0L) {
            // With no view model, the row and its text are marked not selected.
            boolean flag1 = categoryviewModel != null ? categoryviewModel.isSelected() : false;
            flag = flag1;
        }
        // Example: after a property 19 notification l = 2, so 5 & 2 is zero and this block is
        // skipped, while the selection block below still runs.
        if ((5L & l) != 0L) {
            if (categoryviewModel != null) {
                viewmodelcategory = categoryviewModel.getItem();
                onclicklistener = categoryviewModel.getClickListener();
            }
            String s1;
            if (viewmodelcategory != null) {
                // A missing item leaves the name null, and null is what gets set on the text.
                s1 = viewmodelcategory.getName();
            } else {
                s1 = null;
            }
            s = s1;
        }
        if ((5L & l) != 0L) {
            rootLayout.setOnClickListener(onclicklistener);
            TextViewBindingAdapter.setText(nameText, s);
        }
        if ((7L & l) != 0L) {
            rootLayout.setSelected(flag);
            nameText.setSelected(flag);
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
            // Bit 4 is in both masks, so it refreshes every view.
            dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onViewModelChanged((CategoryViewModel) obj, j);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted. Other ids return false.
        switch (i) {
            default:
                return false;

            case 6:
                setViewModel((CategoryViewModel) obj);
                break;
        }
        return true;
    }

    static {
        includedLayouts = null;
        viewIds = null;
    }
}
