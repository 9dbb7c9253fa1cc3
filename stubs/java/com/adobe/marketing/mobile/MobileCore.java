/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The core: it keeps the application, the log level, the registered extensions and the app id
 * that configures them. start calls back once every extension registered so far is in place.
 */
public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static final List<String> extensions = new ArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    /** Starts the core with the extensions registered so far and hands the callback null. */
    public static void start(AdobeCallback<?> completionCallback) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    static String getAppId() {
        return appId;
    }

    /** Registers an extension by name; the core must have its application first. */
    static void registerExtension(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        synchronized (extensions) {
            if (!extensions.contains(name)) {
                extensions.add(name);
            }
        }
    }

    static List<String> getExtensions() {
        synchronized (extensions) {
            return Collections.unmodifiableList(new ArrayList<>(extensions));
        }
    }
}
