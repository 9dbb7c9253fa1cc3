/*
 * Draws the circular radio indicator: a 24dp outer circle whose fill and border colours come from
 * the shared selection colour rules, with a 10dp dot centred inside when selected. The three state
 * flags are passed on unchanged to the colour helpers.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

private val RadioButtonShape = CircleShape

private val DotShape = CircleShape

@Composable
internal fun RadioButtonIndicator(
    isSelected: Boolean,
    isEnabled: Boolean,
    isErrorShown: Boolean
) {
    // Background comes before border, so the border stroke is drawn over the fill. Both use the
    // same circle shape, so their edges line up.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = getRadioButtonBackgroundColor(
                    isEnabled = isEnabled,
                    isSelected = isSelected
                ),
                shape = RadioButtonShape
            )
            .border(
                width = DesignSystem.borders.border1,
                color = getRadioButtonBorderColor(
                    isEnabled = isEnabled,
                    isSelected = isSelected,
                    isErrorShown = isErrorShown
                ),
                shape = RadioButtonShape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // The dot colour ignores isErrorShown and depends only on enablement, so a selected
            // disabled button gets the disabled content colour, as the preview below shows.
            val color =
                if (isEnabled) DesignSystem.colors.contentNeutralInverse else DesignSystem.colors.contentFunctionalDisabled
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(
                        color = color,
                        shape = DotShape
                    )
            )
        }
    }
}

@Composable
@Preview
private fun MyPreview() {
    RadioButtonIndicator(isSelected = true, isEnabled = false, isErrorShown = false)
}
