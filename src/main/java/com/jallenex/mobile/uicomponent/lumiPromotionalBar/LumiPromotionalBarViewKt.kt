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
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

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
                        circleColor = DesignSystem.colors.contentBrandGold
                    ),
                    title = """Special <a href="https://airline.example/offers">Offer</a>""",
                    body = """Get 20% off on your next booking. <a href="https://airline.example/terms" data-mobile-use="open">Limited time offer</a>!""",
                ) {
                    // Shows a sample toast through the local toast controller
                    toastController?.show(content = lambda_1)
                }
            }
        }
    }
}

/*
 * Renders a pressable promotional bar with optional title, body and button beside a graphic chosen
 * by graphicMode. One remembered pressed flag drives StatelessPressableBox. A single
 * PressableCallbacks object, shared by the container, the text content and the graphic renderer,
 * sets that flag on down and up and forwards clicks to the optional onClick. A preview shows a
 * sample bar in close mode.
 */
@Composable
fun LumiPromotionalBarView(
    graphicMode: LumiPromotionalBarView.GraphicMode,
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    button: LumiPromotionalBarView.ButtonParams? = null,
    borderColor: Color? = null,
    backgroundColor: Color = DesignSystem.colors.backgroundFunctionalSuccess,
    onClick: (() -> Unit)? = null,
    onInlineLinkClick: (inlineLinkClick: InlineLinkClick) -> Unit,
) {

    // The pressed flag is held here rather than in the children, so a press on any region that
    // receives pressableCallbacks highlights the whole bar.
    var isPressed by remember { mutableStateOf(false) }

    // Keyed on onClick so a new lambda rebuilds the callbacks; without the key the object would
    // keep invoking the first onClick it captured.
    val pressableCallbacks = remember(onClick) {
        object : PressableCallbacks {
            override fun onClick() {
                // With a null onClick a press still toggles the highlight through onDown and onUp,
                // but the click itself does nothing.
                onClick?.invoke()
            }

            override fun onDown() {
                isPressed = true
            }

            override fun onUp() {
                isPressed = false
            }
        }
    }

    StatelessPressableBox(
        isPressed = isPressed,
        modifier = modifier
    ) {
        Container(
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            pressableCallbacks = pressableCallbacks
        ) {
            // The text slot and the graphic slot are passed by position, so swapping the two
            // lambdas swaps which content each position receives.
            Layout(
                {
                    TextContent(
                        title = title,
                        body = body,
                        button = button,
                        pressableCallbacks = pressableCallbacks,
                        onInlineLinkClick = onInlineLinkClick
                    )
                },
                {
                    GraphicModeRenderer(
                        graphicMode = graphicMode,
                        pressableCallbacks = pressableCallbacks
                    )
                }
            )
        }
    }
}

@Preview(
    name = "LumiPromotionalBarView Light",
    showBackground = false
)
@Composable
private fun MyPreview() {
    Scaffold {
        // Leaves borderColor null and backgroundColor at its design-system default, so the preview
        // shows the default styling.
        LumiPromotionalBarView(
            title = "title",
            body = "body",
            button = LumiPromotionalBarView.ButtonParams("Go to next page"),
            onClick = {  },
            onInlineLinkClick = {  },
            graphicMode = LumiPromotionalBarView.GraphicMode.CloseMode()
        )
    }
}
