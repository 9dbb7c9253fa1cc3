/*
 * An otherwise empty class that groups the event kinds ACTION and STATE.
 */
package com.am.amlmobile.core.model

class TealiumAnalyticsEvent {
    enum class EventType {
        ACTION,
        STATE
    }
}
