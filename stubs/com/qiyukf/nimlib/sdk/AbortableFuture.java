// Stand-in for com.qiyukf.nimlib.sdk.AbortableFuture of the Qiyu messaging SDK, which no registry
// serves. Written for this build.
package com.qiyukf.nimlib.sdk;

/**
 * A pending operation that can be aborted.
 */
public interface AbortableFuture<T> {
    boolean abort();
}
