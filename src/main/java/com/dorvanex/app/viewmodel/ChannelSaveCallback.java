/*
 * Runs after the current push installation is saved and adjusts its channel subscriptions. On true
 * it subscribes to a channel named by the logged-in user's id; on false it unsubscribes every
 * channel the installation lists.
 */
package com.dorvanex.app.viewmodel;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;

import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;

import java.util.List;

class ChannelSaveCallback extends SaveCallback {
    final InstallationSubscribeAction parent;
    final Boolean subscribe;

    ChannelSaveCallback(InstallationSubscribeAction parent, Boolean subscribe) {
        this.parent = parent;
        this.subscribe = subscribe;
    }

    @Override
    public void done(AVException e) {
        Logger.i("AVOS instanllationId: %s", AVInstallation.getCurrentInstallation().getInstallationId());
        // subscribe is the login-state value handed over by InstallationSubscribeAction.
        if (subscribe) {
            UserInfo userInfo = SessionManager.getInstance().userInfoProperty().getValue();
            // Skips subscribing when no user is stored or the id is empty, since the id is used as
            // the channel name.
            if (userInfo != null && Strings.isNotEmpty(userInfo.getId())) {
                Logger.i("AVOS subscribe channel: %s", userInfo.getId());
                PushService.subscribe(AppContext.getInstance(), userInfo.getId(), null);
            }

        } else {
            // The list comes from the installation's "channels" key. A null or empty list leaves
            // nothing to unsubscribe, and empty entries inside it are skipped.
            List<String> subscribedChannels = (List<String>) AVInstallation.getCurrentInstallation().get("channels");
            if (Collections.isNotEmpty(subscribedChannels)) {
                for (String subscribedChannel : subscribedChannels) {
                    Logger.i("AVOS Cloud: unsubscribe channel: %s", subscribedChannel);
                    if (Strings.isNotEmpty(subscribedChannel)) {
                        PushService.unsubscribe(parent.viewModel.getContext(), String.valueOf(subscribedChannel));
                    }
                }
            }
        }
    }
}
