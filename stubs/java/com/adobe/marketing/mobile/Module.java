/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** A module (extension) of the core, known by its name. */
abstract class Module {
    private final String moduleName;

    protected Module(String moduleName) {
        this.moduleName = moduleName;
    }

    String getModuleName() {
        return moduleName;
    }
}
