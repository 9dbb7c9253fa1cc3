/*
 * Stand-in for Fabric (not served by any registry): a plain stand-in that starts the kits handed to
 * it and keeps them, so that later calls (Crashlytics.log) can find the started kit. Nothing is sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** Starts each kit once; a second call keeps the first set of kits, as the SDK does. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            List<Kit> list = new ArrayList<>();
            Collections.addAll(list, kits);
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            for (Kit kit : list) {
                kit.onStart(app);
            }
            singleton = new Fabric(app, list);
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of the given class, or null before Fabric.with or when it wasn't given. */
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = singleton;
        if (fabric == null) {
            return null;
        }
        for (Kit kit : fabric.kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }
}
