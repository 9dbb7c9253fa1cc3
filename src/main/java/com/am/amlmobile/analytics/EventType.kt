/*
 * Two kinds of analytics event: a user action or a recorded state.
 */
package com.am.amlmobile.analytics

enum class EventType {
    ACTION,
    STATE
}
