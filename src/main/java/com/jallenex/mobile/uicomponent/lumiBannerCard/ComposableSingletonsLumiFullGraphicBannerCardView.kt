/*
 * Holds composable lambdas as shared values for previewing the full-graphic banner card.
 * previewContent reads the toast controller from the composition and renders the card with
 * bannerTag as its tag. Button and card clicks then show buttonClickToast or cardClickToast
 * through that controller.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

internal object ComposableSingletonsLumiFullGraphicBannerCardView {
    /**
     * A composable that emits nothing, for slots that need a lambda but have no content.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    val bannerTag: @Composable () -> Unit = {
        LumiBannerCardTagView(text = "Hey")
    }

    /**
     * The controller has to be read in this composable body, because a composition local's current
     * value is only readable during composition; the click lambdas capture it and call show later.
     */
    val previewContent: @Composable () -> Unit = {
        val toastController: LumiToastView.Controller = LocalToastController.current

        LumiFullGraphicBannerCardView(
            tag = bannerTag,
            title = "Title with bold highlighted content".repeat(2),
            body = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
            buttonText = "",
            graphic = Graphic.Local(ColorPainter(Color.k()), null),
            onButtonClick = { toastController.show(content = buttonClickToast) },
            onCardClick = { toastController.show(content = cardClickToast) }
        )
    }

    val buttonClickToast: @Composable (LumiToastView.Controller.Context) -> Unit = { context ->
        LumiToastView(text = "Button click!")
    }

    val cardClickToast: @Composable (LumiToastView.Controller.Context) -> Unit = { context ->
        LumiToastView(text = "Card Click!")
    }
}
