// Stand-in for com.yanzhenjie.permission.AndPermission in its 1.0.x form (the served 1.0.7 and
// 1.1.2 lack onRequestPermissionsResult). Written for this build; it asks Android for real.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: checks, requests, and dispatch of the answer to the target's methods
 * annotated with {@link PermissionYes} or {@link PermissionNo}.
 */
public final class AndPermission {

    private AndPermission() {
    }

    /** True iff every permission is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Splits the answer into granted and denied permissions. With none denied the target's
     * {@code @PermissionYes(requestCode)} method gets the granted list, else its
     * {@code @PermissionNo(requestCode)} method gets the denied list.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            dispatch(target, requestCode, true, granted);
        } else {
            dispatch(target, requestCode, false, denied);
        }
    }

    /** True if a listed permission is still denied and Android will no longer ask for it. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : denied(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Calls the target's annotated methods for this code; a code without one is ignored. */
    static void dispatch(Object target, int requestCode, boolean granted, List<String> permissions) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionYes yes = method.getAnnotation(PermissionYes.class);
            PermissionNo no = method.getAnnotation(PermissionNo.class);
            if (granted ? yes != null && yes.value() == requestCode : no != null && no.value() == requestCode) {
                method.setAccessible(true);
                try {
                    method.invoke(target, permissions);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
