/*
 * Shows a comment rating summary: a RatingBar and a formatted score text, both driven by one Float
 * read through CommentRatingViewModel.getRating(). The model is observed in slot 1 and the score's
 * ObservableField in slot 0. A change in either, or a full invalidation, re-reads the whole chain
 * and updates both views together, because both depend on the same value.
 */
package com.dorvanex.app.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.gooddetail.CommentRatingViewModel;

import io.galvafen.library.rx.RxProperty;

public class CommentListHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 is the score field changed, 0x2 the model replaced or fully changed, and 0x4 a
     * full invalidation.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    private final android.widget.RatingBar ratingBar;

    private final android.widget.TextView scoreView;

    private CommentRatingViewModel viewModel;

    public CommentListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the score field and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[2];
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommentListHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListHeaderBinding(bindingComponent, view);
    }

    /**
     * Accepts only fieldId 0, the whole-value change an ObservableField sends.
     */
    private boolean onChangeScore(ObservableField<Float> Score, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only a full notification from the model counts. Other property ids return false and schedule
     * nothing.
     */
    private boolean onChangeViewModel(CommentRatingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    public void setViewModel(CommentRatingViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * A single mask, 0x7, covers all bits. Any change, for example flags 0x1 from a new score,
     * repeats the full read and both view updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelScoreText = null;
        java.lang.Float score = null;
        CommentRatingViewModel viewModel = this.viewModel;
        RxProperty<java.lang.Float> viewModelScore = null;
        ObservableField<java.lang.Float> viewModelScoreGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getRating();
                }


                if (viewModelScore != null) {
                    // read viewModel.score.get
                    viewModelScoreGet = viewModelScore.getGet();
                }
                // Re-registers slot 0 on each pass, so if the model returns a different rating
                // property, that property is observed instead of the old one.
                updateRegistration(0, viewModelScoreGet);


                if (viewModelScoreGet != null) {
                    // read viewModel.score.get.get
                    score = viewModelScoreGet.get();
                }
                // read @string/score(viewModel.score.get.get)
                viewModelScoreText = getRoot().getResources().getString(R.string.score, score);
        }
        // The score text is formatted from a resource with the raw Float, which is null when any
        // link in the chain is null. The RatingBar gets safeUnbox(score), which is 0 for null.
        if ((dirtyFlags & 0x7L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingBar, safeUnbox(score));
            TextViewBindingAdapter.setText(this.scoreView, viewModelScoreText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x4 alone is enough, because the single mask includes it.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScore((ObservableField<Float>) object, fieldId);
            case 1 :
                return onChangeViewModel((CommentRatingViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setViewModel((CommentRatingViewModel) variable);
                return true;
        }
        return false;
    }

}
