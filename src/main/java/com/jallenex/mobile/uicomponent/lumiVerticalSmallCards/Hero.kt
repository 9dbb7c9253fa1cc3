/*
 * Draws a card's hero area: an image cropped into a full-width 3:2 frame, with an optional medium
 * tag overlaid in its top-start corner. The graphic is resolved through rememberAsLocalGraphic,
 * and a placeholder stands in while it loads or after it fails, so the frame keeps the same size
 * in every state. The tag is only composed when the private onDisplayable extension finds it
 * non-null and carrying an icon or displayable text.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable fun Hero(
    graphic: Graphic,
    tag: LumiVerticalSmallCardsView.TagParams?
) {
    /* Hero */
    Box /* Image */ {
        // Box stacks its children in order, so the image container comes first and the tag drawn
        // after it sits on top.
        GraphicContainer(
            null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 3f / 2f)
        ) /* Image */ {
            // Loading and Failed both map to the same placeholder, so a failed image looks the
            // same as one still loading.
            when (val localGraphic = rememberAsLocalGraphic(graphic)) {
                is Loading, is Failed -> GraphicPlaceholder()
                is Ready -> LocalGraphicRenderer(graphic = localGraphic.value, contentScale = ContentScale.Crop)
            }
        }
        // The space12 padding insets the tag from the image's top-start corner rather than sizing
        // the tag.
        tag.onDisplayable { _tag ->
            LumiTagView(
                modifier = Modifier
                    .padding(all = DesignSystem.spacings.space12),
                preset = _tag.preset,
                size = LumiTagView.Size.Medium,
                leadingIcon = _tag.leadingIcon,
                text = _tag.text
            )
        }
    }
}

/** - Execute [block] if not null and it has a leading icon or its [text] is visible. */
private inline fun LumiVerticalSmallCardsView.TagParams?.onDisplayable(block: (tag: LumiVerticalSmallCardsView.TagParams) -> Unit) {
    // A leading icon alone is enough: with an icon set and empty text the tag still renders,
    // showing just the icon.
    if (this != null && (leadingIcon != null || text.isDisplayable())) /* TagParams.isDisplayable */ {
        block(this)
    }
}
