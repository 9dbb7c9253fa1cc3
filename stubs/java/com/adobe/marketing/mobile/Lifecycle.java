/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** The Lifecycle extension: registering it is all the app does with it. */
public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
