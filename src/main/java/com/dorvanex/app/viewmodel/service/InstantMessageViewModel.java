/*
 * Supplies bubble content, sender side and padding for one chat row to data binding. Every layout
 * choice here derives from isFromSelf, so rows for own messages and other messages mirror each
 * other.
 */
package com.dorvanex.app.viewmodel.service;

import android.view.Gravity;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemInstantMsgBinding;
import com.dorvanex.app.model.ServiceMessage;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * One chat bubble for the message it is built with. Direction 1 counts as from self and type 0
 * as text.
 */
public class InstantMessageViewModel extends BaseViewModel<ViewInterface<ItemInstantMsgBinding>> {
    private ServiceMessage message;
    private boolean read;

    public InstantMessageViewModel(ServiceMessage message) {
        this.message = message;
    }

    public String getContent() {
        return message.content;
    }

    public String getAvatarUrl() {
        return message.avatar;
    }

    public boolean isFromSelf() {
        return message.direction == 1;
    }

    public boolean isTextType() {
        return message.type == 0;
    }

    public int getBubbleBackgroundRes() {
        // Own messages use the same ic_msg_from drawable for text and image bubbles. Only the
        // other side has separate text and image drawables.
        return isFromSelf() ? R.drawable.ic_msg_from : R.drawable.ic_msg_to_text;
    }

    public int getImageBubbleRes() {
        return isFromSelf() ? R.drawable.ic_msg_from : R.drawable.ic_msg_to_img;
    }

    /**
     * Paddings swap by sender. Own messages get left dp_7, right dp_24, top dp_20, bottom dp_15;
     * others get left dp_24, right dp_7, top dp_15, bottom dp_20. Each value is converted to
     * pixels.
     */
    public int getLeftPaddingPx() {
        return getResources().getDimensionPixelOffset(isFromSelf() ? R.dimen.dp_7 : R.dimen.dp_24);
    }

    public int getRightPaddingPx() {
        return getResources().getDimensionPixelOffset(isFromSelf() ? R.dimen.dp_24 : R.dimen.dp_7);
    }

    public int getTopPaddingPx() {
        return getResources().getDimensionPixelOffset(isFromSelf() ? R.dimen.dp_20 : R.dimen.dp_15);
    }

    public int getBottomPaddingPx() {
        return getResources().getDimensionPixelOffset(isFromSelf() ? R.dimen.dp_15 : R.dimen.dp_20);
    }

    /**
     * Row margins; none, since the bubble padding already mirrors by sender.
     */
    public int getMarginLeft() {
        return 0;
    }

    public int getMarginRight() {
        return 0;
    }

    public int getGravity() {
        // Own messages align left and others align right.
        return isFromSelf() ? Gravity.LEFT : Gravity.RIGHT;
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_instant_msg;
    }

    public boolean isRead() {
        return read;
    }

    public String getDate() {
        // Date, content and avatar are returned straight from the message, with no formatting.
        return message.date;
    }
}
