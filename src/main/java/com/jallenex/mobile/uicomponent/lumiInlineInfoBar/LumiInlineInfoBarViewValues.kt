/*
 * The inline info bar's shape, written from its readers (the bar clips and fills to it, and
 * ShimmerBlock's placeholder takes it): the kit's 8 dp card corners.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiInlineInfoBarView {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
}
