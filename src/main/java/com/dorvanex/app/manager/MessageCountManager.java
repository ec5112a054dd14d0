package com.dorvanex.app.manager;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.dorvanex.app.api.MessageApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.bus.RxBus;

import rx.Subscription;
import rx.functions.Actions;

public class MessageCountManager {

    private static volatile MessageCountManager instance;
    private Subscription loginSubscription;
    private MessageApi messageApi;
    RxProperty<Integer> serverMessageCount = new RxProperty<>(0);
    RxProperty<Integer> imUnreadCount = new RxProperty<>(0);

    UnreadCountChangeListener unreadListener = new UnreadChangeListener(this);

    public MessageCountManager() {
        this.messageApi = ApiFactory.createService(MessageApi.class);
        observeLogin();
    }

    public static MessageCountManager getInstance() {
        if (instance == null) {
            synchronized (MessageCountManager.class) {
                if (instance == null) {
                    instance = new MessageCountManager();
                }
            }
        }
        return instance;
    }

    public static void releaseInstance() {
        if (instance != null) {
            getInstance().clear();
        }
    }

    private void observeLogin() {
        loginSubscription = SessionManager.getInstance().loggedInProperty().asObservable()
                .doOnNext(new LoginMessageObserver(this))
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(MessageCountManager.class.getName() + "_observeLogin"));
    }

    final void sendMessageCount() {
        int server = serverMessageCount.getValue();
        int im = imUnreadCount.getValue();
        int total = server + im;
        RxBus.getDefault().sendSticky(total, "message_count_signal");
    }

    private void clear() {
        instance = null;
        RxBus.unSubscribe(loginSubscription);
        messageApi = null;
    }

    /**
     * 获取消息数量
     */
    public void fetchMessageCount() {
        if (SessionManager.getInstance().isLoggedIn()) {
            messageApi.getSysMsgCount()
                    .compose(new ErrorHandlingTransformer<>())
                    .subscribe(new MessageCountSubscriber(this), RxActions.printThrowable(getClass().getSimpleName() + "_getMsgCount"));
        }
    }

    public RxProperty<Integer> getServerMessageCount() {
        return serverMessageCount;
    }

    public RxProperty<Integer> getImUnreadCount() {
        return imUnreadCount;
    }

}
