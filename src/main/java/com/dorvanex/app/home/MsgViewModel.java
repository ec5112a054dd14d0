/*
 * List item for one message. It shows the message's title, content and a friendly form of its add
 * time, and opens the message link in the web view when triggered.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemMsgBinding;
import com.dorvanex.app.model.Msg;
import com.dorvanex.app.view.activity.CommonWebViewActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.BaseDate;
import io.galvafen.utils.util.date.Date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MsgViewModel extends BaseViewModel<ViewInterface<ItemMsgBinding>> {

    private Msg msg;

    public MsgViewModel(Msg msg) {
        this.msg = msg;
    }

    public void openLink() {
        getContext().startActivity(CommonWebViewActivity.newIntent(getContext(), msg.getHref()));
    }

    public String getFormattedTime() {
        return formatTime(msg.getAddTime());
    }

    public String getTitle() {
        return msg.getTitle();
    }

    public String getContent() {
        return msg.getContent();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_msg;
    }

    @Override
    public void onViewAttached(View view) {

    }

    /**
     * Returns an empty string for an empty time, and also when parsing fails, after printing the
     * stack trace.
     */
    public static String formatTime(String time) {
        if (Strings.isEmpty(time)) {
            return "";
        }

        String str = "";
        try {
            SimpleDateFormat formatter = Date.FORMATTER_CM;
            // The GMT zone is set on the shared Date.FORMATTER_CM instance itself, so it stays set
            // for every other user of that formatter.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            BaseDate date = new BaseDate(formatter.parse(time));
            str = date.toFriendly(false);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
}
