@file:JvmName("PublicHelpersKt")

package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.plus

/**
 * Checks if the given parameters contain displayable text.
 * This function handles different types of LumiTextView parameters, as well as null values, by checking the underlying text.
 */
fun LumiTextView.Params?.isDisplayable(): Boolean {
    if (this == null) {
        return false
    }
    // With no else branch, adding a Params subtype stops this compiling until it is handled here.
    return when (this) {
        is LumiTextView.Plain.Params -> isDisplayable(text.value)
        is LumiTextView.BasicFormatted.Params -> isDisplayable(text.value)
        is LumiTextView.Raw.Params -> isDisplayable(text.value)
        is LumiTextView.Annotated.Params -> isDisplayable(text.value.text)
    }
}

fun TextMeasurer.measure(
    params: LumiTextView.BasicFormatted.Params,
    localStyle: TextStyle,
    layoutConstraints: Constraints
): TextLayoutResult {
    val text = params.text.value.parseAnnotatedString(params.htmlFormatting)

    // Evaluated as ((visuals + positioning) withDefault style) withDefault localStyle, in that
    // order.
    val style = (params.visuals + params.positioning).withDefault(params.style).withDefault(localStyle)

    // Unset constraints fall back to clipping, soft wrapping and no line limit.
    val overflow = params.constraints.overflow ?: TextOverflow.Clip
    val softWrap = params.constraints.softWrap ?: true
    val maxLines = params.constraints.maxLines ?: Int.MAX_VALUE

    return measure(text, style, overflow, softWrap, maxLines, constraints = layoutConstraints)
}

/**
 * Executes a block if the given parameters contain displayable text.
 * This function is useful for conditionally displaying content based on whether the text is displayable.
 */
fun LumiTextView.Annotated.Params?.onDisplayable(block: (LumiTextView.Annotated.Params) -> Unit) {
    // The block runs only for non-null params with displayable text. Otherwise nothing happens.
    if (this != null && isDisplayable(text.value.text)) {
        block(this)
    }
}

fun LumiTextView.BasicFormatted.Params?.onDisplayable(block: (LumiTextView.BasicFormatted.Params) -> Unit) {
    if (this != null && isDisplayable(text.value)) {
        block(this)
    }
}


fun LumiTextView.Raw.Params?.onDisplayable(block: (LumiTextView.Raw.Params) -> Unit) {
    if (this != null && isDisplayable(text.value)) {
        block(this)
    }
}

fun LumiTextView.Plain.Params?.onDisplayable(block: (LumiTextView.Plain.Params) -> Unit) {
    if (this != null && isDisplayable(text.value)) {
        block(this)
    }
}
