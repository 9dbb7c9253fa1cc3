/*
 * The app's tests (robolectric.properties in this package): Retrofit answers a call's callback on the main
 * looper only on Android, which it tells by the VM's name when its Platform class loads; under Robolectric that
 * name is the JVM's, so callbacks came on OkHttp's threads. With Retrofit instrumented, this shadow answers
 * Android's platform, as on a phone. The modules' tests, in a sandbox of their own, keep the JVM's.
 */
package com.am.amlmobile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitPlatformShadow {

    private static Object android;

    @Implementation
    protected static synchronized Object get() throws ReflectiveOperationException {
        if (android == null) {
            Constructor<?> platform = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            platform.setAccessible(true);
            android = platform.newInstance();
        }
        return android;
    }
}
