// Part of the com.qiyukf.nimlib.sdk stand-in (Qiyu messaging SDK, not served by any registry).
// Written for this build.
package com.qiyukf.nimlib.sdk;

/**
 * A download that never started, so aborting it always succeeds.
 */
class IdleFuture implements AbortableFuture<Void> {

    @Override
    public boolean abort() {
        return true;
    }
}
