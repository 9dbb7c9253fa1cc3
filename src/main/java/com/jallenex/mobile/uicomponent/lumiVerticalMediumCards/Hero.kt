/*
 * Draws a card's hero image in a full-width 3:2 frame and lays an optional tag over it. The image
 * shows a placeholder while it loads and also when loading fails. The private onDisplayable filter
 * decides whether the tag is drawn.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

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

@Composable
internal fun Hero(
    graphic: Graphic,
    params: LumiVerticalMediumCardsView.TagParams?
) {
    // Box stacks its children, so the tag, drawn second, sits over the image's top-start corner.
    Box {
        GraphicContainer(
            null,
            Modifier.fillMaxWidth().aspectRatio(1.5f)
        ) {
            // The failed case reuses the placeholder, so a broken image looks the same as one
            // still loading.
            when (val loadedGraphic = rememberAsLocalGraphic(graphic)) {
                is Loading, is Failed -> {
                    GraphicPlaceholder()
                }
                is Ready -> {
                    LocalGraphicRenderer(
                        loadedGraphic.value,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // This lambda parameter hides the nullable outer params and is never null.
        params.onDisplayable { params ->
            LumiTagView(
                preset = params.preset,
                size = LumiTagView.Size.Large,
                leadingIcon = params.leadingIcon,
                text = params.text,
                modifier = Modifier.padding(DesignSystem.spacings.space16)
            )
        }
    }
}

/**
 * Runs [block] only when the tag has a leading icon or displayable text.
 */
private inline fun LumiVerticalMediumCardsView.TagParams?.onDisplayable(
    block: (tagParams: LumiVerticalMediumCardsView.TagParams) -> Unit
) {
    if (this == null) return
    // A tag with an icon still shows when its text fails isDisplayable. A tag with neither an icon
    // nor displayable text is skipped.
    if (leadingIcon != null || text.isDisplayable()) {
        block(this)
    }
}
