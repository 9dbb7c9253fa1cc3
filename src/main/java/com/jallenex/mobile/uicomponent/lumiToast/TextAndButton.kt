/*
 * Lays out a toast message and an optional action label in one custom measure pass. The label is
 * measured first, and its width decides where it goes: beside the text, with the text squeezed to
 * the leftover width, or below the text and right-aligned. The layout always takes the full
 * incoming max width, and its height follows the chosen arrangement.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@SuppressLint("KotlinListGet")
@Composable
internal fun TextAndButton(
    text: String,
    button: String?,
    onClick: () -> Unit
) {
    SubcomposeLayout { constraints ->
        val mainPlaceSubcomposeLayout = subcompose(slotId = "") {
            Text(
                text = text,
                color = DesignSystem.colors.contentNeutralInverse,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = DesignSystem.typography.body3
            )

            // A null or empty label emits nothing, so buttonPlaceable is null and the text alone
            // sets the height.
            if (!button.isNullOrEmpty()) {
                Text(
                    text = button,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick() }
                        ),
                    color = DesignSystem.colors.contentNeutralInverse,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignSystem.typography.body3
                )
            }
        }

        val textPlaceable = mainPlaceSubcomposeLayout[0]

        // The label is measured before the text because its width decides the text's constraints.
        val buttonPlaceable = mainPlaceSubcomposeLayout.getOrNull(1)?.measure(constraints)

        // A wide button goes below the text; a narrow one sits beside it and the text gets the remaining width.
        val textConstraints = buttonPlaceable?.let { group ->
            if (group.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                constraints
            } else {
                // For example, maxWidth 300 px, a label of 80 px and spacing of 12 px give the
                // text a fixed width of 208 px.
                val maxTextWidth =
                    constraints.maxWidth - group.width - LumiToastView.HorizontalTextToButtonSpacing.toPx()
                constraints.copy(minWidth = maxTextWidth.toInt(), maxWidth = maxTextWidth.toInt())
            }
        } ?: constraints

        val finalTextPlaceable = textPlaceable.measure(textConstraints)
        val lumiToastViewHeight = buttonPlaceable?.let {
            if (it.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                (finalTextPlaceable.height + LumiToastView.VerticalTextToButtonSpacing.toPx() + it.height).toInt()
            } else {
                // Side by side, the height is whichever of text or label is taller.
                finalTextPlaceable.height.coerceAtLeast(it.height)
            }
        } ?: finalTextPlaceable.height

        val maxWidth = constraints.maxWidth
        // The width is always maxWidth, so an x of maxWidth minus the label width pins the label
        // to the right edge.
        layout(maxWidth, lumiToastViewHeight) {
            finalTextPlaceable.placeRelative(0, 0)

            buttonPlaceable?.let {
                if (it.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                    it.placeRelative(
                        maxWidth - it.width,
                        (finalTextPlaceable.height + LumiToastView.VerticalTextToButtonSpacing.toPx()).toInt()
                    )
                } else {
                    it.placeRelative(maxWidth - it.width, 0)
                }
            }
        }
    }
}
