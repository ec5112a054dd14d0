// Part of the com.avos.avoscloud stand-in (LeanCloud push SDK, not served by any registry).
// Written for this build.
package com.avos.avoscloud;

/**
 * Tells a save callback the save succeeded.
 */
class SaveDoneTask implements Runnable {

    final SaveCallback callback;

    SaveDoneTask(SaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.done(null);
    }
}
