/*
 * Sets up the Unicorn customer-service SDK and keeps its user identity in step with the session.
 * init builds YSFOptions through configOptions, initialises the SDK with those options and
 * UnicornGlideImageLoader, and turns its notifications off. It then subscribes to SessionManager's
 * user-info property and passes each value to ServiceUserInfoAction, which reads this manager's
 * options and buildUserExtList. destroy cancels that subscription and drops the singleton, so a
 * new instance has no options until init runs again.
 */
package com.dorvanex.app.manager;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.entity.param.UserExt;
import com.dorvanex.app.model.UserInfo;

import io.galvafen.library.rx.RxActions;
import io.galvafen.utils.util.gson.Gsons;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Actions;

public class ServiceChatManager {
    private static volatile ServiceChatManager instance;
    /**
     * Null until configOptions runs. ServiceUserInfoAction edits its uiCustomization.rightAvatar
     * and hands the whole object back to the SDK, so it must be built before any user-info value
     * arrives.
     */
    YSFOptions options;
    private Subscription userInfoSubscription;
    public static ServiceChatManager getInstance() {
        if (instance == null) {
            synchronized (ServiceChatManager.class) {
                if (instance == null) {
                    instance = new ServiceChatManager();
                }
            }
        }
        return instance;
    }
    /**
     * Produces a JSON array string of three key/value entries: real_name and mobile_phone both
     * take getUsername, and avatar takes getHeadimg.
     */
    final String buildUserExtList(UserInfo userInfo){
        List<UserExt> extras = new ArrayList<>();
        extras.add(new UserExt("real_name", userInfo.getUsername()));
        extras.add(new UserExt("mobile_phone", userInfo.getUsername()));
        extras.add(new UserExt("avatar", userInfo.getHeadimg()));
        return Gsons.toJson(extras);
    }

    public static void destroy() {
        if (instance != null) {
            ServiceChatManager.getInstance().reset();
        }
    }

    private String getLeftAvatarUri(){
        Uri uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        AppContext.getInstance().getResources().getResourcePackageName(R.drawable.ic_service_avatar) + "/" +
                        AppContext.getInstance().getResources().getResourceTypeName(R.drawable.ic_service_avatar) + "/" +
                        AppContext.getInstance().getResources().getResourceEntryName(R.drawable.ic_service_avatar) );
        return uri.toString();
    }
    private void reset() {
        // Options become null here, so the user-info subscription is released first and no later
        // emission reaches a manager with no options.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
        instance = null;
        options = null;
    }
    public void init() {
        // configOptions has to come first because Unicorn.init receives the options it builds.
        configOptions();
        Unicorn.init(AppContext.getInstance(), "YOUR_UNICORN_APP_KEY", options, new UnicornGlideImageLoader(AppContext.getInstance()));
        Unicorn.toggleNotification(false);
        // The subscription is kept so reset can cancel it, and printThrowable logs any error under
        // the class name plus _init.
        userInfoSubscription = SessionManager.getInstance().userInfoProperty().asObservable()
                .doOnNext(new ServiceUserInfoAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(ServiceChatManager.class.getName() + "_init"));
    }

    public void configOptions(){
        options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.savePowerConfig = new SavePowerConfig();

        UICustomization customization = new UICustomization();
        customization.hideAudio = true;
        customization.hideEmoji = true;
        customization.screenOrientation = 0;
        customization.msgBackgroundColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_f1);
        customization.leftAvatar = getLeftAvatarUri();
        options.uiCustomization = customization;
    }
}
