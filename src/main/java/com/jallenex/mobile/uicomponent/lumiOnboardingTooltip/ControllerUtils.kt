/*
 * Connects composables to the onboarding tooltip controller. A modifier reports a target's bounds
 * in root coordinates and its cutout shape under a key. A factory builds one controller per
 * layout. Targets register with whatever controller LocalOnboardingTooltipController provides
 * above them, and the controller keeps the target map across recompositions.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Controller
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.TargetKey

/**
 * Register the composable as a tooltip target
 * Registration occurs whenever the content is globally positioned (i.e. onGloballyPositioned)
 *
 * @receiver custom modifier when applied to the child
 * @param key to be used for identifying the target
 * @param highlightCutoutShape the shape used as the spotlight cutout on the dimmed overlay
 */
@Composable
fun Modifier.registerAsOnboardingTooltipTarget(
    key: TargetKey,
    highlightCutoutShape: Shape = RectangleShape,
): Modifier {
    // Read during composition, so the target uses the controller provided at this point in the
    // tree.
    val controller = LocalOnboardingTooltipController.current
    // This fires whenever the node's global position may have changed, so the same key is
    // registered again with the latest bounds.
    return onGloballyPositioned { layoutCoordinates ->
        controller.register(key, layoutCoordinates.boundsInRoot(), highlightCutoutShape)
    }
}

/**
 * Creates and remembers a controller for the onboarding tooltips in this layout
 * The controller should only be used in the composable hierarchy where the tooltip is placed
 *
 * @return [LumiOnboardingTooltipView.Controller]
 */
@Composable
fun rememberOnboardingTooltipLayoutController(): Controller {
    val baseCoroutineScope = rememberCoroutineScope()
    // Remembered on its own and passed in, so the controller holds this same map instance for as
    // long as the composition lives.
    val targetsMap = remember { mutableMapOf<TargetKey, TargetData>() }
    // No remember keys, so the scope and map captured on first composition stay with the
    // controller for its whole lifetime.
    return remember {
        Controller(
            coroutineScope = baseCoroutineScope,
            targetRegistry = targetsMap,
        )
    }
}
