package com.dorvanex.app.home;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.view.widget.ColorDividerDecoration;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;

import rx.functions.Action1;

/**
 * Description：消息界面
 */

public class MessageCenterViewModel extends io.galvafen.viewmodel.a.e<FragmentActivityInterface<io.galvafen.viewmodel.c.f>> {

    @Override
    public void a(ViewGroup container) {
        super.a(container);
        ViewModelHelper.bind(container, this, new io.galvafen.viewmodel.a.t.a().a(new io.galvafen.viewmodel.a.l.a(getView().getActivity()))
                .c(new io.galvafen.viewmodel.a.l.c(getString(R.string.msg_title))).a());
    }

    @Override
    public void onViewAttached(View view) {
        f().setBackgroundResource(R.color.white);
        b(true);
        e().itemDecoration(new ColorDividerDecoration(getContext(), R.color.color_e4));
        n().setVisibility(View.GONE);

        // Service row first, then system. Each row gets its count from MessageCountManager as an
        // observable, so it can follow count changes rather than holding a snapshot.
        g().add(new PopularTypeViewModel(R.drawable.ic_msg_service, getString(R.string.msg_service), createServiceAction(),
                MessageCountManager.getInstance().getImUnreadCount().asObservable()));
        g().add(new PopularTypeViewModel(R.drawable.ic_msg_system, getString(R.string.msg_system), createSystemAction(),
                MessageCountManager.getInstance().getServerMessageCount().asObservable()));
    }

    /**
     * 客服点击事件
     */
    private Action1<View> createServiceAction() {
        // A new action bound to this view model is created on each call.
        return new CustomServiceAction(this);
    }

    /**
     * 系统消息点击事件
     */
    private Action1<View> createSystemAction() {
        return new MsgListAction(this);
    }
}
