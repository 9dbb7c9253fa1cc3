/*
 * Reports taps on text spans that carry both a "url" and a "data-mobile-use" string annotation.
 * For each gesture, the modifier passes the first pointer-down position to getClick, which maps it
 * to a character offset through the layout result and reads both annotations there. The down event
 * is consumed and onClick fires on release only when both annotations are present. The
 * pointerInput keys are text, onClick and layoutResult, so the handler restarts whenever any of
 * them changes.
 */
@file:JvmName("InlineLinkClickKt")

package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.jallenex.mobile.uicomponent.utility.getRange

private fun getClick(
    layoutResult: TextLayoutResult?,
    clickPosition: Offset,
    text: AnnotatedString
): InlineLinkClick? {
    // Before the first layout there is nothing to map a position against, so no tap can count as a
    // link.
    if (layoutResult == null) {
        return null
    }

    // The offset is the character nearest the pointer, so a tap in blank space beside a line still
    // resolves to a character.
    val offset = layoutResult.getOffsetForPosition(clickPosition)

    // We might have two link annotations, an URL and data mobile use.
    val urlAnnotation = text.getStringAnnotations("url", offset, offset).lastOrNull()
    val dataAnnotation = text.getStringAnnotations("data-mobile-use", offset, offset).lastOrNull()
    // A span with only one of the two annotations is not treated as a link.
    if (urlAnnotation == null || dataAnnotation == null) {
        return null
    }

    // An annotation with an empty value is reported as null rather than as an empty string.
    val url = urlAnnotation.item.takeIf { it.isNotEmpty() }
    val dataMobileUse = dataAnnotation.item.takeIf { it.isNotEmpty() }
    // The reported range comes from the url annotation alone.
    val displayedTextRange = urlAnnotation.getRange()

    return InlineLinkClick(text, displayedTextRange, url, dataMobileUse)
}

/**
 * Adds pointer-input handling to detect taps on inline links and reports the
 * tapped link through [onClick].
 */
@Suppress("ModifierFactoryReturnType")
@Composable
internal fun Modifier.inlineLinkClickable(
    layoutResult: TextLayoutResult?,
    text: AnnotatedString,
    onClick: (InlineLinkClick) -> Unit
): Modifier = pointerInput(text, onClick, layoutResult) {
    awaitEachGesture {
        val down = awaitFirstDown()
        val position = down.position
        // Taps outside links return without consuming anything, so other pointer handlers still
        // receive them.
        val linkClick = getClick(layoutResult, position, text) ?: return@awaitEachGesture
        down.consume()
        // A null result means the gesture was cancelled, and then onClick is not called.
        val up = waitForUpOrCancellation(PointerEventPass.Main) ?: return@awaitEachGesture
        onClick(linkClick)
        up.consume()
    }
}
