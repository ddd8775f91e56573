package com.valbeno.yueweipan;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the JVM's system class loader for android.os.Build$VERSION; under Robolectric that
 * finds the uninstrumented android-all class, whose initializer needs native code. This answers
 * the API level from the sandbox's Build instead (robolectric.properties installs it).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
