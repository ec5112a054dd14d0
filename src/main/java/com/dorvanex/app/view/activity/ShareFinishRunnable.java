/*
 * Delayed check that closes WeiBoShareActivity with no exit animation, but only if a share is
 * still marked in progress.
 */
package com.dorvanex.app.view.activity;

class ShareFinishRunnable implements Runnable {
    final WeiBoShareActivity activity;

    ShareFinishRunnable(WeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is read when the runnable runs, not when it was posted. A share callback that
        // arrives first clears it, so the activity is not finished twice.
        if (activity.sharing) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
