/*
 * Draws a small one-line tag: a rounded, coloured row with an optional 16 dp icon on each side of
 * a white, extra-bold label. The caller picks the background, and it defaults to the General
 * colour. When space runs short, the label shrinks and ends in an ellipsis while the icons keep
 * their size. A preview renders one tag with a leading icon.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer

@Composable
fun LumiBannerCardTagView(
    modifier: Modifier = Modifier,
    leadingIcon: Graphic.Local? = null,
    text: String,
    trailingIcon: Graphic.Local? = null,
    color: Color = LumiBannerCardTagView.Color.General,

    ) {
    val colors = DesignSystem.colors
    // Clip comes before background so the fill follows the 4 dp rounded corners, and padding comes
    // last so it sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null icon emits nothing, so spacedBy adds no 2 dp gap for it.
        leadingIcon?.let { graphicData ->
            LocalGraphicRenderer(
                graphicData,
                Modifier.size(16.dp),
            )
        }
        // With weight(1f, fill = false), the label takes at most the width the icons leave and
        // doesn't stretch when it is short. With maxLines = 1, a long label ends in an ellipsis
        // and the trailing icon stays visible.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = colors.backgroundNeutralWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Same 16 dp size and handling as the leading icon.
        trailingIcon?.let {graphicData ->
            LocalGraphicRenderer(
                graphicData,
                Modifier.size(16.dp),
            )
        }
    }
}

@Preview
@Composable
private fun MyPreview() {
    // Shows the default General colour with only a leading icon, painted as a solid green square.
    LumiBannerCardTagView(
        leadingIcon = Graphic.Local(
            ColorPainter(
                Color.Green
            ),
            null
        ),
        text = "Hey",
    )
}
