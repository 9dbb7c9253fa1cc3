/*
 * Links composables to the controller in LocalIconTooltipController. One modifier shows a tooltip
 * at an element's measured bounds when clicked, another keeps keyed anchor bounds registered, and
 * a helper creates the controller.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

import kotlinx.coroutines.CoroutineScope

@Composable
fun Modifier.promptIconTooltipOnClick(
    preferredPosition: LumiIconTooltipView.Position = LumiIconTooltipView.Position.Above,
    onDismiss: (() -> Unit)? = null,
    iconTooltip: @Composable (LumiIconTooltipView.ShowContext) -> Unit,
) = run {
    val controller = LocalIconTooltipController.current
    // Stays null until the first layout pass, then updates after every placement so a click uses
    // the latest position relative to the root.
    var bounds by remember { mutableStateOf<Rect?>(null) }
    this
        .onGloballyPositioned {
            bounds = it.boundsInRoot()
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Clicks made before the element has been positioned are ignored instead of showing a
            // tooltip at an unknown spot.
            bounds?.also {
                controller.show(
                    anchor = AnchorData(it),
                    preferredPosition = preferredPosition,
                    onDismiss = onDismiss,
                    content = iconTooltip
                )
            }
        }
}

@Composable
fun Modifier.registerAsIconTooltipAnchor(key: LumiIconTooltipView.AnchorKey) = run {
    val controller = LocalIconTooltipController.current
    this.onGloballyPositioned {
        // Runs after every placement, so the stored bounds for this key follow the element when it
        // moves or resizes.
        controller.register(key, it.boundsInRoot())
    }
}

/**
 * Built once per composition, with an empty mutable map; a different scope passed on later
 * recompositions is ignored because remember has no keys.
 */
@Composable
fun rememberIconTooltipController(
    scope: CoroutineScope = rememberCoroutineScope()
) = remember { LumiIconTooltipView.Controller(scope, mutableMapOf()) }
