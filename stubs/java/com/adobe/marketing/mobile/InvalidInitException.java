/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** Thrown when an extension is registered before the core has its application. */
public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore.setApplication must be called before extensions are registered");
    }
}
