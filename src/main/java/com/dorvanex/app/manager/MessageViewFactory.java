package com.dorvanex.app.manager;

import android.content.Context;

import com.dorvanex.app.R;
import com.dorvanex.app.viewmodel.list.HeaderViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;

public class MessageViewFactory {

    public static <T extends BaseViewModel> HeaderViewModel createMessageView(Context context, T vm) {

        HeaderViewModel messageVm = new HeaderViewModel.HeaderBuilder()
                .setIconValue(R.drawable.ic_message)
                .setHeight(R.dimen.dp_40)
                .setMarginBottom(R.dimen.dp_5)
                .setClickAction(new MsgCenterClickListener())
                .build();
        messageVm.setOnViewAttachListener(new UnreadBadgeBinder(messageVm, vm));
        return messageVm;
    }
}
