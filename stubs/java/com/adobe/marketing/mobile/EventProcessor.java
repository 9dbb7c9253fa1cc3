/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** Something that processes the events a module receives. */
interface EventProcessor {
    void a();
}
