/*
 * Binds one point record into a row made of an icon and three texts. A PointItemViewModel given
 * through setVariable or setPoint is stored and observed in slot 0. Its changes, and
 * invalidateAll, each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, reads the record from point.getItem() and pushes its icon,
 * message, time, value and color onto the views. Bit 0x1 means the point changed and 0x2 means
 * everything must be rebound.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.itemview.PointRecordView;
import com.dorvanex.app.favorites.PointItemViewModel;

public class ItemPointBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings binds all views.
     */
    private long mDirtyFlags = -1;

    public ItemPointBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the point.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        // mapBindings located each view by its binding tag; the tag is cleared once the view is
        // held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemPointBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tag for this layout is accepted; any other tag, including none,
        // throws.
        if (!"layout/item_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPointBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1, which loses nothing because
                // 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 6: id of the layout's view model variable
            case 6 :
                setPoint((PointItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoint((PointItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the point dirty; a notification for any other id returns false and
     * leaves the views as they are until another change or invalidateAll.
     */
    private boolean onChangePoint(PointItemViewModel point, int fieldId) {
        switch (fieldId) {
        // 0: any property of the observed object
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    private PointItemViewModel mPoint;

    public void setPoint(PointItemViewModel point) {
        // Moves the slot-0 observer from the previous point to this one, so the old object's
        // notifications no longer reach onChangePoint.
        updateRegistration(0, point);
        this.mPoint = point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed, before the rebind is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags inside the lock means a change that arrives while
            // the views are being set is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pointRecordValueColor = 0;
        PointItemViewModel point = mPoint;
        String pointRecordTitle = null;
        Drawable pointRecordIcon = null;
        String pointRecordSubtitle = null;
        PointRecordView pointRecord = null;
        String pointRecordValue = null;

        // Example: a fresh binding holds 0x2 and setPoint adds 0x1 to make 0x3; either bit alone
        // makes this test pass, so the record is re-read.
        if ((dirtyFlags & 0x3L) != 0) {
                if(point != null) {
                    pointRecord = point.getItem();
                }


                // With a null point or a null item, every text and the icon are set to null and
                // the color stays 0.
                if (pointRecord != null) {
                    pointRecordValueColor = pointRecord.getColor();
                    pointRecordIcon = pointRecord.getIcon();
                    pointRecordTitle = pointRecord.getMessage();
                    pointRecordValue = pointRecord.getValue();
                    pointRecordSubtitle = pointRecord.getTime();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, pointRecordIcon);
                TextViewBindingAdapter.setText(this.mboundView2, pointRecordTitle);
                TextViewBindingAdapter.setText(this.mboundView3, pointRecordSubtitle);
                TextViewBindingAdapter.setText(this.mboundView4, pointRecordValue);
            // When no record exists the color passed is 0, which as an ARGB int is fully
            // transparent.
            this.mboundView4.setTextColor(pointRecordValueColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
