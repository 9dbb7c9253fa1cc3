/*
 * Keeps Compose content lambdas as object-level values, so each is built once and reused. One is a
 * preview that places a promotional bar inside an overlay and shows a toast when a link in its
 * labels is tapped. The others are BoxScope lambdas that draw icon or graphic placeholders.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

object ComposableSingletons {
    object LumiPromotionalBarViewKt {
        // Sample bar inside an overlay; tapping an inline link shows a toast.
        internal val previewContent: @Composable (PaddingValues) -> Unit = { padding ->
            LumiOverlayLayout {
                Box(modifier = Modifier.padding(padding)) {
                    // The controller is read here, in composition under LumiOverlayLayout, and
                    // captured by the link callback below; the toast is shown through this
                    // controller.
                    val controller = LocalToastController.current
                    // Both labels contain anchor markup. Every link tap goes to the same handler,
                    // which ignores the InlineLinkClick details and shows the same toast.
                    LumiPromotionalBarView(
                        graphicMode = LumiPromotionalBarView.GraphicMode.Icon(
                            graphic = Graphic(R.drawable.ic_3_0_success, null),
                            tint = DesignSystem.colors.contentBrandGold,
                        ),
                        headLabel = "Special <a href=\"https://www.airline.example/offers\">Offer</a>",
                        subLabel = "Get 20% off on your next booking. <a href=\"https://www.airline.example/terms\" data-mobile-use=\"open\">Limited time offer</a>!",
                        onLinkClick = { _: InlineLinkClick ->
                            controller.show {
                                LumiToastView(message = "Hey")
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * These lambdas come in pairs that draw the same thing: the first two draw IconPlaceholder and
     * the last two draw GraphicPlaceholder.
     */
    object GraphicModeRendererKt {
        internal val iconPlaceholderContent: @Composable BoxScope.() -> Unit = {
            IconPlaceholder()
        }

        internal val otherIconPlaceholderContent: @Composable BoxScope.() -> Unit = {
            IconPlaceholder()
        }

        internal val graphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
            GraphicPlaceholder()
        }

        internal val otherGraphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
            GraphicPlaceholder()
        }
    }

}
