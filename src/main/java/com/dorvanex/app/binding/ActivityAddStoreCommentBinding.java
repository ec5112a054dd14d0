package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.store.detail.AddStoreCommentViewModel;

/**
 * Binds activity_add_store_comment: a header container, the rating bar (read by the view model),
 * the comment input two-way bound to the view model's content through GiftNameInverseListener,
 * and a submit button. Slot 0 observes the view model and slot 1 the content field. Bit 0x1 marks
 * a new view model, 0x2 a content change and 0x4 a full rebind.
 */
public class ActivityAddStoreCommentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include_header, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
    }
    private final LinearLayout rootLayout;
    public final LinearLayout includeHeader;
    public final RatingBar ratingBar;
    /**
     * Package-private, together with viewModel, so GiftNameInverseListener can copy the text back.
     */
    final EditText commentInput;
    private final TextView submitView;
    private final View.OnClickListener submitCallback;
    private final InverseBindingListener commentWatcher = new GiftNameInverseListener(this);
    AddStoreCommentViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ActivityAddStoreCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeHeader = (LinearLayout) bindings[1];
        this.ratingBar = (RatingBar) bindings[2];
        this.commentInput = (EditText) bindings[3];
        this.commentInput.setTag(null);
        this.submitView = (TextView) bindings[4];
        this.submitView.setTag(null);
        setRootTag(root);
        this.submitCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ActivityAddStoreCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_store_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddStoreCommentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((AddStoreCommentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AddStoreCommentViewModel viewModel) {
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
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.getContent() : null;
            // Slot 1 follows the content field, so text written back by the watcher returns as 0x2.
            updateRegistration(1, content);
            TextViewBindingAdapter.setText(this.commentInput, content != null ? content.get() : null);
        }
        // The watcher is attached after the first text is set, so that text is not echoed back.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, commentWatcher);
            this.submitView.setOnClickListener(submitCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AddStoreCommentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitComment();
        }
    }
}
