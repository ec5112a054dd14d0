package com.dorvanex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.stub.server.ShopServer;
import com.dorvanex.stub.server.ShopState;
import com.dorvanex.stub.server.TestServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one shop stand-in server for the test JVM (the app's base-URL setting
 * points at it), app singletons reset before each test, and helpers to run the main looper while
 * the app's requests go over the network.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static final ShopServer SERVER = TestServer.get();
    private static int phones;

    protected static ShopState state() {
        return SERVER.getState();
    }

    /** Drops the app's static singletons, as a new process would start without them. */
    @Before
    public void resetApp() throws Exception {
        String[][] singletons = {
                {"com.dorvanex.app.manager.SessionManager", "instance"},
                {"com.dorvanex.app.model.preference.RxPreference", "rxPreference"},
                {"com.dorvanex.app.manager.CartBadgeHolder", "instance"},
                {"com.dorvanex.app.manager.CommonUrlCache", "instance"},
                {"com.dorvanex.app.manager.MessageCountManager", "instance"},
                {"com.dorvanex.app.manager.PaymentRepository", "instance"},
                {"com.dorvanex.app.manager.ShareProvider", "instance"},
                {"com.dorvanex.app.manager.LocationHelper", "instance"},
                {"com.dorvanex.app.manager.RegionManager", "instance"},
                {"com.dorvanex.app.manager.ServiceChatManager", "instance"},
                {"io.galvafen.library.rx.bus.RxBus", "defaultInstance"}};
        for (String[] s : singletons) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field activities = Class.forName("io.galvafen.library.AppManager").getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(null)).clear();
    }

    /** Runs the main looper for about the given time while background requests complete. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        return activity;
    }

    /** Starts the activity the given one started last, as Android would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no other test uses. */
    protected static synchronized String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000L);
    }

    /** A new user on the server, with password 123456. */
    protected static ShopState.User registerUser() {
        ShopState.User user = new ShopState.User();
        synchronized (state()) {
            user.id = state().nextId++;
            user.phone = newPhone();
            user.password = "123456";
            state().users.add(user);
        }
        return user;
    }

    /** Registers a user on the server and logs the app in as that user through its own API. */
    protected static UserInfo loginAsNewUser() {
        TestSubscriber<UserInfo> answer = new TestSubscriber<>();
        SessionManager.getInstance().withLogin(ApiFactory.createService(UserApi.class).login(registerUser().phone, "123456"))
                .compose(new ErrorHandlingTransformer<UserInfo>()).subscribe(answer);
        for (int i = 0; i < 100 && answer.getOnNextEvents().isEmpty() && answer.getOnErrorEvents().isEmpty(); i++) {
            settle(100);
        }
        if (answer.getOnNextEvents().isEmpty()) {
            throw new AssertionError("log in failed: " + answer.getOnErrorEvents());
        }
        SessionManager.getInstance().setUserInfo(answer.getOnNextEvents().get(0));
        return answer.getOnNextEvents().get(0);
    }

    /** The server's record of a new user the app is logged in as. */
    protected static ShopState.User loggedInUser() {
        return state().user(loginAsNewUser().getUsername());
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The views of a type under the root (hidden ones too), in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The first shown text view under the root showing exactly the text. */
    protected static TextView text(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The app's string of the resource. */
    protected static String text(int res) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(res);
    }

    /** The texts of the visible text views under the given view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
