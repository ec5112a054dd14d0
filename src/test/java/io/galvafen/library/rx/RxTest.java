/*
 * Tests the Rx helpers through the app's screens. The first test covers sticky bus events reaching
 * a screen's badge and subscriptions bound to a view model ending on destroy. The second covers
 * paged loading of points as the RecyclerView reaches its end. The third covers the delayed retry
 * of a failing request. badged and badge find the badge view by its tag and read its private text
 * by reflection. scrollToEnd forces a layout so the list can tell it has reached its end.
 */
package io.galvafen.library.rx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.favorites.PointListViewModel;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.PointActivity;
import com.dorvanex.stub.server.ShopState;

import io.galvafen.library.core.http.HttpErrorHandler;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func0;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RxTest extends AppTestBase {

    /**
     * The unread count, sent sticky on the bus before the screen opens, reaches the screen's message
     * badge; events of another tag don't; once the screen is destroyed its subscriptions end.
     */
    @Test
    public void stickyCountReachesBadgeUntilScreenDestroyed() throws Exception {
        loginAsNewUser();
        // Getting the instance starts the count fetch; the settle lets it finish before the value
        // is read.
        MessageCountManager.getInstance();
        settle(800);
        int count = MessageCountManager.getInstance().getServerMessageCount().getValue();
        assertTrue(count > 0);
        // Sent without sticky and with a String instead of a count, before the screen exists, so
        // the badge must ignore it.
        RxBus.getDefault().send("x", "message_count_signal");
        // A sticky value that differs from count on another tag; if tags were mixed up, the badge
        // would show count + 50.
        RxBus.getDefault().sendSticky(count + 50, "other_signal");
        ActivityController<PointActivity> controller = Robolectric.buildActivity(PointActivity.class).setup();
        settle(300);
        View icon = badged(controller.get().getWindow().getDecorView());
        assertEquals(String.valueOf(count), badge(icon));

        PointListViewModel vm = (PointListViewModel) controller.get().getViewModel();
        // Bound to the screen's view model, so this subscription must end once the screen is
        // destroyed.
        Subscription live = RxBus.getDefault().receiveEvent(Integer.class, "t")
                .compose(RxVMLifecycle.<Integer>bindViewModel(vm)).subscribe();
        controller.pause().stop().destroy();
        assertTrue(live.isUnsubscribed());
        assertFalse(vm.isAttach());
        // Sent after destruction; the badge keeps the old count, showing that its subscription has
        // ended.
        RxBus.getDefault().sendSticky(count + 1, "message_count_signal");
        settle(200);
        assertEquals(String.valueOf(count), badge(icon));
    }

    private static View badged(View view) {
        // Depth-first search for the first view whose tag is a String starting with "v_badge_";
        // returns null when none is found.
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("v_badge_")) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = badged(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String badge(View icon) throws Exception {
        // The field is looked up on the background's runtime class. Unlike MsgTest.badge, this
        // ignores whether the badge is visible.
        Field text = icon.getBackground().getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(icon.getBackground());
    }

    /** Load more: reaching the end of the list asks for the next page once; an empty page ends it. */
    @Test
    public void pointListLoadsMorePagesUntilEmpty() {
        UserInfo info = loginAsNewUser();
        for (ShopState.User u : state().users) {
            if (String.valueOf(u.id).equals(info.getId())) {
                // Adds 15 point logs, one second apart, from newest to oldest.
                for (int i = 0; i < 15; i++) {
                    ShopState.Log log = new ShopState.Log();
                    log.message = "log " + i;
                    log.value = String.valueOf(i);
                    log.time = System.currentTimeMillis() - i * 1000L;
                    u.points.add(log);
                }
            }
        }
        PointActivity activity = start(PointActivity.class);
        settle(1000);
        PointListViewModel vm = (PointListViewModel) activity.getViewModel();
        // The first page holds 10 logs, so after one page the offset is 10; the next page brings
        // the remaining 5, giving 15.
        assertEquals(10, vm.offset);
        scrollToEnd(vm);
        assertEquals(15, vm.offset);
        ViewModelAdapter adapter = vm.getAdapter();
        int size = adapter.size();
        // These scrolls get an empty page, so the offset stays at 15 and the adapter gains no
        // rows.
        scrollToEnd(vm);
        scrollToEnd(vm);
        assertEquals(15, vm.offset);
        assertEquals(size, adapter.size());
    }

    private static void scrollToEnd(PointListViewModel vm) {
        RecyclerView list = vm.getRecyclerView();
        list.scrollToPosition(vm.getAdapter().getItemCount() - 1);
        // The list is measured and laid out at 480 by 800 after the scroll, because the
        // RecyclerView places its items and reaches the last one only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        settle(800);
    }

    /** Delayed retries: a failing request is tried again after the delay, and the last error passes on. */
    @Test
    public void delayRetryResubscribesThenFails() {
        List<Long> tries = new ArrayList<>();
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        // delayRetry(2, 1) allows 2 retries 1 s apart. defer calls FailingSource on every
        // subscription, so each retry adds one entry to tries.
        Observable.defer(new FailingSource(tries)).compose(HttpErrorHandler.delayRetry(2, 1)).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        assertEquals(3, tries.size());
        // Each gap must be at least 900 ms, allowing 100 ms of clock slack around the 1 s delay.
        assertTrue(tries.get(1) - tries.get(0) >= 900 && tries.get(2) - tries.get(1) >= 900);
        // Only the error from the third and last try reaches the subscriber.
        assertEquals("try 3", subscriber.getOnErrorEvents().get(0).getMessage());
    }

    static class FailingSource implements Func0<Observable<Object>> {
        final List<Long> tries;

        FailingSource(List<Long> tries) {
            this.tries = tries;
        }

        @Override
        public Observable<Object> call() {
            // Records the time, then numbers the error by the list size, so the first call fails
            // with "try 1".
            tries.add(System.currentTimeMillis());
            return Observable.error(new IllegalStateException("try " + tries.size()));
        }
    }
}
