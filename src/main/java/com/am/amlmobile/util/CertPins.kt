/*
 * The certificate pins the app hands to the dining SDK (ORConnect.setCertPins) for the app's own
 * hosts: host to its "sha256/..." pins. The app names no pins for its hosts, so the map is empty
 * and the SDK's clients for them are built without pinning (as ORApiManager does for empty maps).
 */
package com.am.amlmobile.util

object CertPins {

    private val pins: Map<String, Array<String>> = emptyMap()

    @JvmStatic
    fun certPins(): Map<String, Array<String>> = pins
}
