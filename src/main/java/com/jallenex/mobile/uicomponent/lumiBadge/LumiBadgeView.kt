/*
 * Draws a badge on top of any content. The content and the badge are composed in separate slots,
 * and each is measured with the incoming constraints. The layout takes the content's size, and the
 * badge is placed near the content's top-right corner. The variant comes from the params' number
 * and falls back to Dot when params is null. Params holds the badge's styling, and withDefault
 * fills in any fields left unset.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiBadgeView {
    @Composable
    fun Mount(
        modifier: Modifier = Modifier,
        params: Params?,
        content: @Composable () -> Unit,
    ) {
        // With null params no badge is composed, but the Dot variant is still resolved and its
        // offset is computed.
        val variant = params?.let { Variant.fromNumber(it.number) } ?: Variant.Dot
        SubcomposeLayout(
            modifier = modifier,
        ) { constraints: Constraints ->
            var maxContentWidth = 0
            var maxContentHeight = 0
            val contentPlaceables = mutableListOf<Placeable>()
            // Every content child is placed at the origin, so the layout's size is the largest
            // width and height among them.
            subcompose("content", content).forEach {
                val placeable = it.measure(constraints)
                maxContentWidth = maxOf(maxContentWidth, placeable.width)
                maxContentHeight = maxOf(maxContentHeight, placeable.height)
                contentPlaceables.add(placeable)
            }

            var badgeMaxWidth = 0
            var badgeMaxHeight = 0
            val badgePlaceables = mutableListOf<Placeable>()
            // When params is null this slot composes nothing, so badgePlaceables stays empty and
            // only the content is placed.
            subcompose("badge") {
                params?.let { LumiBadgeView(it) }
            }.forEach {
                val placeable = it.measure(constraints)
                badgeMaxWidth = maxOf(badgeMaxWidth, placeable.width)
                badgeMaxHeight = maxOf(badgeMaxHeight, placeable.height)
                badgePlaceables.add(placeable)
            }

            // Anchor the badge to the content's top-right corner, shifted by the variant's offset
            val badgeX =
                (maxContentWidth - variant.topRightOffset.x.toPx() - badgeMaxWidth).toInt()
            // For content 100px wide, an x offset of 4px and a 20px badge, badgeX is 100 - 4 - 20
            // = 76. The y value is the offset alone, measured from the content's top.
            val badgeY = variant.topRightOffset.y.toPx().toInt()

            // The badge's size is not counted here, so any part of it past the content's bounds
            // draws outside the layout.
            layout(maxContentWidth, maxContentHeight) {
                contentPlaceables.forEach { it.place(0, 0) }
                badgePlaceables.forEach { it.place(badgeX, badgeY) }
            }
        }
    }

    val visitedDot: Color
        @Composable @JvmName("getVisitedDot") get() = DesignSystem.colors.contentFunctionalSuccess

    val unvisitedDotColor: Color
        @Composable @JvmName("getUnvisitedDotColor") get() = DesignSystem.colors.contentFunctionalError

    data class Params(
        val modifier: Modifier = Modifier,
        val number: Int? = UNSPECIFIED_NUMBER,
        val textColor: Color = Color.Unspecified,
        val containerColor: Color = Color.Unspecified,
        val borderColor: Color = Color.Unspecified,
    ) {
        companion object {
            /**
             * A number equal to this marker, or a null number, counts as unset in withDefault.
             */
            const val UNSPECIFIED_NUMBER = Integer.MIN_VALUE
        }

        /**
         * Fields set on this instance win, and unset ones take the argument. The modifiers are
         * chained with the argument's first, followed by this.modifier.
         */
        fun withDefault(
            modifier: Modifier = Modifier,
            number: Int? = UNSPECIFIED_NUMBER,
            textColor: Color = Color.Unspecified,
            containerColor: Color = Color.Unspecified,
            borderColor: Color = Color.Unspecified,
        ) = Params(
            modifier = modifier then this.modifier,
            number = this.number.takeIf { it != UNSPECIFIED_NUMBER } ?: number,
            textColor = this.textColor.takeIf { it != Color.Unspecified } ?: textColor,
            containerColor = this.containerColor.takeIf { it != Color.Unspecified }
                ?: containerColor,
            borderColor = this.borderColor.takeIf { it != Color.Unspecified } ?: borderColor,
        )
    }
}
