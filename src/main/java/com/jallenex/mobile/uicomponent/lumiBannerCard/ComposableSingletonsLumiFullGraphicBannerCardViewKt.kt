/*
 * Builds a sample full-graphic banner card from composable lambdas: bannerCardSample reads the
 * toast controller from the composition and renders the card with tagSample as its tag. Card and
 * button clicks each pass their own toast lambda to that controller, so the two taps show different
 * messages.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

private val emptyContent: @Composable () -> Unit = {

}

internal val tagSample: @Composable () -> Unit = {
    LumiBannerCardTagView(text = "Hey")
}

/**
 * Typed with the Controller.Context receiver so it can be passed to toastController.show.
 */
internal val buttonClickToast: @Composable LumiToastView.Controller.Context.() -> Unit = {
    LumiToastView(text = "Button click!")
}
internal val cardClickToast: @Composable LumiToastView.Controller.Context.() -> Unit = {
    LumiToastView(text = "Card Click!")
}

internal val bannerCardSample: @Composable () -> Unit = {
    val toastController = LocalToastController.current
    val title = "Title with bold highlighted content".repeat(2)
    LumiFullGraphicBannerCardView(
            tag = tagSample,
            title = title,
            body = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
            buttonText = "",
            graphic = Graphic.Local(ColorPainter(Color.k()), null),
            onCardClick = {
                toastController.show(content = cardClickToast)
            },
            onButtonClick = {
                toastController.show(content = buttonClickToast)
            },
    )
}
