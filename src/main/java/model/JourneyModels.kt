/*
 * What a sign-in journey (com.jallenex.centricloginauth) publishes: the page it shows (CxNode), the
 * messages on it, and how it ended.
 */
package model

import com.jallenex.centricloginauth.journey.constants.MessageType
import com.jallenex.centricloginauth.journey.constants.StageType

/** One page of a journey: its stage, its data for the UI, its messages and the choices it offers. */
data class CxNode(
    val type: StageType?,
    val data: Map<String, String> = emptyMap(),
    val messages: List<JourneyMessage> = emptyList(),
    val choices: List<String> = emptyList()
)

/** A message for the member (an error, a warning or plain text), with the server's code and detail. */
data class JourneyMessage(
    val type: MessageType,
    val text: String?,
    val code: String? = null,
    val detail: String? = null
) {
    /** The journey (for example a step-up type) the message came from, when one tagged it. */
    var journeyType: Enum<*>? = null
        private set

    fun setJourneyType(type: Enum<*>) {
        journeyType = type
    }
}

class JourneySuccess

data class JourneyFailure(val message: JourneyMessage, val exception: Exception? = null)

/** The journey as the UI sees it: loading, a page, or its end. */
data class JourneyState(
    val isLoading: Boolean = false,
    val cxNode: CxNode? = null,
    val success: JourneySuccess? = null,
    val failure: JourneyFailure? = null
)

/** An error body of the journey service: its HTTP code, message and error entry. */
data class ErrorResponse(
    val code: Int? = null,
    val reason: String? = null,
    val message: String? = null,
    val error: ErrorItem? = null
)

/** One error entry that a journey node carries: its code, message and detail. */
data class ErrorItem(
    val code: String? = null,
    val message: String? = null,
    val detail: String? = null
)

/** The messages a journey node carries, as a list. */
data class JourneyMessages(val messages: List<JourneyMessage> = emptyList())
