/*
 * Helpers that work on LumiTextView params. They check whether a text has anything displayable, or
 * run a block only when it does, always reading the raw text of an annotated value. They also
 * measure BasicFormatted text: the string is parsed with its formatting option, a style is built
 * from the params, and the params' optional layout settings replace TextMeasurer's own defaults.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.plus

/**
 * A null params value is never displayable. Each subtype checks its text, and Annotated uses the
 * plain string behind its annotated value.
 */
fun LumiTextView.Params?.isDisplayable(): Boolean {
    return when (this) {
        null -> false
        is LumiTextView.Plain.Params -> text.value.isDisplayable()
        is LumiTextView.BasicFormatted.Params -> text.value.isDisplayable()
        is LumiTextView.Raw.Params -> text.value.isDisplayable()
        is LumiTextView.Annotated.Params -> text.value.text.isDisplayable()
    }
}

fun TextMeasurer.measure(
    params: LumiTextView.BasicFormatted.Params,
    localStyle: TextStyle,
    layoutConstraints: Constraints,
): TextLayoutResult {
    val annotatedString = parseAnnotatedString(params.text.value, params.htmlFormatting)

    // Visuals and positioning are combined first. Gaps are then filled with withDefault, first
    // from params.style and then from the caller's localStyle.
    val style =
        (params.visuals + params.positioning)
            .withDefault(params.style)
            .withDefault(localStyle)
    return measure(
        text = annotatedString,
        style = style,
        overflow = params.constraints.overflow ?: TextOverflow.Clip,
        softWrap = params.constraints.softWrap ?: true,
        maxLines = params.constraints.maxLines ?: Int.MAX_VALUE,
        constraints = layoutConstraints,
    )
}

/**
 * Runs block only for non-null, displayable params, passing them as non-null. Being inline, the
 * block may return from the calling function.
 */
inline fun LumiTextView.Plain.Params?.onDisplayable(block: (LumiTextView.Plain.Params) -> Unit) {
    if (this != null && text.value.isDisplayable()) block(this)
}

inline fun LumiTextView.BasicFormatted.Params?.onDisplayable(block: (LumiTextView.BasicFormatted.Params) -> Unit) {
    if (this != null && text.value.isDisplayable()) block(this)
}

inline fun LumiTextView.Raw.Params?.onDisplayable(block: (LumiTextView.Raw.Params) -> Unit) {
    if (this != null && text.value.isDisplayable()) block(this)
}

/**
 * Checks the plain text of the annotated value, matching isDisplayable for Annotated params.
 */
inline fun LumiTextView.Annotated.Params?.onDisplayable(block: (LumiTextView.Annotated.Params) -> Unit) {
    if (this != null && text.value.text.isDisplayable()) block(this)
}
