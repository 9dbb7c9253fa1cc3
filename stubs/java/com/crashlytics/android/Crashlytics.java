/*
 * Stand-in for Crashlytics (not served by any registry): a plain stand-in. The kit hands its log
 * lines and non-fatal exceptions to its core kit (CrashlyticsCore), which keeps them in memory and
 * writes them to logcat; nothing is sent. Before Fabric.with starts the kit the static calls only
 * write to logcat, as the SDK drops them.
 */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(int priority, String tag, String msg) {
        Crashlytics kit = getInstance();
        if (kit != null) {
            kit.core.log(priority, tag, msg);
        } else {
            Log.println(priority, tag == null ? "Crashlytics" : tag, String.valueOf(msg));
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = getInstance();
        if (kit != null) {
            kit.core.logException(throwable);
        }
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
