/*
 * Stand-in for Crashlytics (not served by any registry): a plain stand-in. The core kit keeps the
 * log lines and the non-fatal exceptions that the app reports (to logcat and in memory) and sends
 * nothing anywhere.
 */
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore extends Kit {

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    public void log(int priority, String tag, String msg) {
        logs.add(tag + ": " + msg);
        Log.println(priority, tag == null ? "Crashlytics" : tag, String.valueOf(msg));
    }

    public void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        exceptions.add(throwable);
        Log.w("Crashlytics", "non-fatal", throwable);
    }

    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }

    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
