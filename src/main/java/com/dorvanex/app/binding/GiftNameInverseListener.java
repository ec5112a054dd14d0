/*
 * Pushes text typed into the comment input back into the view model: on each change it reads the
 * input's current text and stores it in the owner's viewModel content field, but only when both
 * the view model and that field are non-null; otherwise the edit is dropped.
 */
package com.dorvanex.app.binding;

class GiftNameInverseListener implements android.databinding.InverseBindingListener{
    final ActivityAddStoreCommentBinding mOwner;
    GiftNameInverseListener(ActivityAddStoreCommentBinding owner) {
        this.mOwner =  owner;
    }
    @Override
    public void onChange() {
        // Inverse of viewModel.content.get()
        java.lang.String commentText = android.databinding.adapters.TextViewBindingAdapter.getTextString(mOwner.commentInput);
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read from the owner at call time, so the listener follows whichever
        // model the owner holds now.
        com.dorvanex.app.store.detail.AddStoreCommentViewModel viewModel = mOwner.viewModel;
        boolean viewModelContentJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelContent = viewModel.getContent();

            viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
            if (viewModelContentJavaLangObjectNull) {




                viewModelContent.set(commentText);
            }
        }
    }
}
