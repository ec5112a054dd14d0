// Stand-in for com.qiyukf.nimlib.sdk.Observer of the Qiyu messaging SDK, which no registry serves.
// Written for this build.
package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives events.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
