/*
 * Renders composable content at a scale factor chosen so that it fits the available width. When
 * auto-size is unspecified or disabled, the content is composed once at scale 1. When it is
 * enabled, a subcompose layout gives searchFit a comparator over the configured scale range and
 * tolerance. The comparator composes a trial copy at each probed scale and checks its widest
 * intrinsic width against the maximum width. The content is then composed again at the chosen
 * scale, measured against the incoming constraints and placed at the origin.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.searchFit

@Composable
fun AutoSizedContainer(
    autoSize: TextAutoSize,
    modifier: Modifier = Modifier,
    content: @Composable (scale: Float) -> Unit
) {
    // propagateMinConstraints forwards the Box's minimum size to its child, so the subcompose
    // layout receives those minimums as well.
    Box(modifier = modifier, propagateMinConstraints = true) {
        when (autoSize) {
            // Both non-enabled cases render the content unscaled.
            TextAutoSize.Unspecified,
            TextAutoSize.Disabled -> content(1F)
            is TextAutoSize.Enabled -> SubcomposeLayout { constraints ->
                // Compares the widest intrinsic width at each probed scale against the available width
                val foundIdealTextScale = searchFit(
                    autoSize.minimumScaleFactor..autoSize.maximumScaleFactor,
                    autoSize.tolerance
                ) { actualScale: Float ->
                    (subcompose("text_test_$actualScale") {
                        // Each probe's slot key includes its scale, so each probed scale has its
                        // own slot. If nothing is emitted, the width counts as 0 and therefore
                        // always compares as fitting. For example, a trial width of 130 against a
                        // max of 120 gives a positive result, meaning too wide.
                        content(actualScale)
                    }.firstOrNull()?.maxIntrinsicWidth(constraints.maxHeight) ?: 0)
                        .compareTo(constraints.maxWidth)
                }
                // The final composition uses a fixed key that differs from every probe key.
                val finalText = subcompose("text") {
                    content(foundIdealTextScale)
                }.firstOrNull()?.measure(constraints)

                // The reported size is clamped into the constraints. If nothing was measured, 0 is
                // raised to the minimum.
                layout(
                    width = constraints.constrainWidth(finalText?.width ?: 0),
                    height = constraints.constrainHeight(finalText?.height ?: 0)
                ) {
                    // Content sits at the top-left of the laid-out area.
                    finalText?.place(0, 0)
                }
            }
        }
    }
}

/**
 * The preview contrasts disabled and enabled auto-size, both in bounded slots and in weighted
 * slots.
 */
@Composable
@Preview
private fun MyPreview() {
    // Repeating the markup produces a line long enough to overflow its width.
    val HTML_SNIPPET = "<i>Hello <a>World</a></i> ".repeat(10)
    Column(
        modifier = Modifier.height(300.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LumiTextView.BasicFormatted(
            text = HTML_SNIPPET,
            modifier = Modifier
                .padding(start = 80.dp, bottom = 10.dp)
                .background(Color.LightGray),
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.title1
        )
        // The 100–120dp width cap forces fifty repetitions to shrink.
        LumiTextView.BasicFormatted(
            text = ("hey ".repeat(50)),
            modifier = Modifier
                .widthIn(100.dp, 120.dp)
                .heightIn(80.dp, 150.dp)
                .background(Color.Blue),
            autoSize = TextAutoSize.Enabled()
        )
        // The two weighted views split the column's leftover height equally.
        LumiTextView.BasicFormatted(
            text = "<i><u>Hello <b>World</b></u></i>",
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.LightGray),
            autoSize = TextAutoSize.Disabled
        )
        LumiTextView.BasicFormatted(
            text = HTML_SNIPPET,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = 15.dp, end = 10.dp)
                .background(Color.Blue),
            autoSize = TextAutoSize.Enabled(),
            style = DesignSystem.typography.icon3
        )
    }
}
