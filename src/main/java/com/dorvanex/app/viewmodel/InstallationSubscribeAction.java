package com.dorvanex.app.viewmodel;

import com.avos.avoscloud.AVInstallation;

import rx.functions.Action1;

class InstallationSubscribeAction implements Action1 {
    final MainViewModel viewModel;

    InstallationSubscribeAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Saves the installation first. The channel change happens in the callback, once the save has
     * finished.
     */
    public void onSubscribeChanged(Boolean subscribe) {
        AVInstallation.getCurrentInstallation().saveInBackground(new ChannelSaveCallback(this, subscribe));
    }

    @Override
    public void call(Object o) { onSubscribeChanged((Boolean) o);
    }
}
