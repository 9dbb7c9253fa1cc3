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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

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

/*
 * Draws a small rounded badge that either shows a count or, for the dot variant, no text at all.
 * Callers reach it through two public entry points: the Params overload unpacks its fields into
 * the argument overload, which swaps sentinel defaults for real values before handing off to the
 * private implementation. The implementation clamps the number, picks a variant from it, and takes
 * both the box size and the corner radius from that variant.
 */
@Preview
@Composable
private fun BadgePreview() {
    // Remembered state lets the preview read intValue; the 150 below renders as 99 because of
    // clamping.
    val smallNumber = remember{ mutableIntStateOf(5) }
    val largeNumber = remember{ mutableIntStateOf(150) }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        LumiBadgeView(
            number = null,
            containerColor = DesignSystem.colors.contentFunctionalError,
        )
        LumiBadgeView(
            number = smallNumber.intValue,
            containerColor = DesignSystem.colors.contentFunctionalError,
        )
        LumiBadgeView(
            number = 25,
            containerColor = DesignSystem.colors.contentFunctionalError,
        )
        LumiBadgeView(
            number = largeNumber.intValue,
            containerColor = DesignSystem.colors.contentFunctionalError,
        )
        LumiBadgeView(
            number = 7,
            containerColor = DesignSystem.colors.contentFunctionalSuccess,
            textColor = DesignSystem.colors.contentNeutralInverse,
            borderColor = DesignSystem.colors.contentNeutralInverse,
        )
        LumiBadgeView(
            number = 3,
            containerColor = DesignSystem.colors.contentFunctionalError,
        )
        Row {
            // Exercises the Params path through LumiBadgeView.Mount with an empty content lambda.
            LumiBadgeView.Mount(
                params = LumiBadgeView.Params(
                    number = 12,
                    containerColor = DesignSystem.colors.contentFunctionalError,
                )
            ) {
            }
        }
    }
}

@Composable
fun LumiBadgeView(params: LumiBadgeView.Params): Unit = with(params) {
    // Fields are forwarded by position, so their order here must match the overload's parameter
    // order.
    LumiBadgeView(modifier, number, textColor, containerColor, borderColor)
}

@Composable
fun LumiBadgeView(
    modifier: Modifier = Modifier,
    number: Int? = Int.MIN_VALUE,
    textColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified
) {
    // Color.Unspecified is the marker for an omitted color, so a caller cannot ask for Unspecified
    // itself; each of the three colors left out falls back to a design-system color.
    LumiBadgeViewImpl(
        modifier = modifier,
        // Int.MIN_VALUE (the default) is treated like no number
        number = if (number != Int.MIN_VALUE) number else null,
        textColor = if (textColor != Color.Unspecified) textColor else DesignSystem.colors.contentNeutralInverse,
        containerColor = if (containerColor != Color.Unspecified) containerColor else DesignSystem.colors.contentFunctionalError,
        borderColor = if (borderColor != Color.Unspecified) borderColor else DesignSystem.colors.contentNeutralInverse
    )
}

@Composable
private fun LumiBadgeViewImpl(
    modifier: Modifier,
    number: Int?,
    textColor: Color,
    containerColor: Color,
    borderColor: Color
) {
    // Clamping keeps the label to at most two digits: 150 becomes 99 and -4 becomes 0, while null
    // stays null.
    val badgeNumber = number?.coerceIn(0..99)
    val badgeSize = Variant.fromNumber(badgeNumber)
    // Using half the side as the corner radius on a square box gives a full circle; for example, a
    // 20.dp badge gets 10.dp corners.
    val shape = RoundedCornerShape(badgeSize.size / 2)

    // Background and border share one shape, so the outline follows the same rounded edge as the
    // fill and is drawn inside the fixed size.
    Box(
        modifier = modifier
            .size(badgeSize.size)
            .background(
                color = containerColor,
                shape = shape
            )
            .border(
                width = DesignSystem.borders.border1,
                color = borderColor,
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Number (hide when showing dot)
        if (badgeSize != Variant.Dot) {
            // A single line keeps a two-digit value from wrapping inside the fixed-size box.
            Text(
                text = badgeNumber.toString(),
                color = textColor,
                maxLines = 1,
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}
