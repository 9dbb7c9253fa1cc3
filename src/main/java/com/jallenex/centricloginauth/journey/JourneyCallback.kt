package com.jallenex.centricloginauth.journey

import model.JourneyState

/** Told each state a journey publishes. */
fun interface JourneyCallback {
    fun onStateChanged(state: JourneyState)
}
