// Stand-in for com.yanzhenjie.permission.PermissionYes (AndPermission 1.0.x API; the served
// releases have another API). Written for this build.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method, taking a {@code List<String>}, that receives the granted permissions of the
 * request with this code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
