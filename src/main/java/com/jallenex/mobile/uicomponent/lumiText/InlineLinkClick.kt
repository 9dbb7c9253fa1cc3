/*
 * Turns a tap on linked text into an InlineLinkClick. The text layout maps the touch point to a
 * character offset, and the "url" and "data-mobile-use" string annotations at that offset give the
 * link data. The modifier runs this lookup on every press and calls onClick only when the press on
 * a link ends in a normal release.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

import com.jallenex.mobile.uicomponent.utility.range

/**
 * Returns null when there is no layout yet, or when either annotation is missing at the tapped
 * offset. The last match wins where annotations overlap. An empty annotation value becomes a null
 * field.
 */
private fun getClick(layoutResult: TextLayoutResult?, clickPosition: Offset, text: AnnotatedString): InlineLinkClick? {
    if (layoutResult == null) return null
    val offset = layoutResult.getOffsetForPosition(clickPosition)
    val data =
        text.getStringAnnotations(tag = "url", start = offset, end = offset).lastOrNull()
            ?: return null
    val dataMobileUseData =
        text.getStringAnnotations(tag = "data-mobile-use", start = offset, end = offset).lastOrNull()
            ?: return null
    return InlineLinkClick(
        text = text,
        range = data.range,
        url = data.item.takeIf { it.isNotEmpty() },
        dataMobileUse = dataMobileUseData.item.takeIf { it.isNotEmpty() },
    )
}

@PublishedApi
@Composable
internal fun Modifier.inlineLinkClickable(
    layoutResult: TextLayoutResult?,
    text: AnnotatedString,
    onClick: (InlineLinkClick) -> Unit,
): Modifier {
    // Keying on all three inputs restarts the gesture loop when the text, callback or layout
    // changes, so getClick never uses a stale layout.
    return pointerInput(text, onClick, layoutResult) {
        awaitEachGesture {
            // With requireUnconsumed set to false, presses already consumed by other handlers are
            // still checked for links.
            val down = awaitFirstDown(requireUnconsumed = false)
            val click = getClick(layoutResult, down.position, text) ?: return@awaitEachGesture
            // The down is consumed only for presses on a link, so taps elsewhere in the text reach
            // parent handlers.
            down.consume()
            // A cancelled gesture, such as a drag away or a consumed up, gives null here and fires
            // no click.
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            onClick(click)
            up.consume()
        }
    }
}

/**
 * A tap on an inline link: the whole text, the range of the tapped link in it, and the link's
 * "url" and "data-mobile-use" values (null when empty). The tree lacked this type: it is written
 * from its callers.
 */
data class InlineLinkClick(
    val text: AnnotatedString,
    val range: IntRange,
    val url: String?,
    val dataMobileUse: String?,
) {
    /** The text of the tapped link. */
    val displayedText: String
        get() = if (range.isEmpty()) "" else text.text.substring(range)
}
