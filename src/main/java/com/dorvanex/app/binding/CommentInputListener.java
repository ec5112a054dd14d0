/*
 * Carries text typed into an order-comment item's input back into its view model.
 * ItemOrderCommentBinding installs one instance as the inverse-binding watcher on commentInput
 * during its initial pass. onChange reads the current text, then walks viewModel, getContent() and
 * getGet(), writing only when every link is non-null.
 */
package com.dorvanex.app.binding;

import android.databinding.adapters.TextViewBindingAdapter;

class CommentInputListener implements android.databinding.InverseBindingListener {
    /**
     * Reads the binding's package-private commentInput and viewModel fields, so this class has to
     * stay in the same package.
     */
    final ItemOrderCommentBinding binding;

    CommentInputListener(ItemOrderCommentBinding binding){
            this.binding = binding;
    }

            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.comment
                android.databinding.ObservableField<java.lang.String> contentGet = null;
                // callbackArg_0
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(binding.commentInput);
                // viewModel
                com.dorvanex.app.order.payment.OrderCommentItemViewModel viewModel = binding.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.comment
                io.galvafen.library.rx.RxProperty<java.lang.String> viewModelComment = null;
                // viewModel.comment != null
                boolean viewModelCommentJavaLangObjectNull = false;
                // viewModel.comment.get != null
                boolean viewModelCommentGetJavaLangObjectNull_1 = false;



                // Any null link drops the edit with no error. For example, text typed before
                // setViewModel has run is not stored anywhere.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelComment = viewModel.getContent();

                    viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                    if (viewModelCommentJavaLangObjectNull) {


                        contentGet = viewModelComment.getGet();

                        viewModelCommentGetJavaLangObjectNull_1 = (contentGet) != (null);
                        if (viewModelCommentGetJavaLangObjectNull_1) {




                            // Setting the field fires its change event, which the binding receives
                            // as local slot 2. It marks bit 0x4 and rebinds the input with this
                            // same string.
                            contentGet.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
    }
