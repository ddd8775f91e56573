/*
 * Stand-in for the Hyphenate chat demo module's runtime-permission helper (not served by any
 * registry): the result callback that aty/VVSplashActivity implements.
 */
package com.hyphenate.chatuidemo.runtimepermissions;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
