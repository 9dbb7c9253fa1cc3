/*
 * Runs as a graphics-layer block that reads scaleState when it runs and passes that one value to
 * two calls on the layer scope.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Applies the current value of [scaleState] to the graphics layer. */
internal class ScaleGraphicsLambda(private val scaleState: State<Float>) :
    Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Reading the state here, not in the constructor, means each run uses the value current at
        // that time.
        graphicsLayer.g(scaleState.value)
        graphicsLayer.m(scaleState.value)
    }
}
