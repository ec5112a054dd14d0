/*
 * Chat input bar. On attach it builds an EditTextViewModel for the text field and binds it into
 * itemEditText, with helper listeners that copy typed text back, size the field and handle the
 * keyboard's send key. Icon taps go to clickListener and the send key goes to sendListener; if
 * either is unset, that action is skipped.
 */
package com.dorvanex.app.viewmodel.service;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemInputComponentBinding;
import com.dorvanex.app.viewmodel.list.EditTextViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action1;

public class MessageInputViewModel extends BaseViewModel<ViewInterface<ItemInputComponentBinding>> {
    EditTextViewModel inputComponent;
    private ItemInputComponentBinding binding;
    private Action1<View> clickListener;
    Action1<String> sendListener;

    /**
     * Needs the view attached, because binding is set in onViewAttached.
     */
    public void onSendClicked() {
        if (clickListener != null) {
            clickListener.call(binding.icon);
        }
    }

    public void setClickListener(Action1<View> clickListener) {
        this.clickListener = clickListener;
    }

    public void setSendListener(Action1<String> sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // Sizes are given as dimension resource ids. A maximum length of Integer.MAX_VALUE sets no
        // practical limit. The send IME option gives the keyboard the send action that
        // InputEditorActionListener handles.
        inputComponent = new EditTextViewModel
                .EditTextBuilder()
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(R.dimen.dp_50)
                .setHint("")
                .setTextColor(R.color.font_33)
                .setPaddingTop(R.dimen.dp_8)
                .setPaddingBottom(R.dimen.dp_7)
                .setLeftMargin(R.dimen.dp_7)
                .setTopMargin(R.dimen.dp_10)
                .setTextWatcher(new InputTextWatcher(this))
                .setMaxLength(Integer.MAX_VALUE)
                .setEditorActionListener(new InputEditorActionListener(this))
                .setImeOptions(EditorInfo.IME_ACTION_SEND)
                .build();
        // Set before bind, so the listener is in place when the component's view attaches inside
        // itemEditText.
        inputComponent.setOnViewAttachListener(new InputLayoutListener(this));
        ViewModelHelper.bind(binding.itemEditText, this, inputComponent);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_input_component;
    }
}
