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
import java.util.Map;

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

    /** One analytics hit: "action:" or "state:" with its name, and the context data sent with it. */
    public static final class Hit {
        public final String name;
        public final Map<String, String> contextData;

        Hit(String name, Map<String, String> contextData) {
            this.name = name;
            this.contextData = contextData;
        }
    }

    private static final List<Hit> hits = new ArrayList<>();
    private static String advertisingIdentifier;
    private static boolean lifecycleRunning;

    /** Records the action; nothing is sent. */
    public static void trackAction(String action, Map<String, String> contextData) {
        synchronized (hits) {
            hits.add(new Hit("action:" + action, contextData));
        }
    }

    /** Records the page state; nothing is sent. */
    public static void trackState(String state, Map<String, String> contextData) {
        synchronized (hits) {
            hits.add(new Hit("state:" + state, contextData));
        }
    }

    /** The hits recorded so far, oldest first. */
    public static List<Hit> getTrackedHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }

    public static void setAdvertisingIdentifier(String advertisingId) {
        advertisingIdentifier = advertisingId;
    }

    public static String getAdvertisingIdentifier() {
        return advertisingIdentifier;
    }

    /** Starts (or resumes) a lifecycle session; the additional data is not kept. */
    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static boolean isLifecycleRunning() {
        return lifecycleRunning;
    }
}
