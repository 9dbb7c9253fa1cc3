/*
 * Fixed dp constants shared by the profile's Compose pages: a spacing scale of 2, 4, 8, 16, 24 and
 * 32 dp, a 1 dp border, a 40 dp icon backdrop and three placeholder heights.
 */
package com.jallenex.cxmobile.lrp_profile_aos.constants

import androidx.compose.ui.unit.dp

/** The spacing and sizes of the profile's Compose pages. */
object ProfileDimens {
    val spacingXxSmall = 2.dp
    val spacingXSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val spacingXLarge = 32.dp
    val borderWidth = 1.dp
    val benefitIconBackgroundSize = 40.dp
    val placeholderTitleHeight = 24.dp
    val placeholderSubtitleHeight = 16.dp
    val placeholderFooterHeight = 48.dp
}
