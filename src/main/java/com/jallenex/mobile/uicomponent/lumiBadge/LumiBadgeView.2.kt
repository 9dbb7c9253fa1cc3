/*
 * Draws a small rounded badge that either shows a count or, for the dot variant, no text at all.
 * Callers reach it through two public entry points: the Params overload unpacks its fields into
 * the argument overload, which swaps sentinel defaults for real values before handing off to the
 * private implementation. The implementation clamps the number, picks a variant from it, and takes
 * both the box size and the corner radius from that variant.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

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
