/*
 * Scales composable content horizontally so it fits its available width. When autoSize is Enabled,
 * a SubcomposeLayout composes the content once per probed scale and measures only its max
 * intrinsic width. searchFit settles on a scale within the range and tolerance. The content is
 * then composed once more at that scale, measured and placed at the origin. Unspecified and
 * Disabled draw it at scale 1.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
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
    content: @Composable (scaleX: Float) -> Unit,
) {
    // propagateMinConstraints hands the Box's minimum size down to whichever child is composed.
    Box(modifier, propagateMinConstraints = true) {
        when (autoSize) {
            is TextAutoSize.Enabled -> SubcomposeLayout { constraints ->
                // find scale factor based on min max scale factors.
                val scaleFactorRange = autoSize.minimumScaleFactor..autoSize.maximumScaleFactor
                // The lambda returns negative when the content is narrower than maxWidth, zero on
                // an exact fit and positive on overflow; e.g. a probe width of 320 against
                // maxWidth 300 returns positive.
                val scaleFactor =
                    searchFit(scaleFactorRange, autoSize.tolerance) { scaleFactor ->
                        // compare the test width at this scale against the available width
                        val testWidth =
                            subcompose("text_test_$scaleFactor") {
                                // Each probe gets its own slot key built from the scale, so
                                // candidates are separate compositions; content that emits nothing
                                // is treated as width 0.
                                content(scaleFactor)
                            }.firstOrNull()?.maxIntrinsicWidth(constraints.maxHeight) ?: 0
                        testWidth.compareTo(constraints.maxWidth)
                    }

                // create the main text element
                val textPlaceable =
                    subcompose("text") {
                        // The chosen scale is composed again under the fixed key "text"; this
                        // child is the only one truly measured and placed.
                        content(scaleFactor)
                    }.firstOrNull()?.measure(constraints)

                // The size is clamped into the incoming constraints, so a missing child still
                // yields at least the minimum size.
                layout(
                    width = constraints.constrainWidth(textPlaceable?.width ?: 0),
                    height = constraints.constrainHeight(textPlaceable?.height ?: 0),
                ) {
                    if (textPlaceable != null) textPlaceable.place(0, 0)
                }
            }
            TextAutoSize.Unspecified,
            TextAutoSize.Disabled,
                -> content(1f)
        }
    }
}

/**
 * Stacks four texts in a 300 dp column, mixing auto-size on and off with width and height bounds
 * and weighted slots.
 */
@Composable
private fun MyPreview() {
    val text = "<i>Hello <a>World</a></i> ".repeat(10)
    Column(Modifier.width(300.dp)) {
        LumiTextView.BasicFormatted(
            text,
            Modifier
                .padding(start = 80.dp, bottom = 10.dp)
                .background(Color.LightGray),
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.title1,
        )
        LumiTextView.BasicFormatted(
            "hey ".repeat(50),
            Modifier
                .widthIn(100.dp, 120.dp)
                .heightIn(80.dp, 150.dp)
                .background(Color.Blue),
            autoSize = TextAutoSize.Enabled(),
        )
        LumiTextView.BasicFormatted(
            "<i><u>Hello <b>World</b></u></i>",
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.LightGray),
            autoSize = TextAutoSize.Disabled,
        )
        LumiTextView.BasicFormatted(
            text,
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = 15.dp, end = 10.dp)
                .background(Color.Blue),
            autoSize = TextAutoSize.Enabled(),
            style = DesignSystem.typography.icon3,
        )
    }
}
