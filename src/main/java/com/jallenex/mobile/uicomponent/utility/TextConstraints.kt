package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text constraint settings.
 */
@Immutable
data class TextConstraints(
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val overflow: TextOverflow? = null,
    val softWrap: Boolean? = null,
) {
    /**
     * Sets the fallback value.
     */
    fun withDefault(default: TextConstraints): TextConstraints =
        withDefault(
            minLines = default.minLines,
            maxLines = default.maxLines,
            overflow = default.overflow,
            softWrap = default.softWrap
        )

    /**
     * Sets the fallback value.
     */
    fun withDefault(
        minLines: Int? = null,
        maxLines: Int? = null,
        overflow: TextOverflow? = null,
        softWrap: Boolean? = null,
    ) = TextConstraints(
        minLines = this.minLines ?: minLines,
        maxLines = this.maxLines ?: maxLines,
        overflow = this.overflow ?: overflow,
        softWrap = this.softWrap ?: softWrap
    )
}
