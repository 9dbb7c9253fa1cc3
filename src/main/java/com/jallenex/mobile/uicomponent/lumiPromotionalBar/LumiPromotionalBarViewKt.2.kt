/*
 * Renders a pressable promotional bar with optional title, body and button beside a graphic chosen
 * by graphicMode. One remembered pressed flag drives StatelessPressableBox. A single
 * PressableCallbacks object, shared by the container, the text content and the graphic renderer,
 * sets that flag on down and up and forwards clicks to the optional onClick. A preview shows a
 * sample bar in close mode.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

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
            button = LumiPromotionalBarView.ButtonParams("Go to next page"){ st: String ->  },
            onClick = {  },
            onInlineLinkClick = {  },
            graphicMode = LumiPromotionalBarView.GraphicMode.CloseMode()
        )
    }
}
