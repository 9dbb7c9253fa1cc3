package com.belnevio.uba

/** Behavioural analytics: records how the user handles the app, for the server's risk model. */
interface Uba {
    fun startSession(sessionId: String)

    fun stopSession()
}
