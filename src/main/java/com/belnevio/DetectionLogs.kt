package com.belnevio

/**
 * Result of a root check: rootStatus is DEVICE_NOT_ROOTED, DEVICE_ROOTED, ROOT_CLOAKER_DETECTED or
 * DEVICE_ROOTED_WITH_CLOAK; findings names what was found.
 */
data class RootLog(
    val rootStatus: String,
    val findings: List<String> = emptyList()
)

/**
 * Result of a malware check: malwareStatus is MALWARE_FOUND, NO_MALWARE_FOUND or
 * SIGNATURE_LIST_NOT_AVAILABLE (no signature list has been received from the server).
 */
data class MalwareLog(
    val malwareStatus: String,
    val malwareFound: List<String> = emptyList()
)

/** One score of the local risk model. */
data class MLScoringResults(
    val name: String,
    val score: Double
)

/** The local risk model's state for an event type; scoring is null while no model is loaded. */
data class MLScoringLog(
    val eventType: MMEConstants.MLEventType,
    val scoring: MLScoring? = null
)

/** A message the server holds for this device (an out-of-band authentication request). */
data class InAuthenticateMessage(
    val eventId: String,
    val message: String,
    val priority: String? = null,
    val uID: String? = null
)
