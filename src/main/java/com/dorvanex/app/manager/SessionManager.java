/*
 * Process-wide holder of the login token and the current user, each kept as an RxProperty and
 * persisted to preferences. The constructor restores both, then derives the logged-in flag,
 * nickname, gender and avatar by mapping the user stream through small mapper classes, so every
 * setUserInfo updates all of them. withLogin wraps an API call: when no token is stored, a
 * replayed token request runs first and its token is saved before the call is subscribed.
 * tokenObservable and tokenSubscription are shared with the reconnect helpers and reset by logout.
 */
package com.dorvanex.app.manager;

import com.qiyukf.unicorn.api.Unicorn;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.Token;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.model.preference.RxPreference;

import io.galvafen.library.core.http.HttpErrorHandler;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxFilter;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.utils.util.Strings;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

/**
 * 用户账户管理
 */
public class SessionManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SessionManager instance;
    private RxProperty<String> token = new RxProperty<>();
    private RxProperty<UserInfo> userInfo = new RxProperty<>();
    private RxProperty<Boolean> loggedIn;
    private RxProperty<String> nickname;
    private RxProperty<String> gender;
    private RxProperty<String> avatar;
    /**
     * Cached, replayed token request shared by every caller until logout; it is package-visible
     * for the reconnect helpers.
     */
    ConnectableObservable<Token> tokenObservable;
    Subscription tokenSubscription;

    /**
     * 加载登录token和用户信息
     */
    public SessionManager() {
        token.setValue(RxPreference.getInstance().getString("key_token").get());

        //登录信息
        loadUserInfo();
        // Each bind call assigns one derived property field, and those fields stay null until the
        // calls run.
        bindLoggedIn();
        bindNickname();
        bindGender();
        bindAvatar();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }

        return instance;
    }

    /**
     * 生成签名
     */
    private String createSign(String timestamp) {
        // The signature is the md5 of a fixed method name, the timestamp and the version. For
        // example, timestamp 12345 signs Token.Create12345v1.
        String sign = "Token.Create" + timestamp + "v1";
        return AppUtils.md5(sign);
    }

    private ConnectableObservable<Token> requestToken() {
        // Seconds since the epoch as a decimal string; the same value is both sent and signed.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        // Errors pass through the app and network handlers and are retried through delayRetry(3,
        // 3). Results arrive on the main thread, and replay lets later subscribers receive a token
        // that was already fetched.
        ConnectableObservable<Token> source = ApiFactory
                .createService(UserApi.class)
                .createToken(timestamp, createSign(timestamp))
                .compose(new ErrorHandlingTransformer<Token>())
                .compose(new HttpErrorHandler().<Token>networkErrorHandler())
                .compose(HttpErrorHandler.<Token>delayRetry(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .replay();

        // Connecting here starts the request at once, before anyone subscribes. The handle is kept
        // so that logout and the reconnect helpers can cancel it.
        tokenSubscription = source.connect();

        return source;

    }

    private void loadUserInfo() {
        userInfo.setValue(JsonPreferences.getObject("user_info", UserInfo.class));
    }

    private void bindLoggedIn() {
        loggedIn = new RxProperty<>(userInfo.asObservable().map(new LoggedInMapper(this)));
    }

    private void bindNickname() {
        nickname = new RxProperty<>(userInfo.asObservable().map(new UsernameMapper(this)));
    }

    /**
     * 绑定性别数据
     */
    private void bindGender() {
        gender = new RxProperty<>(userInfo.asObservable().map(new GenderMapper(this)));
    }

    /**
     * 绑定用户头像
     */
    private void bindAvatar() {
        avatar = new RxProperty<>(userInfo.asObservable().map(new AvatarMapper(this)));
    }

    public <T> Observable<HttpResponse<T>> withLogin(Observable<HttpResponse<T>> source) {
        Observable<HttpResponse<T>> sink;
        boolean isTokenEmpty = Strings.isEmpty(SessionManager.getInstance().getToken());

        // Without a stored token, the call is chained behind the shared token request.
        if (isTokenEmpty) {
            if (tokenObservable == null) {
                tokenObservable = requestToken();
            }

            // Null tokens are filtered out. If nothing remains, TokenConnectFallback reconnects
            // and replays the request. Each token that arrives is saved by TokenRefreshFlatMap
            // before the original call is subscribed.
            sink = tokenObservable
                    .compose(RxFilter.<Token>filterNotNull())
                    .switchIfEmpty(Observable.defer(new TokenConnectFallback(this)))
                    .flatMap(new TokenRefreshFlatMap<T>(this, source));

        } else {
            // When a token is already stored, the call simply runs on the io scheduler.
            sink = source.subscribeOn(Schedulers.io());
        }

        return sink;
    }

    /**
     * The stream is updated first, so the derived properties change, and the record is persisted
     * afterwards. Passing null is how logout clears the user.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo.setValue(userInfo);
        JsonPreferences.putObject("user_info", userInfo);
    }

    public void setToken(String token) {
        this.token.setValue(token);
        RxPreference.getInstance().getString("key_token").set(token);
    }

    public void refreshUserInfo() {
        // Refreshes only when a user record exists. The result replaces the stored user through
        // UserInfoUpdater, and errors are only logged.
        if (isLoggedIn()) {
            SessionManager.getInstance().withLogin(ApiFactory.createService(UserApi.class).getUserInfo())
                    .compose(new ErrorHandlingTransformer<UserInfo>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new UserInfoUpdater(this),
                            RxActions.printThrowable(SessionManager.class.getSimpleName() + "_updateUserInfo")
                    );
        }
    }

    public void refreshToken() {
        // Unlike withLogin, this runs whether or not a token exists, and it reuses the cached
        // request when there is one.
        if (tokenObservable == null) {
            tokenObservable = requestToken();
        }

        // Each token that arrives is persisted by TokenSaver. The subscriber discards the values
        // and logs any errors.
        tokenObservable.compose(RxFilter.<Token>filterNotNull())
                .switchIfEmpty(Observable.defer(new TokenReconnector(this)))
                .doOnNext(new TokenSaver(this))
                .subscribe(
                        Actions.empty(),
                        RxActions.printThrowable(SessionManager.class.getName() + "_updateToken"));
    }

    public boolean isLoggedIn() {
        // Reads the derived flag, so the result reflects the user record, not the token.
        return loggedIn.getValue();
    }

    public void logout() {
        Unicorn.setUserInfo(null);//退出七鱼账号
        Unicorn.logout();

        setToken((String) null);//去掉token
        setUserInfo((UserInfo) null);//去掉用户信息

        // Dropping the cached request makes the next withLogin or refreshToken issue a fresh one.
        // The running connection is then cancelled through RxBus.
        tokenObservable = null;
        RxBus.unSubscribe(tokenSubscription);
    }

    public RxProperty<String> nicknameProperty() {
        return nickname;
    }

    public RxProperty<String> genderProperty() {
        return gender;
    }

    public RxProperty<String> avatarProperty() {
        return avatar;
    }

    public RxProperty<UserInfo> userInfoProperty() {
        return userInfo;
    }

    public RxProperty<Boolean> loggedInProperty() {
        return loggedIn;
    }

    public String getToken() {
        return token.getValue();
    }

    /**
     * 清除sessionManager实例
     */
    public void clearInstance() {
        // Clears only the static reference. This object keeps its state, and a later getInstance
        // builds a new one from storage.
        instance = null;
    }
}
