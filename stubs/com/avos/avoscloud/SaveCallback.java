// Stand-in for com.avos.avoscloud.SaveCallback of the LeanCloud push SDK, which no registry
// serves. Written for this build.
package com.avos.avoscloud;

/**
 * Hears the end of a save; the exception is null on success.
 */
public abstract class SaveCallback {
    public abstract void done(AVException e);
}
