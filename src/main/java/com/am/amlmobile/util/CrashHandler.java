package com.am.amlmobile.util;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Installed by the older screens as the default handler of uncaught exceptions: the crash goes to
 * the crash log first, then to the handler that was in place before, which ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A screen that installs it again must not chain to itself.
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Crashlytics.log(6, "CrashHandler", context.getPackageName() + " crashed on " + thread.getName());
        Crashlytics.logException(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
