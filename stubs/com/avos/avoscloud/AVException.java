// Stand-in for com.avos.avoscloud.AVException of the LeanCloud push SDK, which no registry serves.
// Written for this build.
package com.avos.avoscloud;

/**
 * A failed cloud operation.
 */
public class AVException extends Exception {
}
