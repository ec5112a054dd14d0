/*
 * Builds the message centre screen: a header with a back button and a title, above a list of two
 * fixed rows for customer service and system messages. Each row carries an icon, a label, a click
 * action and an observable unread count from MessageCountManager, so the counts can change while
 * the screen is shown.
 */
package com.dorvanex.app.home;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.view.widget.ColorDividerDecoration;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.functions.Action1;

/**
 * Description：消息界面
 */

public class MessageCenterViewModel extends HfRecyclerViewModel<FragmentActivityInterface<IncludeHfRecyclerBinding>> {

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        // The back item receives the host activity from the view interface; the title comes from
        // the msg_title string.
        ViewModelHelper.bind(container, this, new HeaderViewModel.Builder().left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.msg_title))).build());
    }

    @Override
    public void onViewAttached(View view) {
        getContentView().setBackgroundResource(R.color.white);
        setTopFlag(true);
        getRecyclerViewModel().itemDecoration(new ColorDividerDecoration(getContext(), R.color.color_e4));
        // The rows are added directly below with no loading step, so the loading view is hidden at
        // once.
        getLoadingView().setVisibility(View.GONE);

        // The order of the adds fixes the row order: customer service first, then system messages.
        getAdapter().add(new PopularTypeViewModel(R.drawable.ic_msg_service, getString(R.string.msg_service), createServiceAction(),
                MessageCountManager.getInstance().getImUnreadCount().asObservable()));
        getAdapter().add(new PopularTypeViewModel(R.drawable.ic_msg_system, getString(R.string.msg_system), createSystemAction(),
                MessageCountManager.getInstance().getServerMessageCount().asObservable()));
    }

    /**
     * 客服点击事件
     */
    private Action1<View> createServiceAction() {
        // CustomServiceAction gets this model as its host.
        return new CustomServiceAction(this);
    }

    /**
     * 系统消息点击事件
     */
    private Action1<View> createSystemAction() {
        return new MsgListAction(this);
    }
}
