/*
 * Display categories for journey messages, including NONE for none.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Marker for displaying journey Message differently
 */
enum class MessageType {
    SUCCESS,
    INFO,
    WARN,
    ERROR,
    NONE
}
