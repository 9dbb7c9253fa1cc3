/*
 * Classifies candidate font sizes for auto-sizing text. A list is VALID only when it is non-empty,
 * all its sizes are in sp and they are in ascending order; any other list is INVALID. The
 * remembered variant recomputes only when the wrapper changes.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit

/*
 * Provides status of the sizes to auto-resize text (if needed).
 */
enum class SuggestedFontSizesStatus {
    VALID,
    INVALID,
    UNKNOWN;

    companion object {
        val ImmutableWrapper<List<TextUnit>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            @Composable
            get() = remember(this) {
                value.suggestedFontSizesStatus
            }

        val List<TextUnit>.suggestedFontSizesStatus: SuggestedFontSizesStatus
            get() = when {
                isNotEmpty() -> when {
                    all { it.isSp } -> {
                        // Equal sizes keep their order, so duplicates still pass; e.g. [12.sp,
                        // 12.sp, 14.sp] is VALID but [14.sp, 12.sp] is INVALID.
                        if (this == sortedBy { it.value }) {
                            VALID
                        } else {
                            INVALID
                        }
                    }
                    else -> INVALID
                }
                else -> INVALID
            }
    }
}
