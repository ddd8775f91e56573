/*
 * Stand-in for the Hyphenate chat demo module's runtime-permission helper (not served by any
 * registry). It asks nothing of the user: it reads the permissions the manifest requests, and
 * answers onDenied with the first one the platform reports not granted, or onGranted when all
 * are granted.
 */
package com.hyphenate.chatuidemo.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] permissions = null;
        try {
            permissions = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(permission);
                    return;
                }
            }
        }
        action.onGranted();
    }
}
