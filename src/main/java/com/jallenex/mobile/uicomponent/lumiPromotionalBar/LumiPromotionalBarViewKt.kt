/*
 * Provides shared composable content for a sample promotional bar. lambda_2 places the bar in an
 * overlay layout, padded by the insets it is given. The bar's trailing lambda hands lambda_1 to
 * the toast controller, which shows a toast with short text.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

object `ComposableSingletons$LumiPromotionalBarViewKt` {
    /**
     * Needs a LumiToastView.Controller.Context receiver, so it is passed to the controller's show
     * rather than called directly.
     */
    internal val lambda_1: @Composable LumiToastView.Controller.Context.() -> Unit = {
        LumiToastView(text = "Hey")
    }

    /**
     * Applies the caller's padding to the Box, so the bar stays inside those insets.
     */
    internal val lambda_2: @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
        LumiOverlayLayout {
            Box(
                modifier = Modifier.padding(padding)
            ) {
                // Read inside the overlay layout's content, so it takes whichever controller the
                // composition provides at this point.
                val toastController = LocalToastController.current
                // The title and body carry inline anchor markup. The trailing lambda captures the
                // controller read above and shows the toast.
                LumiPromotionalBarView(
                    graphicMode = LumiPromotionalBarView.GraphicMode.Icon(
                        graphic = Graphic(R.drawable.ic_3_0_success, null),
                        background = DesignSystem.colors.contentBrandGold
                    ),
                    title = """Special <a href="https://airline.example/offers">Offer</a>""",
                    body = """Get 20% off on your next booking. <a href="https://airline.example/terms" data-mobile-use="open">Limited time offer</a>!""",
                ) {
                    // Shows a sample toast through the local toast controller
                    toastController.show(lambda_1)
                }
            }
        }
    }
}
